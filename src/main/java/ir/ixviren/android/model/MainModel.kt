/*
 * Gson fills these fields from a server JSON response, and any key the response leaves out stays
 * null, so each field needs a null check before use. It carries status, message and token
 * alongside lookup lists used to build filters, counters such as unread messages, and payment and
 * support settings.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.api_model.Report

//اطلاعات دریافتی از سرور
class MainModel {
    @SerializedName("jwt")
    val jwt: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("divarPhone")
    val divarPhone: Int? = null

    /**
     * Same key and type as OnlineData.unreadMessage, so both models read this counter the same
     * way.
     */
    @SerializedName("unread_message")
    val unreadMessage: Int? = null

    @SerializedName("relative_ads")
    val relativeAds: Int? = null

    /**
     * The capitalised JSON key Prices fills price, and the site ad prices below use the same Price
     * type under a different key.
     */
    @SerializedName("Prices")
    val price: List<Price>? = null

    @SerializedName("Siteads_prices")
    val siteAdsPrices: List<Price>? = null

    @SerializedName("Provinces")
    val provinces: List<Province>? = null //لیست استان ها

    @SerializedName("Categories")
    val categories: List<Category>? = null //لیست دسته بندی ها

    @SerializedName("Education")
    val education: List<Education>? = null //لیست تحصیل ها

    @SerializedName("Report")
    val report: List<Report>? = null //لیست دلایل گزارش دادن آگهی

    @SerializedName("Gender")
    val gender: List<Gender>? = null //لیست جنسیت ها

    @SerializedName("Marital")
    val marital: List<Marital>? = null //لیست وضعیت تاهل

    @SerializedName("Military")
    val military: List<Military>? = null //لیست وضعیت خدمت

    @SerializedName("Cooperation")
    val cooperation: List<Cooperation>? = null //لیست مشارکت

    /**
     * Salary bounds arrive as strings, matching the string minSalary and maxSalary fields in
     * Filter.
     */
    @SerializedName("min_salary")
    val minSalary: String? = null //حداقل حقوق

    @SerializedName("max_salary")
    val maxSalary: String? = null //حداکثر حقوق

    @SerializedName("Policy")
    val policy: Policy? = null //متن قوانین کارکو

    @SerializedName("vip_pay")
    val vipPay: VipPay? = null

    @SerializedName("Facility")
    val facility: List<Facility>? = null

    @SerializedName("Support")
    val support: Support? = null

    @SerializedName("payment_type")
    val paymentType: String? = null

    @SerializedName("support_link")
    val supportLink: String? = null
}
