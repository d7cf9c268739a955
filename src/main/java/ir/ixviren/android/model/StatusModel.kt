/*
 * A Gson envelope with status and message at the top and the account in the nested User class. The
 * Kotlin property names copy the JSON keys as sent, mixing camelCase and snake_case.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of user/login, user/confirm and user/info. user is null when the server sends none.
 */
class StatusModel {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("user")
    var user: User? = null

    class User {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("token")
        var token: String? = null

        /**
         * Every User field is boxed and nullable, so a key the JSON lacks stays null rather than
         * becoming 0.
         */
        @SerializedName("credit")
        var credit: Int? = null

        @SerializedName("firstName")
        var firstName: String? = null

        @SerializedName("lastName")
        var lastName: String? = null

        @SerializedName("email")
        var email: String? = null

        @SerializedName("phoneNumber")
        var phoneNumber: String? = null

        @SerializedName("invite_code")
        var invite_code: String? = null

        /**
         * 1 once the profile is complete.
         */
        @SerializedName("is_active")
        var is_active: Int? = null

        /**
         * fullBlocked and chatBlocked stay plain ints as sent; this class gives no meaning to
         * their values.
         */
        @SerializedName("fullBlocked")
        var fullBlocked: Int? = null

        @SerializedName("chatBlocked")
        var chatBlocked: Int? = null
    }
}
