/*
 * Nested salary range; the maximum is a val, while the minimum is a var that app code can set.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Salary {
    @SerializedName("maximum_salary")
    val maximum_salary: Int? = null

    @SerializedName("minimum_salary")
    var minimum_salary: Int?=null
}
