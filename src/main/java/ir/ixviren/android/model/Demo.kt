/*
 * Maps a response holding an id and a token string, both nullable.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Demo {
    @SerializedName("id")
    val id: Int? = null

    @SerializedName("token")
    val token: String? = null
}
