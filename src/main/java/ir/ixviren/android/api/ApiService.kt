/*
 * Declares the Retrofit contract the app uses to reach its backend, and Retrofit builds the
 * implementation at runtime. Each method maps to one path relative to the configured base URL and
 * returns a Call that does nothing until the caller executes or enqueues it. Requests are
 * form-encoded POSTs, query-string GETs, or one multipart upload. Most responses are decoded into
 * ResponseData wrapped around a model type, while a few endpoints return bare lists or an untyped
 * body. Several operations share a path and differ only in which form fields they send:
 * resumes/add, user/profile and site-advertising/insert.
 */
package ir.ixviren.android.api

import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.AdvertisingView
import ir.ixviren.android.api_model.ImageUploaded
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Message
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.api_model.SendAdvertising
import ir.ixviren.android.api_model.SiteAdvertisingIndex
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.ContactUs
import ir.ixviren.android.model.Demo
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Faq
import ir.ixviren.android.model.MainModel
import ir.ixviren.android.model.OnlineData
import ir.ixviren.android.model.Price
import ir.ixviren.android.model.Rate
import ir.ixviren.android.model.ResumeData
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumePrice
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.model.StatusModel
import ir.ixviren.android.model.SwitchUser
import ir.ixviren.android.model.Transaction
import ir.ixviren.android.model.VipPay
import ir.ixviren.android.model.Wallet

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * A returned Call can run only once, so retrying a request needs a clone of it or a fresh call to
 * the method.
 */
interface ApiService {

    /**
     * Sends only the mobile number. The reply decodes to StatusModel, the same type that
     * verificationCode and getUserInfo return.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun getCode(@Field("mobile") data: String): Call<ResponseData<StatusModel>>

    /**
     * Every parameter is non-null, so all eight fields are always sent. The Int code goes into the
     * form as its decimal text.
     */
    @FormUrlEncoded
    @POST("user/confirm")
    fun verificationCode(@Field("mobile") mobile: String, @Field("code") code: Int,
                         @Field("userType") type: String, @Field("app_type") appType: Int,
                         @Field("FB_regId") regId: String,@Field("app_version") appVersion: String,
                         @Field("phone_model") phoneModel: String, @Field("android_ver") androidVer :String ): Call<ResponseData<StatusModel>>

    @GET("user/info")
    fun getUserInfo(): Call<ResponseData<StatusModel>>

    @FormUrlEncoded
    @POST("user/change-phone")
    fun changePhone(@Field("mobile") phone: String): Call<ResponseData<Main>>

    /**
     * The code is a String here, so it is sent exactly as the caller passes it, unlike the Int
     * code in verificationCode.
     */
    @FormUrlEncoded
    @POST("user/confirm-code")
    fun confirmCode(@Field("mobile") phone: String, @Field("code") code: String): Call<ResponseData<Main>>

    /**
     * Decodes the reply as AdvertisingView, the same type that getAdvertisingView returns.
     */
    @FormUrlEncoded
    @POST("advertising/delete-myads")
    fun removeAd(@Field("id") id: Int): Call<ResponseData<AdvertisingView>>

    /**
     * The page number goes into the query string. AdvertisingIndex is the shared page type for the
     * listing, bookmark, suggestion, search, filter and my-ads endpoints.
     */
    @GET("advertising/index")
    fun getAdvertising(@Query("page") page: Int): Call<ResponseData<AdvertisingIndex>>

    @GET("chat/index")
    fun getMessage(): Call<ResponseData<Message>>

