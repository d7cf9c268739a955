/*
 * Maps a contact response whose status sits beside an optional Data block of admin and user
 * numbers and texts, all read by Gson into nullable vals.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class ContactUs {
    @SerializedName("data")
    val data: Data? = null

    @SerializedName("status")
    val status: String? = null

    class Data {
        @SerializedName("admin_num")
        val adminNum: String? = null

        /**
         * The _show values arrive as integers rather than booleans.
         */
        @SerializedName("admin_num_show")
        val adminNumShow: Int? = null

        @SerializedName("admin_txt")
        val adminTxt: String? = null

        @SerializedName("user_num")
        val userNum: String? = null

        @SerializedName("user_num_show")
        val userNumShow: Int? = null

        @SerializedName("user_txt")
        val userTxt: String? = null
    }
}
