/*
 * Response to an image upload: data wraps one images object, whose Image holds the stored id and
 * the pic_name key read into uri.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class ImageUploaded (
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("data")
        val data: Images?=null
        ){
        class Image (
                @SerializedName("id")
                val id: Int,
                @SerializedName("pic_name")
                val uri: String
        )
    class Images (
            @SerializedName("images")
            val image: Image
    )
}
