/*
 * Gson-mapped gender option; id, name and title stay null when the JSON lacks them.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Gender(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("title")
        var title: String? = null
)
