/*
 * Id and name pair for the education status nested in an Advertising record.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class EducationStatus {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set
}