    @FormUrlEncoded
    @POST("chat/create")
    fun sendMessage(@Field("message") message: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("advertising/view")
    fun getAdvertisingView(@Field("id") id: Int): Call<ResponseData<AdvertisingView>>

    @GET("advertising/bookmark-list")
    fun getBookmark(@Query("page") page: Int): Call<ResponseData<AdvertisingIndex>>

    /**
     * Sends the advert id under ads_id rather than id, unlike removeAd and getAdvertisingView.
     */
    @FormUrlEncoded
    @POST("advertising/bookmark")
    fun bookmark(@Field("ads_id") id: Int): Call<ResponseData<Main>>

    @GET("main/data")
    fun getMain(): Call<ResponseData<MainModel>>

    @GET("main/support-data")
    fun getSupportNumber(): Call<ResponseData<MainModel>>

    /**
     * The payload is a list of Category wrapped in ResponseData, not a bare list.
     */
    @GET("main/siteads-cats")
    fun getCategoryForAds(): Call<ResponseData<List<Category>>>

    @GET("main/online-data")
    fun getNewAdvertiseAndMessageCount(): Call<ResponseData<OnlineData>>

    @GET("advertising/suggestion")
    fun getSuggested(@Query("page") page: Int): Call<ResponseData<AdvertisingIndex>>

    @GET("main/demo")
    fun getDemo(): Call<ResponseData<Demo>>

    @GET("slider/index")
    fun getSlider(): Call<ResponseData<SliderData>>

    @GET("slider/edu-index")
    fun getSlideShow(): Call<ResponseData<SliderData>>


    /**
     * Retrofit URL-encodes the search text into the query string, so spaces and non-ASCII
     * characters pass through intact.
     */
    @GET("advertising/search")
    fun search(@Query("search") search: String, @Query("page") page: Int): Call<ResponseData<AdvertisingIndex>>


    @GET("main/contactus")
    fun getContentUs(): Call<ResponseData<ContactUs>>

    /**
     * Every filter is a non-null String, so each one is sent even when the caller passes an empty
     * string. Only page is numeric.
     */
    @FormUrlEncoded
    @POST("advertising/filter")
    fun filterAdvertising(@Field("category_id") categoryID: String,
                          @Field("cooperation_type") cooperationTYpeID: String,
                          @Field("gender") genderID: String,
                          @Field("minimum_age") age: String,
                          @Field("marital_status") maritalStatus: String,
                          @Field("education") educationID: String,
                          @Field("military") militaryID: String,
                          @Field("is_special") isSpecial: String,
                          @Field("city_id") cityID: String,
                          @Field("province_id") provinceID: String,
                          @Field("page") page: Int): Call<ResponseData<AdvertisingIndex>>


    /**
     * Decodes straight into ArrayList<District> with no ResponseData wrapper, so the JSON root has
     * to be an array.
     */
    @GET("main/province-district")
    fun getProvinceDistrict(@Query("_city_id") id: Int): Call<ArrayList<District>>

    /**
     * A POST with no form or body parameters, so the request carries an empty body.
     */
    @POST("usersextera/get-items")
    fun getCallItem(): Call<ResponseData<CallItem>>

    @FormUrlEncoded
    @POST("payment/charge")
    fun payment(@Field("amount") amount: Int): Call<ResponseData<Payment>>

    /**
     * All flags are non-null Ints and are always sent as their decimal text. count is a String and
     * is also always present.
     */
    @FormUrlEncoded
    @POST("payment/pay")
    fun paymentAd(@Field("ads_id") id: Int,
                  @Field("price") price: Int,
                  @Field("is_newAds") isNewAds: Int,
                  @Field("is_special") isSpecial: Int,
                  @Field("is_holdover") isHoldover: Int,
                  @Field("is_siteads") isSiteAds: Int,
                  @Field("is_ladder") isLadder: Int,
                  @Field("is_vip") isVip: Int,
                  @Field("count") count: String): Call<ResponseData<Payment>>


    /**
     * Every parameter except id is nullable. Retrofit leaves a null field out of the form, so a
     * caller can send only the flags that apply. resume_count exists here but not in paymentAd.
     */
    @FormUrlEncoded
    @POST("payment/wallet")
    fun payByWallet(@Field("ads_id") id: Int,
                    @Field("price") price: Int?,
                    @Field("is_newAds") isNewAds: Int?,
                    @Field("is_special") isSpecial: Int?,
                    @Field("is_holdover") isHoldover: Int?,
                    @Field("is_siteads") isSiteAds: Int?,
                    @Field("is_ladder") isLadder: Int?,
                    @Field("is_vip") isVip: Int?,
                    @Field("count") count: String?,
                    @Field("resume_count") resume_count: Int?
    ): Call<ResponseData<Wallet>>

    /**
     * Carries tracking_code and obj along with is_myket, and decodes the reply as Wallet like
     * payByWallet.
     */
    @FormUrlEncoded
    @POST("payment/bazar-gateway")
    fun payByBazar(@Field("ads_id") id: Int,
                   @Field("price") price: Int,
                   @Field("is_newAds") isNewAds: Int,
                   @Field("is_special") isSpecial: Int,
                   @Field("is_holdover") isHoldover: Int,
                   @Field("is_siteads") isSiteAds: Int,
                   @Field("is_ladder") isLadder: Int,
                   @Field("tracking_code") trackingCode: String,
                   @Field("is_myket") isMayket: Int,
                   @Field("obj") obj: String): Call<ResponseData<Wallet>>

    /**
     * Posts the amount with tracking_code and obj, and decodes the reply as Payment like payment.
     */
    @FormUrlEncoded
    @POST("payment/bazar-credit")
    fun  paymentBazar(@Field("amount") amount: Int,
                      @Field("tracking_code") trackingCode: String,
                      @Field("obj") obj: String): Call<ResponseData<Payment>>


    /**
     * The advert id goes under advertisement_id, and is_siteads is sent as a separate Int field.
     */
    @FormUrlEncoded
    @POST("advertising/report")
    fun report(@Field("advertisement_id") advertisement_id: Int,
               @Field("title_id") title: Int,
               @Field("user_description") description: String,
               @Field("is_siteads") isSiteAds: Int): Call<ResponseData<Main>>

    /**
     * Retrofit writes the Boolean query value as the text true or false. The reply is a bare
     * ArrayList with no wrapper.
     */
    @GET("main/province-ads-price")
    fun getPrice(@Query("ads_id") id: Int,
                 @Query("is_ads") isAds: Boolean): Call<ArrayList<Price>>


    /**
     * The four FieldMaps are merged into the same form body as the named fields, under whatever
     * keys the caller puts in them. A null key or value in any map makes Retrofit throw when the
     * request is built. A map key that repeats a named field sends both pairs.
     */
    @FormUrlEncoded
    @POST("advertising/add")
    fun addAdvertising(@Field("title") title: String,
                       @Field("sub_category_id") sub_category_id: Int,
                       @Field("work_experience") work_experience: Int,
                       @FieldMap cooperationType: Map<String, String>,
                       @Field("gender") gender: Int,
                       @Field("minimum_age") minimum_age: Int,
                       @Field("maximum_age") maximum_age: Int,
                       @Field("maritalStatus") maritalStatus: Int,
                       @Field("educationStatus") educationStatus: Int,
                       @Field("militaryService") militaryService: Int,
                       @Field("minimum_salary") minimum_salary: Int,
                       @Field("maximum_salary") maximum_salary: Int,
                       @FieldMap facility: Map<String, String>,
                       @Field("description") description: String,
                       @Field("mobile") mobile: String,
                       @Field("city_id") city_id: Int,
                       @Field("province_id") province_id: Int,
                       @Field("price") price: Int,
                       @FieldMap mapContact: Map<String, String>,
                       @FieldMap mapHour: Map<String, String>,
                       @Field("workplace_range") workPlace: String
    ): Call<ResponseData<SendAdvertising>>


    /**
     * Takes the same fields as addAdvertising, plus the leading id, so a field added to one should
     * be mirrored in the other.
     */
    @FormUrlEncoded
    @POST("advertising/update")
    fun editAdvertising(@Field("id") id: Int,
                        @Field("title") title: String,
                        @Field("sub_category_id") sub_category_id: Int,
                        @Field("work_experience") work_experience: Int,
                        @FieldMap cooperationType: Map<String, String>,
                        @Field("gender") gender: Int,
                        @Field("minimum_age") minimum_age: Int,
                        @Field("maximum_age") maximum_age: Int,
                        @Field("maritalStatus") maritalStatus: Int,
                        @Field("educationStatus") educationStatus: Int,
                        @Field("militaryService") militaryService: Int,
                        @Field("minimum_salary") minimum_salary: Int,
                        @Field("maximum_salary") maximum_salary: Int,
                        @FieldMap facility: Map<String, String>,
                        @Field("description") description: String,
                        @Field("mobile") mobile: String,
                        @Field("city_id") city_id: Int,
                        @Field("province_id") province_id: Int,
                        @Field("price") price: Int,
                        @FieldMap mapContact: Map<String, String>,
                        @FieldMap mapHour: Map<String, String>,
                        @Field("workplace_range") workPlace: String
    ): Call<ResponseData<SendAdvertising>>

    /**
     * The image part must already carry its own form name and file name, because it has no name in
     * the annotation. isApp and is_first are named parts whose RequestBody content comes from the
     * caller.
     */
    @Multipart
    @POST("site-advertising/insert-image")
    fun insertImage(@Part imageFiles: MultipartBody.Part,
                    @Part("isApp") isApp: RequestBody,
                    @Part("is_first") isOriginal: RequestBody
    ): Call<ResponseData<ImageUploaded>>

    /**
     * Image ids are Long map values and are written into the form as decimal text. This shares its
     * path with insertSiteAdvertising.
     */
    @FormUrlEncoded
    @POST("site-advertising/insert")
    fun addAdvertise(@Field("title") title: String,
                     @Field("decription") description: String,
                     @Field("category_id") id: Int,
                     @FieldMap imageId: Map<String, Long>,
                     @FieldMap contactMap: Map<String, String>,
                     @Field("city_id") cityId: Int

    ): Call<ResponseData<Main>>

    /**
     * Posts to the same path as addAdvertise but sends no contact map and no city_id, and its
     * image map holds String values.
     */
    @FormUrlEncoded
    @POST("site-advertising/insert")
    fun insertSiteAdvertising(@FieldMap imageId: Map<String, String>,
                              @Field("title") title: String,
                              @Field("decription") description: String,
                              @Field("category_id") categoryId: Int
    ): Call<ResponseData<Main>>


    /**
     * Uses a different path from getSiteAdsView but decodes into the same SiteAdvertisingIndex
     * type.
     */
    @FormUrlEncoded
    @POST("site-advertising/myads-view")
    fun getSiteMyAdsView(@Field("id") id: Int): Call<ResponseData<SiteAdvertisingIndex>>

    @FormUrlEncoded
    @POST("site-advertising/view")
    fun getSiteAdsView(@Field("id") id: Int): Call<ResponseData<SiteAdvertisingIndex>>

    @FormUrlEncoded
    @POST("site-advertising/delete")
    fun removeSiteAd(@Field("id") id: Int): Call<ResponseData<AdvertisingView>>

    /**
     * Mirrors addAdvertise field for field, with the leading id added.
     */
    @FormUrlEncoded
    @POST("site-advertising/edit")
    fun editSiteAd(
            @Field("id") id: Int,
            @Field("title") title: String,
            @Field("decription") description: String,
            @Field("category_id") categoryId: Int,
            @FieldMap imageId: Map<String, Long>,
            @FieldMap contactMap: Map<String, String>,
            @Field("city_id") cityId: Int
    ): Call<ResponseData<Main>>


    /**
     * Unlike the GET search, search and page travel here as form fields in the body. They sit next
     * to four caller-keyed maps that are merged into that body. is_divar is the only Int filter.
     */
    @FormUrlEncoded
    @POST("advertising/search-new22")
    fun newSearch(@Field("search") search: String, @Field("page") page: Int,
                  //جستتجو در استان
                  @FieldMap city: Map<String, String>,
                  @FieldMap districtId: Map<String, String>,
                  //فیلتر
                  @FieldMap categoryID: Map<String, String>,
                  @FieldMap cooperationTypeID: Map<String, String>,
                  @Field("gender") genderID: String,
                  @Field("minimum_age") age: String,
                  @Field("marital_status") maritalStatus: String,
                  @Field("education") educationID: String,
                  @Field("military") militaryID: String,
                  @Field("is_special") isSpecial: String,
                  @Field("city_id") cityID: String,
                  @Field("province_id") provinceID: String,
                  @Field("minSalary") minSalary: String,
                  @Field("maxSalary") maxSalary: String,
                  @Field("is_divar") isDivar: Int
    ): Call<ResponseData<AdvertisingIndex>>



    // Resume Section

    @GET("resumes/list")
    fun getResume(): Call<ResponseData<ResumeData>>

    /**
     * One of many methods that post to resumes/add, each sending only its own field or map. The
     * value passed as showResume is sent under the name hide_this.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun hideResume(@Field("hide_this") showResume: Int): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun sendSms(@Field("send_sms") sendSms: Int): Call<ResponseData<Main>>

    /**
     * Only the keys present in the map are sent. An empty map produces a request whose form has no
     * fields.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun updateCategory(@FieldMap categoryMap: Map<String, String>): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateSkills(@FieldMap skills: Map<String, String>): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateDescription(@Field("description") description: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateHoursWork(@FieldMap mapHour: Map<String, String>): Call<ResponseData<Main>>

    /**
     * The salary is a String here, while addAdvertising sends minimum_salary as an Int.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun updateSalary(@Field("minimum_salary") minimum_salary: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateCooperation(@FieldMap cooperationMap: Map<String, String>): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateMarital(@Field("maritalStatus") marital: String): Call<ResponseData<Main>>

    /**
     * The education value is an Int, while marital, military, age and gender are sent as Strings.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun updateEducation(@Field("educationStatus") education: Int): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateMilitary(@Field("militaryService") military: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateAge(@Field("age") age: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateGender(@Field("gender") gender: String): Call<ResponseData<Main>>

    /**
     * Both maps are merged into one form body, so a key present in both is sent twice.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun updateCity(@FieldMap cityMap: Map<String, String>, @FieldMap districtsMap: Map<String, String>): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateCityLife(@Field("address") city: String): Call<ResponseData<Main>>

    /**
     * The parameter name does not limit the keys: whatever the caller puts in the map is posted.
     */
    @FormUrlEncoded
    @POST("resumes/add")
    fun updateEducationRecords(@FieldMap cityMap: Map<String, String>): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("resumes/add")
    fun updateWorkExperience(@FieldMap cityMap: Map<String, String>): Call<ResponseData<Main>>


    /**
     * Both ids go into the query string as decimal text on a GET.
     */
    @GET("resumes/view")
    fun getPhoneInfo(@Query("resume_id") id: Int, @Query("advertisement_id") adId: Int): Call<ResponseData<ResumeInfo>>

    /**
     * user/profile is shared by every profile method below, and each sends a different subset of
     * fields.
     */
    @FormUrlEncoded
    @POST("user/profile")
    fun setUser(@Field("phone_model") phoneModel: String, @Field("android_ver") androidVer: String, @Field("androidId") androidId: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("payment/pay-resume")
    fun getPayResume(@Field("ads_id") adId: Int, @Field("resume_count") resumeCount: Int): Call<ResponseData<ResumePrice>>

    /**
     * All three fields are nullable, and a null one is left out of the form. The reply is typed
     * Any, so it is not unwrapped through ResponseData.
     */
    @FormUrlEncoded
    @POST("r/slugsphone2.php")
    fun sendContentWebView(@Field("slug") slug: String?, @Field("text") text: String?, @Field("mobileNum") userId: String?): Call<Any>

    @FormUrlEncoded
    @POST("user/profile")
    fun updateUserName(@Field("firstName") name: String, @Field("lastName") lastName: String): Call<ResponseData<Main>>

    /**
     * Kotlin tells the three setUserInfo overloads apart by their parameter lists. This one sends
     * only the name and email fields.
     */
    @FormUrlEncoded
    @POST("user/profile")
    fun setUserInfo(@Field("firstName") firstName: String,
                    @Field("lastName") lastName: String,
                    @Field("email") email: String): Call<ResponseData<Main>>

    /**
     * The token is set as the x-mobile-token header on this call only, next to the four form
     * fields.
     */
    @FormUrlEncoded
    @POST("user/profile")
    fun setUserInfo(@Header("x-mobile-token") token: String,
                    @Field("firstName") firstName: String,
                    @Field("lastName") lastName: String,
                    @Field("email") email: String,
                    @Field("invited_by") invitedBy: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("user/profile")
    fun updateEmail(@Field("firstName") name: String, @Field("lastName") lastName: String, @Field("email") email: String): Call<ResponseData<Main>>

    @FormUrlEncoded
    @POST("user/profile")
    fun updateRegToken(@Field("firstName") firstName: String,
                             @Field("lastName") lastName: String,
                             @Field("email") email: String,
                             @Field("FB_regId") regId: String): Call<ResponseData<Main>>

    /**
     * lastName and email are nullable and are left out of the form when null. The other fields are
     * always sent.
     */
    @FormUrlEncoded
    @POST("user/profile")
    fun setUserInfo(@Field("firstName") firstName: String,
                    @Field("lastName") lastName: String?,
                    @Field("email") email: String?,
                    @Field("FB_regId") regId: String,
                    @Field("app_type") appType: Int,
                    @Field("phone_model") phoneModel: String,
                    @Field("android_ver") androidVer: String): Call<ResponseData<Main>>

    /**
     * Takes no parameters and returns the same AdvertisingIndex page type as the paged listings.
     */
    @GET("advertising/myads2")
    fun getMyAds(): Call<ResponseData<AdvertisingIndex>>


    /**
     * Decodes into ResumePrice, the same type that getPayResume returns.
     */
    @FormUrlEncoded
    @POST("resumesale/get-price")
    fun getResumePrice(@Field("category_id") categoryId: Int): Call<ResponseData<ResumePrice>>

    @FormUrlEncoded
    @POST("rate/insert")
    fun rate(@Field("rate") rate: Int): Call<ResponseData<Rate>>


    /**
     * The reply is decoded as ResponseData nested inside ResponseData, so callers have to unwrap
     * twice.
     */
    @FormUrlEncoded
    @POST("user/change-usertype")
    fun switchUser(@Field("userType") userType: String): Call<ResponseData<ResponseData<SwitchUser>>>

    /**
     * Sends the advert id and page as form fields, not query parameters.
     */
    @FormUrlEncoded
    @POST("advertising/send-relative-resumes")
    fun getResumeRelate(@Field("id") id: Int, @Field("page") page: Int): Call<ResponseData<ResumeRelate>>

    /**
     * The page number goes in the POST body, not the query string.
     */
    @FormUrlEncoded
    @POST("transaction/index")
    fun getTransaction(@Field("page") page: Int): Call<ResponseData<Transaction>>

    /**
     * A POST with no body parameters, decoded straight into List<Faq> with no wrapper.
     */
    @POST("faq/get-faq")
    fun getFaqList(): Call<List<Faq>>


    /**
     * Decodes through the nested ResponseData.ResponseData2 type rather than ResponseData itself.
     */
    @GET("adsList.php")
    fun getDivarPhone(@Query("page") page: Int, @Query("mobileNum") mobile: String): Call<ResponseData.ResponseData2<ArrayList<Advertising>>>

    /**
     * The description is URL-encoded into the query string of a GET, so a long text makes the URL
     * equally long. The reply is a doubly wrapped Int.
     */
    @GET("user/save-errorlog")
    fun saveLog(@Query("description") description: String): Call<ResponseData<ResponseData<Int>>>


    /**
     * Sends count and ads_id as query parameters and decodes the reply as VipPay.
     */
    @GET("payment/vip-price")
    fun getVipPrice(@Query("count") count: Int, @Query("ads_id") id: Int): Call<ResponseData<VipPay>>
}
