/*
 * Implements the splash presenter by running Retrofit calls asynchronously and reporting each
 * outcome to the SplashView. getUserInfo stores the credit and then calls getData. When getData
 * succeeds, it clears and refills the local lookup tables and session values from the main
 * payload, then calls getResume. getResume replaces the stored resume and its work and education
 * records before calling getDataSuccess. A "wrong_token" status clears the user tables, resets
 * registration and calls tokenError, while getSlider and getSupportNumber stand apart from this
 * chain.
 */
package ir.ixviren.android.activity.splash.model

import com.google.gson.Gson
import ir.ixviren.android.activity.splash.mvp.SplashPresenter
import ir.ixviren.android.activity.splash.mvp.SplashView
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.MainModel
import ir.ixviren.android.model.ResumeData
import ir.ixviren.android.model.StatusModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Apart from the view it keeps no state; each response builds a fresh DbHelper and writes through
 * the SessionManager singleton, so results reach other screens only through those stores.
 */
class SplashModel(val view: SplashView) : SplashPresenter {

    override fun getData() {
        ApiClient.getClient().getMain().enqueue(object : Callback<ResponseData<MainModel>> {
            override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {
                view.getDataNetworkError()
            }

            override fun onResponse(
                call: Call<ResponseData<MainModel>>,
                response: Response<ResponseData<MainModel>>
            ) {
                // A non-2xx HTTP reply and a 2xx reply whose status is not "success" both end in
                // getDataError, while transport failures go to getDataNetworkError instead.
                if (response.isSuccessful) {
                    // The safe calls turn a missing body or data into null, which fails this
                    // comparison and falls through to getDataError.
                    if (response.body()?.data?.status == "success") {
                        val model = response.body()?.data

                        val db = DbHelper()

                        SessionManager.getInstance().putExtra("myket", response.body()?.data?.paymentType)

                        // Each cached table is emptied before the inserts below so the payload
                        // replaces the old rows rather than adding to them; book_mark is cleared
                        // here but not refilled.
                        db.deleteTable("provinces")
                        db.deleteTable("education")
                        db.deleteTable("military")
                        db.deleteTable("facility")
                        db.deleteTable("category")
                        db.deleteTable("cooperation")
                        db.deleteTable("marital")
                        db.deleteTable("report")
                        db.deleteTable("gender")
                        db.deleteTable("price")
                        db.deleteTable("book_mark")

                        db.insertProvince(model?.provinces)
                        db.insertCategory(model?.categories)
                        db.insertCooperation(model?.cooperation)
                        db.insertFacility(model?.facility)
                        db.insertMilitary(model?.military)
                        db.insertEducation(model?.education)
                        db.insertMarital(model?.marital)
                        db.insertReport(model?.report)
                        db.insertGender(model?.gender)
                        db.insertPrice(model?.price)
                        // insertPrice is called a second time with siteAdsPrices, after price was
                        // cleared only once above, so both lists are inserted back to back.
                        db.insertPrice(model?.siteAdsPrices)

                        SessionManager.getInstance().putExtra("unread_message",model?.unreadMessage)

                        SessionManager.getInstance().putExtra("relative_ads",model?.relativeAds)

                        // policy and support are objects, so they are serialised to JSON text with
                        // Gson before being stored in the session.
                        SessionManager.getInstance().putExtra(
                            "policy", Gson().toJson(
                                response.body()!!.data!!.policy
                            ).toString()
                        )

                        SessionManager.getInstance().putExtra(
                            "support", Gson().toJson(
                                response.body()!!.data!!.support
                            ).toString()
                        )

                        SessionManager.getInstance().putExtra("jwt",response.body()!!.data!!.jwt)

                        SessionManager.getInstance().putExtra("minSalary",response.body()!!.data!!.minSalary)
                        SessionManager.getInstance().putExtra("maxSalary",response.body()!!.data!!.maxSalary)
                        SessionManager.getInstance().putExtra("divarPhone",response.body()!!.data!!.divarPhone)

                        SessionManager.getInstance().setVip(model?.vipPay)

                        SessionManager.getInstance().setSupportLink(model?.supportLink ?: null)

                        // The resume is fetched only after all main data is stored, so
                        // getDataSuccess is reached only when both requests succeed.
                        getResume()
                    } else {
                        view.getDataError()
                    }
                } else {
                    view.getDataError()
                }
            }
        })
    }

