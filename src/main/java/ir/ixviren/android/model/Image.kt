/*
 * Gson fills these nullable fields from the JSON keys id, pic_name and thumbnail.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Image {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("pic_name")
    val image: String? = null

    @SerializedName("thumbnail")
    val thumbnail: String? = null
}
