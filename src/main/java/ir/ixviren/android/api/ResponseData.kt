/*
 * Gson envelope for replies: a status string and a typed data payload, with ResponseData2 wrapping
 * a rows payload; absent fields stay null.
 */
package ir.ixviren.android.api

import com.google.gson.annotations.SerializedName

class ResponseData<out T> {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("data")
    val data: T? = null

    class ResponseData2<T> {
        @SerializedName("rows")
        val rows: T? = null
    }
}