    /**
     * Copies the four resume flags into the session, then replaces the local resume and its work
     * and education records before reporting success.
     */
    override fun getResume() {

        ApiClient.getClient().getResume()
            .enqueue(object : Callback<ResponseData<ResumeData>> {
                override fun onFailure(call: Call<ResponseData<ResumeData>>, t: Throwable) {
                    view.getResumeNetworkError()
                }

                override fun onResponse(
                    call: Call<ResponseData<ResumeData>>,
                    response: Response<ResponseData<ResumeData>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {

                            SessionManager.getInstance().putExtra(
                                "hideResume",
                                response.body()!!.data!!.data!!.hideResume
                            )
                            SessionManager.getInstance().putExtra(
                                "sendSms",
                                response.body()!!.data!!.data!!.sendSms
                            )
                            SessionManager.getInstance().putExtra(
                                "downloadPdf",
                                response.body()!!.data!!.data!!.downloadPdf
                            )
                            SessionManager.getInstance().putExtra(
                                "shareLink",
                                response.body()!!.data!!.data!!.shareLink
                            )

                            val db = DbHelper()

                            // Only the work and education tables are cleared here; the resume
                            // itself goes to insertUserResume without a prior delete.
                            db.insertUserResume(response.body()?.data!!.data)
                            db.deleteTable("work_experience")
                            db.deleteTable("education_records")

                            val workExperience = response.body()!!.data!!.data!!.workExperience!!
                            val educationalRecords = response.body()!!.data!!.data!!.educationalRecords!!
                            // reverse() reorders the list in place, so reading educationalRecords
                            // from the body again below yields the reversed order.
                            educationalRecords.reverse()

                            db.insertWorkExperience(workExperience)
                            db.insertEducationRecords(response.body()!!.data!!.data!!.educationalRecords!!)

                            view.getDataSuccess()
                        } else if (response.body()?.data?.status == "wrong_token") {
                            val db = DbHelper()
                            db.deleteTable("user_resume")
                            db.deleteTable("user_province")
                            db.deleteTable("user_category")
                            db.insertUserResume()
                            SessionManager.getInstance().putExtra("register",false)
                            view.tokenError()
                        } else {
                            view.getResumeError()
                        }
                    } else {
                        view.getResumeError()
                    }
                }
            })
    }

    /**
     * Refreshes the user's credit and only then chains into getData, handling wrong_token the same
     * way as getResume.
     */
    override fun getUserInfo() {
        ApiClient.getClient().getUserInfo()
            .enqueue(object : Callback<ResponseData<StatusModel>> {
                override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                    view.getDataNetworkError()
                }

                override fun onResponse(
                    call: Call<ResponseData<StatusModel>>,
                    response: Response<ResponseData<StatusModel>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {

                            SessionManager.getInstance()
                                .putExtra("credit", response.body()?.data?.user?.credit)

                            getData()
                        } else if (response.body()?.data?.status == "wrong_token") {
                            val db = DbHelper()
                            db.deleteTable("user_resume")
                            db.deleteTable("user_province")
                            db.deleteTable("user_category")
                            db.insertUserResume()
                            SessionManager.getInstance().putExtra("register",false)
                            view.tokenError()
                        } else {
                            view.getDataError()
                        }
                    } else {
                        view.getDataError()
                    }
                }
            })
    }

    override fun getSlider() {
        ApiClient.getClient().getSlideShow()
            .enqueue(object : Callback<ResponseData<SliderData>> {
                override fun onFailure(call: Call<ResponseData<SliderData>>, t: Throwable) {
                    view.getDataNetworkError()
                }

                override fun onResponse(
                    call: Call<ResponseData<SliderData>>,
                    response: Response<ResponseData<SliderData>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()!!.data!!.status == "success") {
                            // The whole SliderData, status included, is handed to the view.
                            view.setSlider(response.body()!!.data!!)
                        } else {
                            view.getDataError()
                        }
                    } else {
                        view.getDataError()
                    }
                }
            })
    }

    override fun getSupportNumber() {
        ApiClient.getClient().getSupportNumber()
            .enqueue(object : Callback<ResponseData<MainModel>> {
                // A network failure here is dropped: no retry and no view callback.
                override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<ResponseData<MainModel>>,
                    response: Response<ResponseData<MainModel>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()!!.data!!.status == "success") {
                            SessionManager.getInstance()
                                .putExtra("supportNumber", response.body()!!.data!!.support!!.value)
                        } else {
                            // Any non-success reply sends the same request again with no delay or
                            // limit, so it repeats until the server answers success or the call
                            // fails.
                            getSupportNumber()
                        }
                    } else {
                        getSupportNumber()
                    }
                }
            })
    }
}
