/*
 * Nested age range of an advertisement; either bound stays null when the JSON omits it.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Age {
    @SerializedName("maximum_age")
    var maximum_age: Int? = null
        private set

    @SerializedName("minimum_age")
    var minimum_age: Int?=null
        private set
}
