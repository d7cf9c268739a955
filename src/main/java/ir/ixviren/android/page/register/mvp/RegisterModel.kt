/*
 * Runs the mobile-number registration flow over asynchronous Retrofit calls and reports each
 * outcome to a RegisterView. getCode requests a code for a number; verificationCode sends that
 * code with the push token, a store flag and the app version code, and on success saves the
 * returned user fields to the session and the local database. Active users then go through
 * getResume (only for type "user") and getData, each of which refreshes local tables; getData ends
 * the chain by calling goToHome. A failed step calls the matching error method on the view and
 * stops the chain.
 */
package ir.ixviren.android.page.register.mvp

import android.content.pm.PackageManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.MainModel
import ir.ixviren.android.model.ResumeData
import ir.ixviren.android.model.StatusModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RegisterModel(private val view: RegisterView) : RegisterPresenter {

    /**
     * Succeeds only when the HTTP call succeeds and the body's status is exactly "success", since
     * ignoreCase is false and "Success" would count as an error; transport failures and every
     * other reply call getCodeError.
     */
    override fun getCode(mobile: String) {
        val data = ApiClient.getClient().getCode(mobile)
        data.enqueue(object : Callback<ResponseData<StatusModel>> {
            override fun onResponse(
                call: Call<ResponseData<StatusModel>>,
                response: Response<ResponseData<StatusModel>>
            ) {
                if (response.isSuccessful && response.body()?.data!!.status.equals(
                        "success",
                        false
                    )
                ) {
                    view.getCodeSuccess()
                } else
                    view.getCodeError()
            }

            override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                view.getCodeError()
            }
        })
    }

    /**
     * The code is sent along with the current push token, a store flag and the installed version
     * code, all read synchronously before the request is queued.
     */
    override fun verificationCode(mobile: String, code: Int, type: String) {
        val token = FirebaseInstanceId.getInstance().token
        // Any stored appType other than "google", including none at all, sends 2.
        val appType = if (SessionManager.getInstance().getString("appType") == "google") 1 else 2
        val version =
            MyApp.getContext().packageManager.getPackageInfo(MyApp.getContext().packageName, PackageManager.GET_ACTIVITIES).versionCode
        ApiClient.getClient().verificationCode(mobile, code, type, appType, token.toString(),version)
            .enqueue(object : Callback<ResponseData<StatusModel>> {
                override fun onResponse(
                    call: Call<ResponseData<StatusModel>>,
                    response: Response<ResponseData<StatusModel>>
                ) {
                    // A non-2xx reply reports the parameterless error; a 2xx reply whose status is
                    // not "success" passes the server's message on instead.
                    if (response.isSuccessful) {
                        val data = response.body()?.data!!
                        if (data.status == "success") {
                            // User fields are saved to the session and the resume table before the
                            // active check, so new and returning users both have them stored.
                            val db = DbHelper()
                            SessionManager.getInstance().putExtra("", data.user?.token)
                            SessionManager.getInstance().putExtra("credit", data.user?.credit)
                            db.updateUserResume("user_mobile", data.user?.phoneNumber)
                            db.updateUserResume("user_name", data.user?.firstName)
                            db.updateUserResume("user_last_name", data.user?.lastName)
                            db.updateUserResume("invite_code", data.user?.invite_code)
                            db.updateUserResume("user_email", data.user?.email)
                            SessionManager.getInstance().putExtra("userID", data.user?.id)
                            val userInfo = data.user?.is_active
                            // Any is_active value other than 1, null included, sends the user to
                            // newUser without setting the register flag or downloading any data.
                            if (userInfo != 1)
                                view.newUser()
                            else {
                                SessionManager.getInstance().putExtra("register", true)
                                // Type "user" downloads the resume first, and getResume then calls
                                // getData itself; any other type goes straight to getData.
                                if (type == "user")
                                    getResume()
                                else
                                    getData()
                            }
                        } else
                            view.verificationCodeError(data.message!!)
                    } else
                        view.verificationCodeError()
                }

                override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                    view.verificationCodeError()
                }
            })
    }

    /**
     * On success the hideResume flag and the resume are stored, the work experience and education
     * tables are emptied and refilled from the reply, and getData continues the chain; a failure
     * here calls getResumeError and getData is never reached.
     */
    override fun getResume() {
        ApiClient.getClient().resume.enqueue(object : Callback<ResponseData<ResumeData>> {
            override fun onFailure(call: Call<ResponseData<ResumeData>>, t: Throwable) {
                view.getResumeError()
            }

            override fun onResponse(
                call: Call<ResponseData<ResumeData>>,
                response: Response<ResponseData<ResumeData>>
            ) {
                if (response.isSuccessful && response.body()?.data?.status == "success") {
                    SessionManager.getInstance()
                        .putExtra("hideResume", response.body()!!.data!!.data!!.hideResume)
                    val dbHelper = DbHelper()
                    dbHelper.insertUserResume(response.body()?.data!!.data)
                    dbHelper.deleteTable("work_experience")
                    dbHelper.deleteTable("education_records")
                    dbHelper.insertWorkExperience(response.body()!!.data!!.data!!.workExperience!!)
                    dbHelper.insertEducationRecords(response.body()!!.data!!.data!!.educationalRecords)
                    getData()
                } else
                    view.getResumeError()
            }
        })
    }

    /**
     * Replaces the contents of the local tables named below with lists from the reply; every table
     * is emptied before any insert starts, and goToHome runs only after all writes, so the home
     * screen is not opened when this download fails.
     */
    override fun getData() {
        ApiClient.getClient().main.enqueue(object : Callback<ResponseData<MainModel>> {
            override fun onResponse(
                call: Call<ResponseData<MainModel>>,
                response: Response<ResponseData<MainModel>>
            ) {
                if (response.isSuccessful && response.body()?.data?.status.equals("success", false)
                ) {
                    val data = response.body()?.data

                    val db = DbHelper()
                    SessionManager.getInstance().putExtra("paymentPay", response.body()?.data?.paymentType)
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
                    db.insertProvince(data?.provinces)
                    db.insertCategory(data?.categories)
                    db.insertCooperation(data?.cooperation)
                    db.insertFacility(data?.facility)
                    db.insertMilitary(data?.military)
                    db.insertEducation(data?.education)
                    db.insertMarital(data?.marital)
                    db.insertReport(data?.report)
                    db.insertGender(data?.gender)
                    db.insertPrice(data?.price)
                    // The policy object is kept in the session as a JSON string produced by Gson.
                    SessionManager.getInstance()
                        .putExtra("policy", Gson().toJson(response.body()!!.data!!.policy).toString())

                    // Reached only after every table and session write above has returned.
                    view.goToHome()
                } else
                    view.getDataError()
            }

            override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {
                view.getDataError()
            }
        })
    }
}
