/*
 * Lets the user pick employer, worker or a demo account before moving on. onCreate first prepares
 * local data according to the firstRunApp flag, then starts two asynchronous requests: one for the
 * demo reply and one for the support number. The buttons get this click handler only after the
 * demo request succeeds, so nothing can be chosen while the loader shows. Each choice writes the
 * user type into SessionManager. onClick then opens RegisterActivity, or SplashActivity for the
 * demo, and passes the chosen type as an extra.
 */
package ir.ixviren.android.activity.select_user_type

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.register.page.RegisterActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.databinding.ActivitySelectUserTypeBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.Demo
import ir.ixviren.android.model.MainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectUserTypeActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivitySelectUserTypeBinding
    private var selectUserType = ""
    private var demo: Demo? = null
    val db = DbHelper()
    /**
     * Holds the current instance for code outside this class. onDestroy clears it only while it
     * still points at this activity, so a newer instance's reference is left alone.
     */
    companion object {
        var selectUser: AppCompatActivity? = null
    }

    override fun onDestroy() {
        if (selectUser === this) {
            selectUser = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_user_type)
        selectUser = this


        // If firstRunApp is false, db.insertUserResume runs. Otherwise App.checkCv runs, and only
        // when the stored type is user.
        if (!SessionManager.getInstance().getBoolean("firstRunApp")) db.insertUserResume()
        else if (SessionManager.getInstance().getString("type") == "user") App.checkCv()

        sendRequest()
        binding.toolbar.txtTitleToolbar.text = "انتخاب نوع کاربری"
        getSupportNumber()

    }


    private fun sendRequest() {
        ApiClient.getClient().getDemo().enqueue(object : Callback<ResponseData<Demo>?> {
            override fun onResponse(call: Call<ResponseData<Demo>?>, response: Response<ResponseData<Demo>?>) {
                // The reply counts only when the HTTP call succeeded and the body status is
                // success. Anything else goes to the retry below.
                if (response.isSuccessful && response.body()?.status == "success") {
                    binding.loader.visibility = View.GONE
                    binding.lin.visibility = View.VISIBLE
                    binding.btnEmployer.setOnClickListener(this@SelectUserTypeActivity)
                    binding.btnWorker.setOnClickListener(this@SelectUserTypeActivity)
                    // The demo button appears only when the reply carries data. The token, id
                    // and register flag are stored when it is pressed.
                    if (response.body()?.data != null) {
                        binding.btnDemo.setOnClickListener(this@SelectUserTypeActivity)
                        binding.btnDemo.visibility = View.VISIBLE
                        demo = response.body()?.data
                    }

                } else {
                    // Retries at once, with no delay and no limit, until a success reply arrives.
                    // Until then the loader stays visible and the buttons have no handler.
                    sendRequest()
                }
            }

            override fun onFailure(call: Call<ResponseData<Demo>?>, t: Throwable) {
                sendRequest()
            }
        })
    }

    private fun getSupportNumber() {
        ApiClient.getClient().getSupportNumber()
            .enqueue(object : Callback<ResponseData<MainModel>> {
                override fun onResponse(
                    call: Call<ResponseData<MainModel>>,
                    response: Response<ResponseData<MainModel>>
                ) {
                    // The support number is stored only on a success reply. A failure changes
                    // nothing, and any value stored earlier stays.
                    if (response.isSuccessful && response.body()!!.data!!.status == "success") {
                        SessionManager.getInstance().putExtra("supportNumber",response.body()!!.data!!.support!!.value)
                    }
                }

                override fun onFailure(call: Call<ResponseData<MainModel>>, t: Throwable) {
                }
            })
    }


    override fun onClick(v: View) {
        // The target defaults to RegisterActivity. Only the demo branch swaps it for
        // SplashActivity.
        var intent = Intent(this, RegisterActivity::class.java)
        when (v.id) {
            R.id.btnEmployer -> {
                SessionManager.getInstance().putExtra("type","admin")

                // This value is used for the extra added to the intent below.
                selectUserType = "admin"
                binding.btnWorker.background = ContextCompat.getDrawable(this, R.drawable.bg_border_worker)
                binding.btnEmployer.background =ContextCompat.getDrawable(this, R.drawable.bg_border_employer_selected)
            }
            R.id.btnWorker  -> {
                SessionManager.getInstance().putExtra("type","user")

                selectUserType = "user"
                binding.btnWorker.background = ContextCompat.getDrawable(this, R.drawable.bg_border_worker_selected)
                binding.btnEmployer.background =ContextCompat.getDrawable(this, R.drawable.bg_border_employer)
            }
            R.id.btnDemo    -> {
                SessionManager.getInstance().putExtra("", demo?.token)
                SessionManager.getInstance().putExtra("userID",demo?.id)
                SessionManager.getInstance().putExtra("register",true)
                // A demo session is always stored as type user and marked registered, whatever the
                // employer or worker buttons wrote before.
                SessionManager.getInstance().putExtra("type","user")
                intent = Intent(this,SplashActivity::class.java)
            }
            else            -> {
            }
        }
        // Every click opens the next screen right away, including the employer and worker buttons.
        // If the demo button is the first one pressed, this extra is the empty string set at
        // declaration, because the demo branch never sets selectUserType.
        intent.putExtra("type",selectUserType)
        startActivity(intent)
    }

}
