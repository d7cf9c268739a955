/*
 * Lets the user pick between two account types and then opens registration with that choice. On
 * creation it either seeds a resume record through DbHelper or, when the stored type is "user",
 * calls MyApp.checkCv, depending on the session flag "firstRunApp". It also asks the server for a
 * support number in the background. Each of the two buttons records its type in the session,
 * highlights itself and dims the other, and starts RegisterActivity carrying the same type. A
 * companion field keeps the latest instance of this activity.
 */
package ir.ixviren.android.page.select_user_type

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.MainModel
import ir.ixviren.android.page.register.page.RegisterActivity

import kotlinx.android.synthetic.main.activity_select_user_type.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectUserTypeActivity : AppCompatActivity(), View.OnClickListener {

    val db = DbHelper()
    /**
     * Only btnWorker and btnEmployer get this listener, so onClick always sets this to "user" or
     * "admin" before it is sent on.
     */
    private var selectUserType = ""

    companion object {
        var selectUser: AppCompatActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_user_type)

        // Each onCreate replaces the companion reference with the newest instance.
        selectUser = this

        // When "firstRunApp" is false, the resume row is inserted. Otherwise the CV check runs
        // only if the stored type is "user". An "admin" session skips both.
        if (!SessionManager.getInstance().getBoolean("firstRunApp")) {
            db.insertUserResume()
        } else {
            if (SessionManager.getInstance().getString("type") == "user") {
                MyApp.checkCv()
            }
        }

        txtTitleToolbar.text = "انتخاب نوع کاربری"

        getSupportNumber()
        btnWorker.setOnClickListener(this)
        btnEmployer.setOnClickListener(this)
    }

    private fun getSupportNumber() {

        // The call is enqueued, so onCreate returns before any reply arrives. The listeners are
        // wired whether or not the request succeeds.
        ApiClient.getClient().supportNumber
                .enqueue(object : Callback<ResponseData<MainModel>> {
                    override fun onResponse(call: Call<ResponseData<MainModel>>, response: Response<ResponseData<MainModel>>) {

                        if (response.isSuccessful) {

                            // The number is stored only on an HTTP success whose payload status is
                            // "success". Any other reply leaves the previously stored value
                            // unchanged.
                            if (response.body()!!.data!!.status == "success") {
                                SessionManager.getInstance().putExtra("supportNumber", response.body()!!.data!!.support!!.value)
                            }
                        }
                    }

                    // A network failure is ignored, and no retry is made here.
                    override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {
                    }
                })
    }

    override fun onClick(v: View) {
        // The intent is built before the branch, and the chosen type is attached after it.
        val intent = Intent(this, RegisterActivity::class.java)

        when (v.id) {
            R.id.btnWorker -> {
                // The type is saved both in the session and, below, as an intent extra, so
                // RegisterActivity can read it either way.
                SessionManager.getInstance().putExtra("type", "user")
                selectUserType = "user"
                // The two backgrounds are set as a pair so that only the tapped button shows its
                // selected drawable.
                btnWorker.setBackground(
                        ContextCompat.getDrawable(
                                this@SelectUserTypeActivity,
                                R.drawable.bg_border_worker_selected
                        )
                )
                btnEmployer.setBackground(
                        ContextCompat.getDrawable(
                                this@SelectUserTypeActivity,
                                R.drawable.bg_border_employer
                        )
                )
            }
            R.id.btnEmployer -> {
                SessionManager.getInstance().putExtra("type", "admin")
                selectUserType = "admin"
                btnWorker.setBackground(
                        ContextCompat.getDrawable(
                                this@SelectUserTypeActivity,
                                R.drawable.bg_border_worker
                        )
                )
                btnEmployer.setBackground(
                        ContextCompat.getDrawable(
                                this@SelectUserTypeActivity,
                                R.drawable.bg_border_employer_selected
                        )
                )
            }
        }

        intent.putExtra("type", selectUserType)
        startActivity(intent)
    }
}
