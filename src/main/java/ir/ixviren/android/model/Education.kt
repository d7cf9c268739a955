/*
 * A Gson id and name pair, with defaults for keys the JSON lacks.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Education(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = ""
)
