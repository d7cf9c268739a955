/*
 * Implements the splash screen's presenter as a chain of asynchronous Retrofit calls that report
 * each outcome to the SplashView. getUserInfo stores the user's credit and then calls getData.
 * getData refreshes the local lookup tables and session extras, then calls getResume. getResume
 * replaces the stored resume and its record tables, and only then tells the view that loading
 * succeeded. getSlider runs on its own. State is shared through the SessionManager singleton and
 * the tables written by DbHelper, and every non-success path ends in an error or token callback on
 * the view.
 */
package ir.ixviren.android.page.splash.model

import com.google.gson.Gson

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.MainModel
import ir.ixviren.android.model.ResumeData
import ir.ixviren.android.model.StatusModel
import ir.ixviren.android.page.splash.mvp.SplashPresenter
import ir.ixviren.android.page.splash.mvp.SplashView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the view to call back; each response handler builds its own DbHelper instead of
 * keeping one as a field.
 */
class SplashModel(val view: SplashView) : SplashPresenter {


    /**
     * Fetches the main lookup data and rebuilds the local tables from it; on success it continues
     * the chain with getResume.
     */
    override fun getData() {
        ApiClient.getClient().getMain()
            .enqueue(object : Callback<ResponseData<MainModel>> {
                override fun onResponse(
                    call: Call<ResponseData<MainModel>>,
                    response: Response<ResponseData<MainModel>>
                ) {

                    if (response.isSuccessful) {
                        // A null body or null data compares unequal to "success", so it reaches
                        // getDataError instead of throwing.
                        if (response.body()?.data?.status == "success") {

                            val data = response.body()?.data
                            val dbHelper = DbHelper()
                            // The payment type is stored as-is and may be null if the payload
                            // omits it.
                            SessionManager.getInstance().putExtra(
                                "paymentPay",
                                response.body()?.data?.paymentType
                            )
                            // Every table is cleared before the inserts below, so each load
                            // replaces the previous rows rather than adding to them; book_mark is
                            // cleared here but has no matching insert, so it stays empty after
                            // this step.
                            dbHelper.deleteTable("provinces")
                            dbHelper.deleteTable("education")
                            dbHelper.deleteTable("military")
                            dbHelper.deleteTable("facility")
                            dbHelper.deleteTable("category")
                            dbHelper.deleteTable("cooperation")
                            dbHelper.deleteTable("marital")
                            dbHelper.deleteTable("report")
                            dbHelper.deleteTable("gender")
                            dbHelper.deleteTable("price")
                            dbHelper.deleteTable("book_mark")

                            dbHelper.insertProvince(data?.provinces)
                            dbHelper.insertCategory(data?.categories)
                            dbHelper.insertCooperation(data?.cooperation)
                            dbHelper.insertFacility(data?.facility)
                            dbHelper.insertMilitary(data?.military)
                            dbHelper.insertEducation(data?.education)
                            dbHelper.insertMarital(data?.marital)
                            dbHelper.insertReport(data?.report)
                            dbHelper.insertGender(data?.gender)
                            dbHelper.insertPrice(data?.price)

                            // The status check above already proved body and data non-null, so
                            // these !! cannot throw for them; policy and support are kept as JSON
                            // strings in the session.
                            SessionManager.getInstance().putExtra(
                                "policy",
                                Gson().toJson(response.body()!!.data!!.policy).toString()
                            )

                            SessionManager.getInstance().putExtra(
                                "support",
                                Gson().toJson(response.body()!!.data!!.support)
                                    .toString()
                            )

                            // The resume request starts only after the lookup tables are
                            // rewritten, so the view never reaches success before both steps
                            // finish.
                            getResume()
                        } else {
                            view.getDataError()
                        }

                    } else {
                        view.getDataError()
                    }

                }

                // Transport failures, such as no network, are reported the same way as a bad
                // status.
                override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {
                    view.getDataError()
                }
            })
    }

