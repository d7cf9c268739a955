/*
 * Wraps a response whose data key holds a list of Slider entries, plus a status string.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SliderData {

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("data")
    var data: ArrayList<Slider>? = null
        private set

}
