/*
 * Robolectric tests drive the employer's site-ad flow against a backend started fresh for each
 * test. setUp signs in, runs the splash screen and drains every queued start, so each test sees
 * only the intents it triggers. The tests open screens by taking the intent a click queued and
 * building that activity by hand. They answer picture requests through pick, wait on the server's
 * image count or on views turning visible, and read results from toasts, texts, adapters and
 * started intents. postSiteAd builds an ad straight through ApiClient, so the edit and worker-feed
 * tests skip the form.
 */
package ir.ixviren.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.canhub.cropper.CropImageView
import ir.ixviren.android.activity.ad.AdFragment
import ir.ixviren.android.activity.add_user_content.AddUserContentActivity
import ir.ixviren.android.activity.edit_site_ad.page.EditSiteAdActivity
import ir.ixviren.android.activity.employer.fragment.my_ads.page.MyAdsFragment
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.my_site_ad_view.page.MySiteAdViewActivity
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.activity.site_ad_view.page.SiteAdActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.adapter.AdapterCallInfo
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.helper.DbHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import ir.ixviren.android.activity.employer.fragment.advertise.adapter.SelectImageAdapter
import ir.ixviren.android.activity.employer.fragment.advertise.add.page.AdvertiseAddFragment
import ir.ixviren.android.model.SelectedFile
import ir.ixviren.android.widget.SampleCustomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The employer posts a site ad with uploaded pictures, views and deletes it. */
@RunWith(RobolectricTestRunner::class)
class SiteAdJobsTest {
    /**
     * Assigned in setUp before every test and stopped in tearDown; tests read imageCount and call
     * setAdStatus on it.
     */
    private lateinit var server: BackendServer
    /**
     * One number used for sign-in, the form's contact row and the contact items in postSiteAd. The
     * WhatsApp link checked at the end is this number with its leading 0 replaced by +98.
     */
    private val mobile = "09127770002"
    /**
     * A getter, so each use fetches the current application context instead of holding one.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The backend must be running before signIn, which takes it as an argument.
        server = startBackend()
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.CAMERA)
        signIn(server, mobile, "admin")
        DbHelper().insertUserResume() // as the role choice left it on the first run
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash may start its next screen from itself or from the application context, so
        // both queues are checked.
        waitUntil { (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity) != null }
        // nextStartedActivity removes the intent it returns, so this loop empties the queue. Later
        // nextStartedActivity calls in a test then return only the starts that test caused.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    @After
    fun tearDown() {
        // Runs after each test, including failed ones, so no backend is left running.
        server.stop()
    }

    /**
     * Advances the main looper's clock by 500 ms and runs every task that falls due. Clicks are
     * wrapped in it so posted work, dialogs and list layouts settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))

    /**
     * Depth-first search that checks the root before its children and returns the first match, or
     * null. A parent that matches is returned ahead of a matching child.
     */
    private fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the row (or button) that shows [text] inside [root]. */
    private fun tap(root: View, text: String) {
        idle()
        // isShown needs the view and all its ancestors to be visible. The text must match exactly,
        // so a trailing space counts.
        var v: View? = find(root) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on screen")
        // Rows often put the click listener on a container rather than on the label, so this
        // climbs to the nearest clickable ancestor. If none exists, v ends up null and the !!
        // below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /**
     * Takes the DialogFragment added last to the given manager. It throws if there is none, or if
     * its dialog or window is null. A dialog shown by a fragment lives in that fragment's child
     * manager, which is then passed explicitly.
     */
    private fun dialogView(activity: AppCompatActivity, fm: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): View =
        (fm.fragments.last { it is DialogFragment } as DialogFragment).dialog!!.window!!.decorView

    /**
     * Writes a 40×30 JPEG of one solid colour to the cache directory, replacing any file of the
     * same name. Different colours give the pictures different contents.
     */
    private fun picture(name: String, rgb: Int): File {
        val img = BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 40) for (y in 0 until 30) img.setRGB(x, y, rgb)
        val f = File(app.cacheDir, name)
        ImageIO.write(img, "jpg", f)
        return f
    }

