/*
 * Same status, data and message shape as ResumeData, but data parses as ResumeRelate.RelateResume.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class ResumeInfo {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("data")
    val data: ResumeRelate.RelateResume? = null

    @SerializedName("message")
    val message: String? = null

}
