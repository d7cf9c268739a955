/*
 * Holds compile-time constants in a companion object: two boolean build flags, a set of string
 * keys and one integer. Because each one is a const val, the compiler copies its value into every
 * place that uses it, so changing a value means rebuilding every caller.
 */
package ir.ixviren.android.helper

class Config {
    companion object {
        /**
         * The two flags are separate constants, and nothing here stops both from being true or
         * both from being false.
         */
        const val IS_MAYKET_VERSION = true
        const val IS_BAZAR_VERSION = false

        const val TOKEN = ""
        const val PAYMENT_TYPE = "myket"
        /**
         * The rest are plain string keys. Two constants with the same value would clash wherever
         * they serve as keys, so check any new value against this list.
         */
        const val JWT = "jwt"
        const val STATUS = "status"
        const val USER_ID = "userID"
        const val VIP_TITLE = "vipTitle"
        const val TITLE = "title"
        const val POSITION = "position"
        const val ID = "id"
        const val SUPPORT_LINK = "supportLink"
        const val DIVAR_PHONE = "divarPhone"
        const val CATEGORY = "category"
        const val GENDER = "gender"
        const val MARITAL_STATUS = "militaryStatus"
        const val AGE = "age"
        const val EDUCATION = "education"
        const val MILITARY = "military"
        const val CREDIT = "credit"
        const val COOPERATION_TYPE = "cooperationType"
        const val SALARY = "salary"
        const val REGISTER = "register"
        const val SUPPORT = "support"
        const val POLICY = "policy"
        const val TYPE = "type"
        const val CITY_ID = "cityID"
        const val IS_SPECIAL = "isSpecial"
        const val IS_SITE_AD = "isSiteAd"
        const val VIP_PRICE = "vipPrice"
        const val VIP_IS_ACTIVE = "vipIsActive"
        const val VIP_DESCRIPTION = "vipDescription"
        const val MIN_SALARY = "minSalary"
        const val MAX_SALARY = "maxSalary"
        const val RESUME_PERCENTAGE = "resumePercentage"
        const val PAGE = "page"
        const val FIRST_RUN_APP = "firstRunApp"
        const val RELATIVE_ADS = "relative_ads"
        const val PROVINCE_ID = "provinceID"
        const val UNREAD_MESSAGE = "unread_message"
        const val SLIDER_TIME = 7
    }
}
