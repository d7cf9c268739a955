/*
 * Hosts one of two employer fragments, chosen by a request code that also serves as the
 * startActivityForResult code, and relays their callbacks. When a fragment reports completion, the
 * caller gets RESULT_OK back. OK results carrying an imgUri extra go to the add-advertise
 * fragment. Back is first offered to the registration fragment's step handling. The fragments take
 * the activity as their listener, so the same constructor calls are used both for fresh instances
 * and for ones restored after recreation.
 */
package ir.ixviren.android.activity.add_user_content

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.advertise.add.page.AdvertiseAddFragment
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.page.AdvertisementRegistrationFragment
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity

class AddUserContentActivity : AppCompatActivity(), AdvertisementRegistrationFragment.OnClick,
    AdvertiseAddFragment.OnSaveAdvertiseListener {

    private var advertiseAddFragment: AdvertiseAddFragment? = null
    private var advertisementRegistration: AdvertisementRegistrationFragment? = null
    /**
     * Set by loadFragment so that the next Back press pops the stacked fragment without asking the
     * registration fragment about steps.
     */
    var isLoadMoreFragment = false
    /**
     * REGISTER_ADVERTISE (10), REGISTER_ADVERTISEMENT (20), or -1 when the extra is absent. With
     * -1, initFragment finishes the activity.
     */
    var requestFragment: Int? = null


    companion object {
        const val FRAGMENT_REQUEST = "fragment"
        const val REGISTER_ADVERTISE = 10
        const val REGISTER_ADVERTISEMENT = 20
        fun startActivity(context: AppCompatActivity, requestFragment: Int) {
            val intent = Intent(context, AddUserContentActivity::class.java)
            intent.putExtra(FRAGMENT_REQUEST, requestFragment)
            context.startActivityForResult(intent, requestFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored fragments are rebuilt with this activity, as initFragment builds them.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = when (className) {
                AdvertiseAddFragment::class.java.name -> AdvertiseAddFragment(this@AddUserContentActivity, this@AddUserContentActivity)
                AdvertisementRegistrationFragment::class.java.name ->
                    AdvertisementRegistrationFragment(this@AddUserContentActivity, this@AddUserContentActivity)
                else -> super.instantiate(classLoader, className)
            }
        }
        // The factory has to be in place before super.onCreate, because that call restores saved
        // fragments through it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_user_content)

        requestFragment = intent.getIntExtra(FRAGMENT_REQUEST, -1)
        // After recreation the fragment manager has already re-added the fragment, so only the
        // references are looked up again.
        if (savedInstanceState == null) {
            initFragment()
        } else {
            advertiseAddFragment = supportFragmentManager.fragments
                .filterIsInstance<AdvertiseAddFragment>().firstOrNull()
            advertisementRegistration = supportFragmentManager.fragments
                .filterIsInstance<AdvertisementRegistrationFragment>().firstOrNull()
        }
    }

    private fun initFragment() {
        when (requestFragment) {
            REGISTER_ADVERTISE -> {
                advertiseAddFragment = AdvertiseAddFragment(this, this@AddUserContentActivity)
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, advertiseAddFragment!!)
                    .commit()
            }

            REGISTER_ADVERTISEMENT -> {
                advertisementRegistration =
                    AdvertisementRegistrationFragment(this, this@AddUserContentActivity)
                supportFragmentManager.beginTransaction()
                    .add(R.id.container, advertisementRegistration!!)
                    .commit()
            }

            else -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any OK result is handled here whatever its requestCode. The path comes from the imgUri
        // extra and goes to the add fragment only if one exists.
        if (resultCode == RESULT_OK) {
            val bundle = data?.extras
            val imgPath = bundle?.getString("imgUri")
            val imgUri = Uri.parse(imgPath)

            advertiseAddFragment?.addToUploadImage(imgUri)
        }
    }


    override fun onBackPressed() {
        if (!isLoadMoreFragment) {
            // True means the fragment consumed Back itself. Null, which happens when no
            // registration fragment exists, and false both fall through to the default handling.
            val r = advertisementRegistration?.checkStepCount()
            if (r == true) {
                return
            }
        } else {
            isLoadMoreFragment = false
        }

        super.onBackPressed()
    }


    /**
     * Opens the view screen for the saved item's id, then reports RESULT_OK to the caller and
     * closes.
     */
    override fun changeFragment(id: Int) {
        val intent = Intent(this, MyAdvertisementViewActivity::class.java)
        intent.putExtra("id", id)
        startActivity(intent)

        setResult(RESULT_OK)
        finish()
    }

    /**
     * In one transaction, the current registration fragment is reattached and hidden, and a fresh
     * instance replaces the frameLayout content so a new ad can start. Does nothing without a
     * registration fragment.
     */
    override fun newAd() {
        advertisementRegistration?.let {
            supportFragmentManager.beginTransaction().run {
                this.detach(advertisementRegistration!!)
                this.attach(advertisementRegistration!!)
                this.hide(advertisementRegistration!!)

                advertisementRegistration = AdvertisementRegistrationFragment(
                    this@AddUserContentActivity,
                    this@AddUserContentActivity
                )

                this.replace(R.id.frameLayout, advertisementRegistration!!)
                    .commit()
            }
        }
    }

    /**
     * The fragment goes on the back stack, so the next Back removes it.
     */
    fun loadFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.container, fragment)
        ft.addToBackStack("")
        isLoadMoreFragment = true
        ft.commit()
    }

    override fun onChangeFragment() {
        setResult(RESULT_OK)
        finish()
    }
}
