/*
 * Hosts the employer's tabbed screen: five fragments are added once into one container, and the
 * bottom navigation bar switches between them by hiding the visible fragment and showing the
 * chosen one, so each tab keeps its state. activeFragment records which fragment is visible, and
 * every switch hides it first. Callbacks from the registration and account fragments open an ad
 * detail screen or rebuild fragments, and activity results are passed to the banners fragment.
 * Back presses go first to the registration form, then return to the banners tab, then show a
 * rating dialog or close the screen.
 */
package ir.ixviren.android.page.employer.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ir.ixviren.android.R
import ir.ixviren.android.dialog.DialogRate
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.page.ad.AdFragment
import ir.ixviren.android.page.employer.fragment.account.AccountFragment
import ir.ixviren.android.page.employer.fragment.advertisement_registration.page.AdvertisementRegistrationFragment
import ir.ixviren.android.page.employer.fragment.chat.page.ChatFragment
import ir.ixviren.android.page.employer.fragment.my_ads.page.MyAdsFragment
import ir.ixviren.android.page.employer.my_advertisement_view.page.MyAdvertisementViewActivity

class EmployerMainActivity : AppCompatActivity(),
        BottomNavigationView.OnNavigationItemSelectedListener, AdvertisementRegistrationFragment.OnClick, AccountFragment.OnListener {

    /**
     * The fragments are created with the activity and reused across tab switches; myAds and
     * advertisementRegistration are var because changeFragment and newAd replace them.
     */
    private var myAds = MyAdsFragment()
    private var banners = AdFragment(this)
    private var account = AccountFragment("admin", this)
    private var chat = ChatFragment(this)
    private var advertisementRegistration = AdvertisementRegistrationFragment(this,this)
    private val fm = supportFragmentManager

    /**
     * Placeholder until onCreate sets it to banners; each tab switch hides this fragment before
     * showing the next one.
     */
    private var activeFragment: Fragment = Fragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved fragment state is not restored; the tab fragments are created and added anew below.
        super.onCreate(null)
        setContentView(R.layout.activity_main_worker)

        val dbHelper = DbHelper()
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The !! throws if the stored resume has no mobile number.
        crashlytics.setUserId(dbHelper.userResume.mobile!!)
        SessionManager.getInstance().putExtra("firstRunApp", true)

        val bottomNavigationView: BottomNavigationView = findViewById(R.id.nav)
        // The listener is only attached at the end of onCreate, so this marks the tab as selected
        // without running onNavigationItemSelected.
        bottomNavigationView.selectedItemId = R.id.navBanners

        // Every tab except banners is added hidden, so only banners is visible at first and later
        // switches only change visibility.
        fm.beginTransaction().add(R.id.frameLayout, myAds).hide(myAds).commit()
        fm.beginTransaction().add(R.id.frameLayout, advertisementRegistration).hide(advertisementRegistration).commit()
        fm.beginTransaction().add(R.id.frameLayout, account).hide(account).commit()
        fm.beginTransaction().add(R.id.frameLayout, chat).hide(chat).commit()
        fm.beginTransaction().add(R.id.frameLayout, banners).commit()
        activeFragment = banners
        findViewById<BottomNavigationView>(R.id.nav).setOnNavigationItemSelectedListener(this)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Banners is deactivated and chat requests are stopped before every switch; the matching
        // branch turns them back on when its own tab is chosen.
        banners.setActiv(false)
        chat.setSendRequest(false)
        when (item.itemId) {
            R.id.navAdvertisementRegistration -> {
                fm.beginTransaction().hide(activeFragment).show(advertisementRegistration).commit()
                activeFragment = advertisementRegistration
            }
            R.id.navAdvertising -> {
                fm.beginTransaction().hide(activeFragment).show(myAds).commit()
                myAds.updateList()
                activeFragment = myAds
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
                banners.setActiv(true)
                activeFragment = banners
            }
        }
        // Returning true lets the bar mark the item as selected.
        return true
    }

    /**
     * Opens the detail screen for the given ad id, then swaps the ad list and registration
     * fragments for fresh instances: the new form is hidden and the new list is left showing.
     */
    override fun changeFragment(id: Int) {
        val intent = Intent(this, MyAdvertisementViewActivity::class.java)
        intent.putExtra("id", id)
        startActivity(intent)

        fm.beginTransaction()
                .remove(myAds)
                .remove(advertisementRegistration)
                .commit()

        myAds = MyAdsFragment()
        advertisementRegistration = AdvertisementRegistrationFragment(this,this)
        fm.beginTransaction()
                .remove(activeFragment)
                .add(R.id.frameLayout, advertisementRegistration)
                .hide(advertisementRegistration)
                .commit()
        activeFragment = advertisementRegistration
        fm.beginTransaction().add(R.id.frameLayout, myAds).commit()
        activeFragment = myAds
        val bottomNavigationView: BottomNavigationView = findViewById(R.id.nav)
        // The listener is attached here, so this runs onNavigationItemSelected for the ads tab,
        // which shows myAds and refreshes its list.
        bottomNavigationView.selectedItemId = R.id.navAdvertising
        // The list is refreshed a second time 2000 ms later.
        Handler().postDelayed({
            myAds.updateList()
        }, 2000)
    }

    /**
     * Swaps the registration fragment for a fresh one in a single transaction, giving an empty
     * form. The new fragment is added visible and becomes activeFragment.
     */
    override fun newAd() {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        transaction.detach(advertisementRegistration)
        transaction.attach(advertisementRegistration)
        transaction.hide(advertisementRegistration)
        transaction.remove(advertisementRegistration)

        advertisementRegistration = AdvertisementRegistrationFragment(this,this)
        transaction.add(R.id.frameLayout, advertisementRegistration).commit()
        activeFragment = advertisementRegistration
    }

    override fun onBackPressed() {
        // When checkStepCount returns true, the registration fragment has handled the back press,
        // so nothing else runs.
        if (advertisementRegistration.checkStepCount())
            return
        // From any other tab, back selects banners, and the listener then hides the current
        // fragment and shows banners.
        if (findViewById<BottomNavigationView>(R.id.nav).selectedItemId != R.id.navBanners) {
            findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navBanners
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

            transaction.show(banners)
            transaction.commit()
        } else {
            // On the banners tab, the rating dialog is shown until isRate is set; only after that
            // does back close the activity.
            if (!SessionManager.getInstance().isRate)
                DialogRate(this).show(supportFragmentManager, "")
            else
                finish()
        }
    }

    override fun onOkInfo() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are used only when they succeed, and are then routed by request code to the
        // banners fragment; the !! throws if a successful result carries no Intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001)
                banners.setFilterData(data!!)
            else if (requestCode == 2020)
                banners.setProvince(data!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // The banners fragment, the account credit and the ad list are refreshed each time the
        // activity comes back to the foreground, for example after the detail screen opened by
        // changeFragment closes.
        banners.onResume()
        account.updateCredit()
        myAds.updateList()
    }

    override fun onDestroy() {
        super.onDestroy()
        DbHelper().close()
    }
}