    /**
     * Loads the user's resume and replaces the stored copy together with its work experience and
     * education records.
     */
    override fun getResume() {
        ApiClient.getClient().getResume()
            .enqueue(object : Callback<ResponseData<ResumeData>> {
                override fun onResponse(
                    call: Call<ResponseData<ResumeData>>,
                    response: Response<ResponseData<ResumeData>>
                ) {
                    if (response.isSuccessful) {
                        // A null body or data gives a null status and falls to the else branch.
                        when (response.body()?.data?.status) {
                            "success" -> {

                                // The !! here throw if a "success" response lacks the inner resume
                                // payload.
                                SessionManager.getInstance().putExtra(
                                    "hideResume",
                                    response.body()!!.data!!.data!!.hideResume
                                )

                                val dbHelper = DbHelper()
                                dbHelper.insertUserResume()
                                dbHelper.insertUserResume(response.body()?.data!!.data)
                                // These record tables are cleared so the lists inserted below
                                // replace the earlier ones.
                                dbHelper.deleteTable("work_experience")
                                dbHelper.deleteTable("education_records")


                                // workExperience must be present on success; a null list throws
                                // here.
                                val workExperience =
                                    response.body()!!.data!!.data!!.workExperience!!
                                // reverse() works in place on the list held by the response, so
                                // the list read again from the response for the insert below is
                                // also reversed; for example, records [A, B, C] are stored as [C,
                                // B, A].
                                val educationalRecords =
                                    response.body()!!.data!!.data!!.educationalRecords!!.apply {
                                        reverse()
                                    }

                                dbHelper.insertWorkExperience(workExperience)
                                dbHelper.insertEducationRecords(response.body()!!.data!!.data!!.educationalRecords)

                                // Success is signalled only after all database writes above have
                                // run.
                                view.getDataSuccess()

                            }
                            "wrong_token" -> {
                                // An invalid token drops the user-specific tables and sets
                                // "register" to false before the view is told, so the next screen
                                // finds the user logged out.
                                val dbHelper = DbHelper()
                                dbHelper.deleteTable("user_resume")
                                dbHelper.deleteTable("user_province")
                                dbHelper.deleteTable("user_category")
                                dbHelper.insertUserResume()
                                SessionManager.getInstance().putExtra("register", false)
                                view.tokenError()
                            }
                            else -> {
                                view.getResumeError()
                            }
                        }

                    } else {
                        view.getResumeError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<ResumeData>>, t: Throwable) {
                    view.getResumeError()
                }
            })


    }

    /**
     * Entry point of the chain; a successful user lookup leads into getData and, from there,
     * getResume.
     */
    override fun getUserInfo() {
        ApiClient.getClient().getUserInfo()
            .enqueue(object : Callback<ResponseData<StatusModel>> {
                override fun onResponse(
                    call: Call<ResponseData<StatusModel>>,
                    response: Response<ResponseData<StatusModel>>
                ) {
                    if (response.isSuccessful) {
                        when (response.body()?.data?.status) {
                            "success" -> {
                                // The credit may be null if the response has no user, and is
                                // stored as-is.
                                SessionManager.getInstance().putExtra(
                                    "credit",
                                    response.body()?.data?.user?.credit
                                )
                                getData()
                            }
                            "wrong_token" -> {
                                // Same cleanup as the wrong_token branch in getResume, so either
                                // request can end the session.
                                val dbHelper = DbHelper()
                                dbHelper.deleteTable("user_resume")
                                dbHelper.deleteTable("user_province")
                                dbHelper.deleteTable("user_category")

                                dbHelper.insertUserResume()
                                SessionManager.getInstance().putExtra("register", false)
                                view.tokenError()

                            }
                            else -> {
                                view.getDataError()
                            }
                        }

                    } else {
                        view.getDataError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                    view.getDataError()
                }
            })
    }

    /**
     * Independent of the other requests; it fetches slider content and hands it straight to the
     * view.
     */
    override fun getSlider() {
        ApiClient.getClient().getSlideShow()
            .enqueue(object : Callback<ResponseData<SliderData>> {
                override fun onResponse(
                    call: Call<ResponseData<SliderData>>,
                    response: Response<ResponseData<SliderData>>
                ) {
                    if (response.isSuccessful) {

                        // Unlike the other status checks, this one uses !!, so a successful HTTP
                        // response with a missing body or data throws a NullPointerException
                        // instead of reaching getDataError.
                        if (response.body()!!.data!!.status == "success") {
                            // The whole SliderData object is passed on, and the view picks out
                            // what it needs.
                            view.setSlider(response.body()!!.data!!)
                        } else {
                            view.getDataError()
                        }
                    } else {
                        view.getDataError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<SliderData>>, t: Throwable) {
                    view.getDataError()
                }
            })
    }
}
