/*
 * Holds one slider or image entry as Gson reads it from JSON; SliderData lists these and SiteAd
 * uses them for images, and every field is read-only outside.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Slider {

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("pic_name")
    var picName: String? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("advertisement_id")
    var advertisement_id: Int? = null
        private set
}