    /** The picker (widget.SampleCustomActivity) answers with the picture's imgUri. */
    private fun pick(activity: Activity, file: File) {
        // The pending for-result start, whose intent must be handed back to receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        // The same start also sits in the plain started queue. Popping it keeps later
        // nextStartedActivity checks, such as the payment check, from returning this picker.
        shadowOf(activity).nextStartedActivity
        assertEquals("ir.ixviren.android.widget.SampleCustomActivity", started.intent.component!!.className)
        // receiveResult finds the request code of the matching start and delivers RESULT_OK with
        // the picked file's Uri string under the imgUri extra.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("imgUri", Uri.fromFile(file).toString()))
    }

    /** The picker itself: it shows the cropper's view, asks for an image and returns a copy of the one picked. */
    @Test
    fun pickerReturnsACopyOfThePickedImage() {
        // Building the picker through setup starts its content request, which is read next.
        val picker = Robolectric.buildActivity(SampleCustomActivity::class.java).setup().get()
        assertTrue(picker.findViewById<View>(R.id.cropImageView) is CropImageView)
        val request = shadowOf(picker).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = picture("gallery.jpg", 0x3366cc)
        // Replies as a gallery would, with the file's Uri as the result data.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val copy = File(Uri.parse(shadowOf(picker).resultIntent.getStringExtra("imgUri")).path!!)
        // The returned path must point to a different file whose bytes equal the source's.
        assertTrue(copy != file && copy.readBytes().contentEquals(file.readBytes()))
    }

