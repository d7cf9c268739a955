/*
 * Runs the employer's main screen, where a bottom navigation bar switches among four tab fragments
 * that share one container. Each tab is added only if it is not already added and is then hidden
 * or shown, so its state survives tab switches. The activeFragment field records which fragment to
 * hide on the next switch. The floating menu launches content creation with request codes 10 or
 * 20; a successful result from either moves to the my-ads tab after a short delay. Back presses
 * close the float menu, then the search box, then return to the banners tab, and only then leave,
 * gated by a rating dialog.
 */
package ir.ixviren.android.activity.employer.page

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.navigation.NavigationBarView

import ir.ixviren.android.R
import ir.ixviren.android.activity.ad.AdFragment
import ir.ixviren.android.activity.add_user_content.AddUserContentActivity
import ir.ixviren.android.activity.employer.fragment.account.AccountFragment
import ir.ixviren.android.activity.employer.fragment.chat.page.ChatFragment
import ir.ixviren.android.activity.employer.fragment.my_ads.page.MyAdsFragment
import ir.ixviren.android.databinding.ActivityMainWorkerBinding
import ir.ixviren.android.dialog.DialogRate
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.view.FloatButtonView

class EmployerMainActivity : AppCompatActivity(), AccountFragment.OnListener,
    NavigationBarView.OnItemSelectedListener {

    private lateinit var binding: ActivityMainWorkerBinding
    private val myAds = MyAdsFragment(this)
    private val banners = AdFragment(this)
    private val account = AccountFragment(this, "admin", this)
    private val chat = ChatFragment(this)

    private val fm: FragmentManager = supportFragmentManager
    /**
     * Placeholder that is never added; onCreate replaces it with banners so the first hide()
     * targets a real fragment.
     */
    private var activeFragment: Fragment = Fragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved fragment state is not restored; the tab fragments are created and added anew below.
        super.onCreate(null)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_worker)
        SessionManager.getInstance().putExtra("firstRunApp", true)
        // Set before the listener is attached, so it triggers no callback, and the fragments are
        // added by hand below.
        binding.nav.selectedItemId = R.id.navBanners
        // myAds is added hidden up front, so it is already added when its tab is first chosen and
        // when onResume checks isAdded.
        fm.beginTransaction().add(R.id.frameLayout, myAds).hide(myAds).commit()
        fm.beginTransaction().hide(myAds).add(R.id.frameLayout, banners).commit()
        activeFragment = banners

        binding.menuFloat.setClickListener(object : FloatButtonView.ClickListener {
            override fun addAdvertise() {
                // Request codes 10 and 20 come back through onActivityResult.
                AddUserContentActivity.startActivity(this@EmployerMainActivity, 10)
                binding.menuFloat.close()
            }

            override fun addAdvertisement() {
                AddUserContentActivity.startActivity(this@EmployerMainActivity, 20)
                binding.menuFloat.close()
            }

        })
        // The POST_NOTIFICATIONS runtime permission exists only from API 33.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1
            )
        }

        binding.nav.setOnItemSelectedListener(this)

    }

    /**
     * All three flags are cleared first so that only the chosen tab's flag ends up true; the
     * account tab sets none. Returning true lets the bar mark the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        banners.activ = false
        chat.sendRequest = false
        myAds.update = false
        when (item.itemId) {
            R.id.navBanners -> {
                // Adding and showing are separate transactions; both commits are queued and run in
                // order.
                if (!banners.isAdded) fm.beginTransaction().add(
                        R.id.frameLayout, banners
                    ).commit()
                fm.beginTransaction().hide(activeFragment).show(banners).commit()
                banners.activ = true
                activeFragment = banners
            }

            R.id.navAdvertising -> {
                if (!myAds.isAdded) fm.beginTransaction().add(R.id.frameLayout, myAds).commit()
                fm.beginTransaction().hide(activeFragment).show(myAds).commit()
                activeFragment = myAds
                myAds.updateList()
                myAds.update = true
            }

            R.id.navSupport -> {
                // Opening support sets the unread count to zero and hides the badge.
                readMessage()
                if (!chat.isAdded) fm.beginTransaction().add(R.id.frameLayout, chat).commit()
                fm.beginTransaction().hide(activeFragment).show(chat).commit()
                activeFragment = chat
                chat.startRequest()
            }

            R.id.navAccount -> {
                if (!account.isAdded) fm.beginTransaction().add(
                        R.id.frameLayout, account
                    ).commit()
                fm.beginTransaction().hide(activeFragment).show(account).commit()
                activeFragment = account
            }
        }
        return true
    }

    private fun changeFragment() {
        // After 300 ms, setting selectedItemId fires onNavigationItemSelected, because the
        // listener is attached by then, and that shows myAds.
        Handler(Looper.myLooper()!!).postDelayed({
            binding.nav.selectedItemId = R.id.navAdvertising
        }, 300)
    }

    override fun onBackPressed() {
        // A float menu in state 1 is closed, and this back press goes no further.
        if (binding.menuFloat.state == 1) {
            binding.menuFloat.close()
            return
        }
        if (banners.isSearching) {
            banners.removeSearchBox()
            return
        }
        // Setting selectedItemId fires the listener, which hides the active fragment and shows
        // banners.
        if (binding.nav.selectedItemId != R.id.navBanners) {
            binding.nav.selectedItemId = R.id.navBanners
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.show(banners)
            fragmentTransaction.commit()
            return
        }
        // If the user has not rated, the dialog is shown and the activity stays open; a later back
        // press finishes it once isRate is true.
        if (cheekRate()) finish()
    }

    private fun setUnreadMessage() {
        // A positive count shows the badge with that number; zero or below hides it.
        if (SessionManager.getInstance().getInt("unread_message") > 0) {
            binding.txtUnreadMessage.setVisibility(View.VISIBLE)
            binding.txtUnreadMessage.setText(
                SessionManager.getInstance().getInt("unread_message").toString()
            )
        } else {
            binding.txtUnreadMessage.setVisibility(View.GONE)
        }
    }

    private fun readMessage() {
        SessionManager.getInstance().putExtra("unread_message", 0)
        setUnreadMessage()
    }

    private fun cheekRate(): Boolean {
        if (!SessionManager.getInstance().isRate) {
            DialogRate(this).show(supportFragmentManager, "")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Codes 10 and 20 come from the two float menu actions and are handled the same
                // way.
                10 -> {
                    changeFragment()
                }

                20 -> {
                    changeFragment()
                }

                // A null result intent with this code would throw at data!!.
                10001 -> banners.setFilterData(data!!)
                2020 -> banners.setProvince(data!!)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Calls the banners fragment's onResume directly on every activity resume, whether or not
        // that tab is visible.
        banners.onResume()
        if (account.isAdded) {
            // Only fragments already added are refreshed; chat and account are added lazily on
            // first selection.
            account.updateCredit()
        }
        if (myAds.isAdded) {
            myAds.updateList()
        }
        setUnreadMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        DbHelper().close()
    }

    override fun onOkInfo() {

    }

}
