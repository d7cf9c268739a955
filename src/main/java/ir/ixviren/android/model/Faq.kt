/*
 * Holds one question and answer pair mapped by Gson, with the "questions" key read into question.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Faq {
    var isShowAnswer: Boolean = false
    @SerializedName("answers")
    val answers: String? = null

    @SerializedName("id")
    val id: Int? = null

    @SerializedName("questions")
    val question: String? = null
}