    /** Home's add button → the site-ad form, loaded. */
    private fun openForm(): AddUserContentActivity {
        // Tapping the floating menu's main button opens it, and its left item starts the form for
        // a result.
        val home = Robolectric.buildActivity(EmployerMainActivity::class.java).setup().get()
        val menu = home.findViewById<View>(R.id.menuFloat)
        menu.findViewById<View>(R.id.main).performClick()
        menu.findViewById<View>(R.id.left).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).nextStartedActivity
        // Robolectric does not launch the started activity, so the form is built from the captured
        // intent. Waiting for mainLayout means its loading has finished.
        val form = Robolectric.buildActivity(AddUserContentActivity::class.java, started.intent).setup().get()
        waitUntil { form.findViewById<View>(R.id.mainLayout)?.visibility == View.VISIBLE }
        return form
    }

    private fun chooseCategoryAndCity(form: AddUserContentActivity) {
        // The form's own fragment; the category sheet is shown through its child manager, hence
        // the second argument below.
        val fragment = form.supportFragmentManager.fragments.first()
        form.findViewById<View>(R.id.selectCategory).performClick()
        idle()
        val sheet = dialogView(form, fragment.childFragmentManager)
        // The two rows are tapped in turn; the asserted title joins them with " - " and ends with
        // a space.
        tap(sheet, "آموزش")
        tap(sheet, "معلم")
        sheet.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertEquals("آموزش - معلم ", form.findViewById<TextView>(R.id.categoryTitle).text.toString())

        form.findViewById<View>(R.id.selectCity).performClick()
        idle()
        // The city picker is taken as the activity's last fragment and read through requireView,
        // not dialogView.
        val city = form.supportFragmentManager.fragments.last().requireView()
        // The same label is tapped twice. tap idles before and after each tap, so the list may be
        // refreshed between taps, and the title then shows the label twice.
        tap(city.findViewById(R.id.recyclerView), "تهران")
        tap(city.findViewById(R.id.recyclerView), "تهران")
        city.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertEquals("تهران - تهران", form.findViewById<TextView>(R.id.cityTitle).text.toString())
    }

    @Test
    fun siteAdFormGoesOnAfterTheScreenTurns() {
        val home = Robolectric.buildActivity(EmployerMainActivity::class.java).setup().get()
        val menu = home.findViewById<View>(R.id.menuFloat)
        menu.findViewById<View>(R.id.main).performClick()
        menu.findViewById<View>(R.id.left).performClick()
        val form = Robolectric.buildActivity(AddUserContentActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup()
        waitUntil { form.get().findViewById<View>(R.id.mainLayout)?.visibility == View.VISIBLE }
        // recreate destroys the form and builds a new instance through a configuration change.
        // Both waits read through form.get() so they reach the current instance.
        form.recreate()
        waitUntil { form.get().findViewById<View>(R.id.mainLayout)?.visibility == View.VISIBLE }
        // Exactly one fragment after recreation: the restored form must not gain a second copy.
        assertEquals(1, form.get().supportFragmentManager.fragments.size)
        chooseCategoryAndCity(form.get())
    }

    @Test
    fun siteAdWithTwoPicturesIsStoredAndListedInMyAds() {
        val form = openForm()
        chooseCategoryAndCity(form)

        // The no-picture check.
        form.findViewById<View>(R.id.btnOk).performClick()
        // Saving with no main picture stops at this toast before any upload or save.
        assertEquals("افزودن تصویر اصلی الزامی است", lastToast())

        val main = picture("main.jpg", 0x3366cc)
        val second = picture("second.jpg", 0xcc6633)
        // A baseline, so the waits check for one and two new uploads instead of an absolute count.
        val uploaded = server.imageCount()
        form.findViewById<View>(R.id.linSelectImgOriginal).performClick()
        pick(form, main)
        // Both conditions are required: the server stored the file, and the fragment recorded a
        // positive id for it.
        waitUntil { server.imageCount() == uploaded + 1 && (form.supportFragmentManager.fragments.first() as AdvertiseAddFragment).originalImgId > 0 }
        val grid = form.findViewById<RecyclerView>(R.id.imageList)
        idle()
        // Position 0 of the grid is the cell that starts a second pick.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick(form, second)
        waitUntil {
            server.imageCount() == uploaded + 2 &&
                (grid.adapter as SelectImageAdapter).getFiles().filterNotNull().let { f -> f.size == 1 && f.all { it.status == SelectedFile.FINAL_STATUS } }
        }

        form.findViewById<View>(R.id.selectContact).performClick()
        idle()
        val contact = dialogView(form)
        // Typed into the contact dialog's input, then added with btnAdd.
        contact.findViewById<EditText>(R.id.edtInput).setText("09127770002")
        contact.findViewById<View>(R.id.btnAdd).performClick()
        idle()
        form.findViewById<EditText>(R.id.edtTitle).setText("کلاس زبان آیلتس")
        form.findViewById<EditText>(R.id.edtDesc).setText("دوره فشرده با استاد مجرب")
        form.findViewById<View>(R.id.btnOk).performClick()

        var payment: Intent? = null
        // The payment start follows an asynchronous save, so the lambda polls the queue and keeps
        // the first intent it finds.
        waitUntil { payment = shadowOf(form).nextStartedActivity; payment != null }
        assertEquals(PaymentActivity::class.java.name, payment!!.component!!.className)
        assertTrue(payment!!.getBooleanExtra("isSiteAd", false))
        assertTrue(form.isFinishing)

        // The ad as stored: both pictures, served back by the backend.
        val adId = payment!!.getIntExtra("id", 0)
        val view = Robolectric.buildActivity(MySiteAdViewActivity::class.java,
            Intent(app, MySiteAdViewActivity::class.java).putExtra("id", adId)).setup().get()
        // linBottom turning visible marks the loaded ad.
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        val texts = visibleTexts(view)
        assertTrue(texts.contains("کلاس زبان آیلتس"))
        assertTrue(texts.contains("در انتظار پرداخت"))
        val slider = view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.slider)
        // Two slides: the main picture plus the second one.
        assertEquals(2, slider.adapter!!.count)

        // Listed in My ads.
        val home = Robolectric.buildActivity(EmployerMainActivity::class.java).setup().get()
        // Setting selectedItemId switches the bottom navigation to the ads tab, which adds
        // MyAdsFragment.
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav).selectedItemId = R.id.navAdvertising
        val myAds = home.supportFragmentManager.fragments.first { it is MyAdsFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { myAds.adapter?.itemCount == 1 }
        // The row is created and bound by hand, so its text can be checked without waiting for a
        // layout pass.
        val row = myAds.adapter!!.createViewHolder(myAds, myAds.adapter!!.getItemViewType(0))
        @Suppress("UNCHECKED_CAST")
        (myAds.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 0)
        assertTrue(find(row.itemView) { it is TextView && it.text.toString() == "کلاس زبان آیلتس" } != null)

        // Delete: the screen closes and the backend keeps the ad as deleted.
        view.findViewById<View>(R.id.delete).performClick()
        idle()
        dialogView(view).findViewById<View>(R.id.btnOk).performClick()
        // Confirming the delete closes the viewer.
        waitUntil { view.isFinishing }
        val deleted = Robolectric.buildActivity(MySiteAdViewActivity::class.java,
            Intent(app, MySiteAdViewActivity::class.java).putExtra("id", adId)).setup().get()
        // A deleted ad keeps linBottom GONE, so this wait uses mainLayout.
        waitUntil { deleted.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertTrue(visibleTexts(deleted).contains("حذف شده"))
        assertEquals(View.GONE, deleted.findViewById<View>(R.id.linBottom).visibility)
    }

    /** A site ad as the add form stores it (its own test above): pictures uploaded, then the ad; returns its id. */
    private fun postSiteAd(title: String, vararg pictures: File): Int {
        val api = ApiClient.getClient()
        val ids = HashMap<String, Long>()
        pictures.forEachIndexed { i, f ->
            val part = MultipartBody.Part.createFormData("imageFiles", f.name, f.asRequestBody("image/jpeg".toMediaType()))
            val up = api.insertImage(part, "1".toRequestBody(), (if (i == 0) "1" else "0").toRequestBody()).execute()
            ids["image_ids[$i]"] = up.body()!!.data!!.data!!.image.id.toLong()
        }
        val saved = api.addAdvertise(title, "دوره فشرده با استاد مجرب", 511, ids,
            mapOf("items[0][id]" to "1", "items[0][value]" to mobile, "items[1][id]" to "5", "items[1][value]" to mobile), 101).execute()
        return saved.body()!!.data!!.data!!.id!!
    }

    @Test
    fun editRemovesAPictureReplacesTheMainOneAndSavesTheNewTitle() {
        // Starts from an ad with two pictures, the first as main.
        val adId = postSiteAd("کلاس نقاشی کودکان", picture("a.jpg", 0x3366cc), picture("b.jpg", 0xcc6633))
        val viewer = Robolectric.buildActivity(MySiteAdViewActivity::class.java,
            Intent(app, MySiteAdViewActivity::class.java).putExtra("id", adId)).setup()
        val view = viewer.get()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        val slider = view.findViewById<androidx.viewpager.widget.ViewPager>(R.id.slider)
        assertEquals(2, slider.adapter!!.count)

        view.findViewById<View>(R.id.btnEdit).performClick()
        // The edit screen is started for a result; its intent carries the ad over.
        val started = shadowOf(view).nextStartedActivityForResult
        assertEquals(EditSiteAdActivity::class.java.name, started.intent.component!!.className)
        val edit = Robolectric.buildActivity(EditSiteAdActivity::class.java, started.intent).setup().get()
        waitUntil { edit.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        val title = edit.findViewById<EditText>(R.id.edtTitle)
        assertEquals("کلاس نقاشی کودکان", title.text.toString())

        // The second picture sits in the grid (plus the add slot); its preview's delete removes it.
        val grid = edit.findViewById<RecyclerView>(R.id.imageList)
        // Two cells: the second picture plus the add slot.
        assertEquals(2, grid.adapter!!.itemCount)
        idle()
        // The picture's uploadImage view opens a preview dialog whose btnDelete removes it,
        // leaving only the add slot.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.uploadImage).performClick()
        idle()
        dialogView(edit).findViewById<View>(R.id.btnDelete).performClick()
        idle()
        assertEquals(1, grid.adapter!!.itemCount)

        // The main picture removed: saving asks for one, then a new one is uploaded in its place.
        edit.findViewById<View>(R.id.linImgOriginal).performClick()
        idle()
        dialogView(edit).findViewById<View>(R.id.btnDelete).performClick()
        idle()
        // With the main picture removed, its pick button shows again, and saving is refused with a
        // toast.
        assertEquals(View.VISIBLE, edit.findViewById<View>(R.id.linSelectImgOriginal).visibility)
        edit.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("لطفا تصویر را انتخاب کنید", lastToast())
        var uploaded = false
        // onChanged fires only on a full data-set change. The flag together with the image count
        // marks the replacement upload as done.
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { uploaded = true }
        })
        val images = server.imageCount()
        edit.findViewById<View>(R.id.linSelectImgOriginal).performClick()
        pick(edit, picture("c.jpg", 0x33cc66))
        waitUntil { uploaded && server.imageCount() == images + 1 }

        title.setText("کلاس نقاشی و طراحی کودکان")
        edit.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { edit.isFinishing }

        // Back on the ad: it reloads with the new title and one picture.
        viewer.pause().resume()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        assertTrue(visibleTexts(view).contains("کلاس نقاشی و طراحی کودکان"))
        // One slide: the removed second picture is gone and the new main picture remains.
        assertEquals(1, slider.adapter!!.count)
    }

    @Test
    fun publishedSiteAdShowsInTheWorkersFeedAndOpensItsPage() {
        val adId = postSiteAd("آموزش شنا در تابستان", picture("swim.jpg", 0x2288ee))
        // The status value is set directly on the server; the test then expects the ad in the
        // worker's feed.
        server.setAdStatus(adId, 14)

        val worker = "09130000001"
        signIn(server, worker, "user")
        // Points the stored user row at the worker, so the splash below routes to
        // WorkerMainActivity.
        DbHelper().updateUserResume("user_mobile", worker)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        waitUntil { next = shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
        assertEquals(WorkerMainActivity::class.java.name, next!!.component!!.className)
        val host = Robolectric.buildActivity(WorkerMainActivity::class.java, next).setup().get()

        val feed = host.supportFragmentManager.fragments.filterIsInstance<AdFragment>().first().requireView()
        val rv = feed.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter != null && rv.visibility == View.VISIBLE }
        // The first adapter shown is remembered; tapping allAd must install a different instance.
        val vip = rv.adapter
        feed.findViewById<View>(R.id.allAd).performClick()
        waitUntil { rv.adapter != null && rv.adapter !== vip && rv.visibility == View.VISIBLE }
        val all = rv.adapter as AdapterAdvertising
        // Scrolls to the last row, then waits until the adapter's list holds the new ad.
        rv.scrollToPosition(all.itemCount - 1)
        waitUntil { all.list.any { it.id == adId } }
        val pos = all.list.indexOfFirst { it.id == adId }
        // Site ads use view type 1 in this adapter.
        assertEquals(1, all.getItemViewType(pos))

        rv.scrollToPosition(pos)
        waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val opened = shadowOf(host).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(SiteAdActivity::class.java.name, opened.component!!.className)
        val site = Robolectric.buildActivity(SiteAdActivity::class.java, opened).setup().get()
        waitUntil { site.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertTrue(visibleTexts(site).contains("آموزش شنا در تابستان"))

        // The contact sheet, opened a second time, still lists one SMS row; WhatsApp opens the number.
        repeat(2) { site.findViewById<View>(R.id.btnCallInfo).performClick(); idle() }
        val contacts = (site.supportFragmentManager.fragments.last { it is DialogFragment } as DialogFragment)
            .requireView().findViewById<RecyclerView>(R.id.recCallItem)
        val items = (contacts.adapter as AdapterCallInfo).list
        assertEquals(1, items.count { it.type == "sms" })
        // rows gives the list's row views, indexed like the adapter's list, so the WhatsApp item's
        // index selects its row.
        rows(contacts)[items.indexOfFirst { it.type == "whatsapp" }].performClick()
        assertEquals("https://wa.me/+989127770002", shadowOf(site).nextStartedActivity.dataString)
    }
}
