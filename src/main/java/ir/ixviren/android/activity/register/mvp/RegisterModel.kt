/*
 * Drives phone sign-in: it asks the server to send a code to a mobile number, verifies the entered
 * code, then loads the user's resume and the app's reference data into the local database and
 * session. Each method starts one asynchronous Retrofit request and reports every outcome to the
 * RegisterView it was built with. Transport failures, HTTP errors and a non-"success" status are
 * reported separately. For an active account the calls chain: verificationCode leads to getResume
 * for type "user" and then to getData, or goes straight to getData for any other type, and only
 * getData's success opens home. State is shared through the SessionManager singleton and DbHelper
 * tables, not through fields of this class.
 */
package ir.ixviren.android.activity.register.mvp

import android.os.Build

import com.google.gson.Gson

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.ResumeData
import ir.ixviren.android.model.StatusModel
import ir.ixviren.android.model.WorkExperience

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit delivers its callbacks on the Android main thread, so the view methods called from them
 * run there.
 */
class RegisterModel(private val view: RegisterView) : RegisterPresenter {
    override fun getCode(mobile: String) {
        ApiClient.getClient().getCode(mobile).enqueue(object : Callback<ResponseData<StatusModel>> {
            override fun onResponse(call: Call<ResponseData<StatusModel>>, response: Response<ResponseData<StatusModel>>) {
                // onResponse also receives HTTP error codes, and isSuccessful picks out 2xx
                // replies; both a non-2xx reply and a body status other than "success" lead to
                // getCodeError.
                if (response.isSuccessful) {
                    if (response.body()?.data!!.status == "success") {
                        view.getCodeSuccess()
                    } else{
                        view.getCodeError()
                    }
                } else {
                    view.getCodeError()
                }
            }

            override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                // Reached only when no HTTP response arrived, such as a lost connection or a
                // timeout, so the view can tell network trouble apart from a server refusal.
                view.getCodeNetworkError()
            }

        })

    }

    override fun verificationCode(mobile: String, code: Int, type: String,regId :String) {

        // The package info supplies the installed versionName, which the request below sends along
        // with the device name and the Android release.
        val packageInfo = App.context.packageManager.getPackageInfo(App.context.packageName, 1)

        ApiClient.getClient().verificationCode(mobile, code, type, App.appType,regId,packageInfo.versionName,App.deviceName!!,Build.VERSION.RELEASE).enqueue(object : Callback<ResponseData<StatusModel>> {
            override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                view.verificationCodeNetworkError()

            }

            override fun onResponse(call: Call<ResponseData<StatusModel>>, response: Response<ResponseData<StatusModel>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data!!.status == "success") {
                        val user =response.body()?.data!!.user
                        // A fully blocked account gets the fixed message and returns before
                        // anything is written to the session or database, so no token or user id
                        // is kept for it.
                        if (user!!.fullBlocked ==1){
                            view.blockedUser("به علت تخلف و عدم رعایت قوانین \"کارکو\" حساب شما مسدود می باشد")
                            return
                        }
                        SessionManager.getInstance().putExtra("chatBlocked",user.chatBlocked)
                        // The token, credit, user id and profile fields are stored for every
                        // account that is not blocked, including inactive ones, before the code
                        // decides where to go next.
                        DbHelper().apply {
                            SessionManager.getInstance().apply {
                                putExtra("",response.body()?.data!!.user?.token)
                                putExtra("credit",response.body()?.data!!.user?.credit)
                            }
                            updateUserResume("user_mobile",response.body()?.data?.user?.phoneNumber)
                            updateUserResume("user_name",response.body()?.data?.user?.firstName)
                            updateUserResume("user_last_name",response.body()?.data?.user?.lastName)
                            updateUserResume("invite_code",response.body()?.data?.user?.invite_code)
                            updateUserResume("user_email",response.body()?.data?.user?.email)
                            SessionManager.getInstance().putExtra("userID",response.body()?.data!!.user?.id)
                            // Only is_active equal to 1 marks the session as registered and goes
                            // on loading; any other value, including null, calls newUser and
                            // leaves the stored data in place.
                            if (response.body()?.data?.user?.is_active==1){
                                SessionManager.getInstance().putExtra("register", true)
                                // For type "user", three requests run in sequence: verification,
                                // then getResume, whose success calls getData; any other type
                                // skips the resume and calls getData directly.
                                if (type=="user"){
                                    getResume()
                                }else {
                                    getData()
                                }
                            }else {
                                view.newUser()
                            }

                        }

                    } else {
                        // The server's own message goes to the view here, while a non-2xx reply
                        // below uses the overload that takes no message.
                        val message = response.body()?.data?.message!!
                        view.verificationCodeError(message)

                    }

                } else {
                    view.verificationCodeError()
                }
            }

        })
    }

    override fun getResume() {

        ApiClient.getClient().getResume().enqueue(object : Callback<ResponseData<ResumeData>>{
            override fun onFailure(call: Call<ResponseData<ResumeData>>, t: Throwable) {
                view.getResumeNetworkError()
            }

            override fun onResponse(call: Call<ResponseData<ResumeData>>,response: Response<ResponseData<ResumeData>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status =="success") {
                        // Four resume feature flags from the nested data object are copied into
                        // the session.
                        SessionManager.getInstance().apply {
                            putExtra("hideResume", response.body()!!.data!!.data!!.hideResume)
                            putExtra("sendSms", response.body()!!.data!!.data!!.sendSms)
                            putExtra("downloadPdf", response.body()!!.data!!.data!!.downloadPdf)
                            putExtra("shareLink", response.body()!!.data!!.data!!.shareLink)
                        }
                        DbHelper().apply {
                            insertUserResume(response.body()?.data!!.data)
                            // Work experience and education rows are cleared before the insert, so
                            // a repeated sign-in replaces the earlier lists instead of adding to
                            // them.
                            deleteTable("work_experience")
                            deleteTable("education_records")
                            insertWorkExperience(response.body()!!.data!!.data!!.workExperience as ArrayList<WorkExperience>)
                            insertEducationRecords(response.body()!!.data!!.data!!.educationalRecords)
                        }
                        // Reference data is fetched only after the resume is saved; either resume
                        // error stops the chain, and home never opens.
                        getData()
                    } else {
                        view.getResumeError()
                    }

                } else {
                    view.getResumeError()
                }
            }

        })
    }

    override fun getData() {
        ApiClient.getClient().getMain().enqueue(object :Callback<ResponseData<ir.ixviren.android.model.MainModel>>{
            override fun onResponse(call: Call<ResponseData<ir.ixviren.android.model.MainModel>>, response: Response<ResponseData<ir.ixviren.android.model.MainModel>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        val data = response.body()?.data
                        DbHelper().apply {
                            SessionManager.getInstance().putExtra("myket",response.body()?.data?.paymentType)
                            // Eleven tables are cleared, but book_mark has no matching insert
                            // here, so this call empties saved bookmarks and does not refill them.
                            deleteTable("provinces")
                            deleteTable("education")
                            deleteTable("military")
                            deleteTable("facility")
                            deleteTable("category")
                            deleteTable("cooperation")
                            deleteTable("marital")
                            deleteTable("report")
                            deleteTable("gender")
                            deleteTable("price")
                            deleteTable("book_mark")
                            insertProvince(data?.provinces)
                            insertCategory(data?.categories)
                            insertCooperation(data?.cooperation)
                            insertFacility(data?.facility)
                            insertMilitary(data?.military)
                            insertEducation(data?.education)
                            insertMarital(data?.marital)
                            insertReport(data?.report)
                            insertGender(data?.gender)
                            // Both price lists go into the single price table cleared above, so it
                            // ends up holding the regular prices and the site ad prices together.
                            insertPrice(data?.price)
                            insertPrice( data?.siteAdsPrices)
                            SessionManager.getInstance().putExtra("unread_message",data?.unreadMessage)
                            SessionManager.getInstance().putExtra("relative_ads",data?.relativeAds)
                            // The policy object is kept as JSON text produced by Gson, so any
                            // reader must parse it back into the same type.
                            SessionManager.getInstance().putExtra("policy",Gson().toJson(response.body()!!.data!!.policy).toString())
                            SessionManager.getInstance().putExtra("jwt",response.body()!!.data!!.jwt)
                            // The VIP value is set through a property rather than through
                            // putExtra.
                            SessionManager.getInstance().vip = data!!.vipPay
                            SessionManager.getInstance().putExtra("minSalary",response.body()!!.data!!.minSalary)
                            SessionManager.getInstance().putExtra("maxSalary",response.body()!!.data!!.maxSalary)
                            SessionManager.getInstance().putExtra("divarPhone",response.body()!!.data!!.divarPhone)

                           // Home opens only after every table and session value above has been
                           // written.
                           view.goToHome()



                        }

                    } else {
                        // A non-success status and a non-2xx reply both lead to getDataError; only
                        // a transport failure reaches getDataNetworkError.
                        view.getDataError()
                    }
                } else {
                    view.getDataError()
                }

            }

            override fun onFailure(call: Call<ResponseData<ir.ixviren.android.model.MainModel>>, t: Throwable) {
                view.getDataNetworkError()

            }

        })
    }


}
