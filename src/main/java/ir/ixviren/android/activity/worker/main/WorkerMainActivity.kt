package ir.ixviren.android.activity.worker.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.ixviren.android.R
import ir.ixviren.android.activity.ad.AdFragment
import ir.ixviren.android.activity.employer.fragment.account.AccountFragment
import ir.ixviren.android.activity.employer.fragment.chat.page.ChatFragment
import ir.ixviren.android.activity.worker.fragment.cv.page.CvFragment
import ir.ixviren.android.activity.worker.fragment.proposal_jobs.page.WorkerProposalJobsFragment
import ir.ixviren.android.activity.worker.main.mvp.MainModel
import ir.ixviren.android.activity.worker.main.mvp.MainView
import ir.ixviren.android.dialog.DialogRate
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.OnlineData
import ir.ixviren.android.widget.MyText

class WorkerMainActivity : AppCompatActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    CvFragment.PercentageCV, AccountFragment.OnListener, MainView {
    private var cv = CvFragment(this, this)
    private val account = AccountFragment(this, "user", this)
    private val banners = AdFragment(this)
    private val proposalJobs = WorkerProposalJobsFragment(this)
    private var chat = ChatFragment(this)

    private val fm = supportFragmentManager
    private var activeFragment: Fragment = Fragment()
    private val presenter = MainModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved fragment state is not restored; the tab fragments are created and added anew below.
        super.onCreate(null)

        setContentView(R.layout.activity_employer_main)

        SessionManager.getInstance().putExtra("firstRunApp", true)

        // The listener is attached only after this, so setting the tab here does not trigger
        // onNavigationItemSelected; banners is shown by the transactions below instead.
        findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navBanners

        // Every tab fragment is added once and hidden, so switching tabs only hides and shows them
        // and their state is kept.
        fm.beginTransaction().add(R.id.frameLayout, cv).hide(cv).commit()
        fm.beginTransaction().add(R.id.frameLayout, account).hide(account).commit()
        fm.beginTransaction().add(R.id.frameLayout, proposalJobs).hide(proposalJobs).commit()
        fm.beginTransaction().add(R.id.frameLayout, chat).hide(chat).commit()
        fm.beginTransaction().add(R.id.frameLayout, banners).commit()
        activeFragment = banners

        findViewById<BottomNavigationView>(R.id.nav).setOnNavigationItemSelectedListener(this)

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Banner activity and chat requests are switched off on every tab change; only the
        // selected tab turns its own back on.
        banners.activ = false
        chat.sendRequest = false
        when (item.itemId) {

            R.id.navCv -> {
                fm.beginTransaction().hide(activeFragment).show(cv).commit()
                activeFragment = cv
            }
            R.id.navProposalJobs -> {
                proposalJobs.update()
                fm.beginTransaction().hide(activeFragment).show(proposalJobs).commit()
                activeFragment = proposalJobs
            }
            R.id.navSupport -> {
                fm.beginTransaction().hide(activeFragment).show(chat).commit()
                activeFragment = chat
                chat.startRequest()
            }
            R.id.navAccount -> {
                fm.beginTransaction().hide(activeFragment).show(account).commit()
                activeFragment = account
            }
            R.id.navBanners -> {
                fm.beginTransaction().hide(activeFragment).show(banners).commit()
                banners.activ = true
                activeFragment = banners
            }
        }


        return true
    }

    override fun onResume() {
        super.onResume()
        setPercentageCV()
        banners.onResume()
        proposalJobs.onResume()
        presenter.getNewAdvertiseAndMessageCount()
    }

    override fun setPercentageCV() {
        val i = SessionManager.getInstance().getInt("resumePercentage")
        // The badge shows only for 1 to 99, so 0 and 100 hide it; 45 gives "45%".
        if (1 <= i && 99 >= i) {
            findViewById<MyText>(R.id.txtResumePercentage).visibility = View.VISIBLE
            findViewById<MyText>(R.id.txtResumePercentage).text = "${SessionManager.getInstance().getInt("resumePercentage")}%"
        } else {
            findViewById<MyText>(R.id.txtResumePercentage).visibility = View.GONE
        }

    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
            return
        }
        // Back from any other tab returns to banners; the tab change runs
        // onNavigationItemSelected, since the listener is attached by now.
        if (findViewById<BottomNavigationView>(R.id.nav).selectedItemId != R.id.navBanners) {
            findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navBanners

            supportFragmentManager.beginTransaction().run {
                show(banners)
                commit()
            }
        } else {
            // On the banners tab, Back shows the rating dialog until the user has rated, and only
            // then closes the activity.
            if (!SessionManager.getInstance().isRate()){
                DialogRate(this).show(supportFragmentManager, "")
            }else{
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10001 carries filter data and 2020 a province; both expect a non-null result
        // Intent.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == 10001) {
                banners.setFilterData(data!!)
            } else if (requestCode == 2020) {
                banners.setProvince(data!!)
            }
        }
    }

    override fun onOkInfo() {
        cv.setUserInfo()
    }

    override fun setOnlineData(data: OnlineData) {
        SessionManager.getInstance().putExtra("unread_message", data.unreadMessage)
        SessionManager.getInstance().putExtra("relative_ads", data.relativeAds)
    }

    fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(android.R.id.content, fragment)
        transaction.addToBackStack("")
        transaction.commit()
    }


    override fun onDestroy() {
        super.onDestroy()
        DbHelper().close()
    }


}
