package ir.ixviren.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.JsonParser
import ir.ixviren.android.activity.CallBackPaymentActivity
import ir.ixviren.android.activity.add_credit.AddCreditActivity
import ir.ixviren.android.activity.charge_resume.page.ChargeResumeActivity
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.factor.FactorActivity
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.transaction.page.TransactionActivity
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 10: paying for an ad (wallet, gateway), the result link, transactions, wallet charge, CV views. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    private lateinit var server: BackendServer
    private val mobile = "09127770001"
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = startBackend()
        // No billing app on this phone: its billing services can't be bound.
        shadowOf(app).declareActionUnbindable("ir.mservices.market.InAppBillingService.BIND")
        shadowOf(app).declareActionUnbindable("ir.cafebazaar.pardakht.InAppBillingService.BIND")
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another client of the same account (the backend's own endpoints, as a second device would call them). */
    private fun call(path: String, vararg fields: Pair<String, Any>): com.google.gson.JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
        val req = Request.Builder().url(server.baseUrl() + path).post(body)
            .header("x-mobile-token", server.issueToken(mobile, "admin")).build()
        OkHttpClient().newCall(req).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun newJobAd(title: String): Int =
        call("advertising/add", "title" to title, "sub_category_id" to 31, "city_id" to 101, "mobile" to mobile)
            .getAsJsonObject("data").get("id").asInt

    /** The employer opens the app: the start loads the session (credit, VIP offer) from the backend. */
    private fun openApp() {
        signIn(server, mobile, "admin")
        DbHelper().insertUserResume() // as the role choice left it on the first run
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity) != null }
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of every row of a list, each row bound as the list shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun rowTexts(list: RecyclerView): List<String> {
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val out = ArrayList<String>()
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is android.view.ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
            }
            walk(holder.itemView)
        }
        return out
    }

    private fun lastToast(): String =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: ""

    /** My ad → pay → options → factor. */
    private fun factorFor(adId: Int): FactorActivity {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java,
            Intent(app, MyAdvertisementViewActivity::class.java).putExtra("id", adId)).setup().get()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btnPayment).performClick()
        val payment = next(view, PaymentActivity::class.java)
        waitUntil {
            payment.findViewById<TextView>(R.id.txtNormal).text.isNotEmpty() &&
                payment.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE
        }
        assertTrue(visibleTexts(payment).contains("20000 تومان"))
        payment.findViewById<View>(R.id.btnOk).performClick()
        return next(payment, FactorActivity::class.java)
    }

    private fun statusShown(adId: Int): List<String> {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java,
            Intent(app, MyAdvertisementViewActivity::class.java).putExtra("id", adId)).setup().get()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        return visibleTexts(view)
    }

    @Test
    fun walletPaymentWithTheCreditTheTestGavePublishesTheAd() {
        val adId = newJobAd("استخدام حسابدار")
        server.addCredit(mobile, 20000)
        openApp()
        val factor = factorFor(adId)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioWallet).isChecked)
        assertTrue(visibleTexts(factor).contains("20,000 تومان"))
        factor.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { factor.isFinishing }
        assertEquals("پرداخت با موفقیت انجام شد", lastToast())
        assertEquals(0, server.credit(mobile))
        assertEquals(0, SessionManager.getInstance().getInt("credit"))
        assertTrue(statusShown(adId).contains("منتشر شده"))
    }

    @Test
    fun walletPaymentIsRefusedWithoutEnoughCredit() {
        val first = newJobAd("استخدام منشی")
        val second = newJobAd("استخدام راننده")
        // Too little credit: the factor offers only the gateway.
        server.addCredit(mobile, 10000)
        openApp()
        var factor = factorFor(first)
        assertFalse(factor.findViewById<View>(R.id.radioWallet).isEnabled)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioBankPortal).isChecked)

        // The app saw enough credit, but it was spent on another device meanwhile: the backend refuses.
        server.addCredit(mobile, 10000)
        openApp()
        assertEquals("success", call("payment/wallet", "ads_id" to second, "price" to 20000, "is_newAds" to 1)
            .getAsJsonObject("data").get("status").asString)
        factor = factorFor(first)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioWallet).isChecked)
        factor.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { lastToast() == "اعتبار شما کافی نمیباشد" }
        assertFalse(factor.isFinishing)
        assertTrue(factor.findViewById<View>(R.id.btnOk).isEnabled)
        assertEquals(0, server.credit(mobile))
        assertTrue(statusShown(first).contains("در انتظار پرداخت"))
    }

    @Test
    fun gatewayPaymentComesBackFailedAndTransactionsListTheAttempts() {
        val adId = newJobAd("استخدام طراح")
        openApp()
        val factor = factorFor(adId)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioBankPortal).isChecked)
        factor.findViewById<View>(R.id.btnOk).performClick()
        var browser: Intent? = null
        waitUntil { browser = shadowOf(factor).nextStartedActivity; browser != null }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)

        // The browser opens the gateway, which answers unpaid and sends the user back to the app.
        val page = OkHttpClient().newCall(Request.Builder().url(browser!!.data.toString()).build()).execute().use { it.body!!.string() }
        val link = Regex("ixviren\\.ir://[^\"]+").find(page)!!.value
        assertEquals("ixviren.ir://paymentresult?status=failed", link)
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        assertEquals(CallBackPaymentActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        val result = Robolectric.buildActivity(CallBackPaymentActivity::class.java, back).setup().get()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.linErrorPayment).visibility)
        assertEquals(View.GONE, result.findViewById<View>(R.id.linSuccessPayment).visibility)
        assertTrue(factor.isFinishing)
        assertTrue(statusShown(adId).contains("در انتظار پرداخت"))

        // A wallet payment of another ad, then the list of attempts.
        val paid = newJobAd("استخدام انباردار")
        server.addCredit(mobile, 20000)
        openApp()
        factorFor(paid).findViewById<View>(R.id.btnOk).performClick()
        waitUntil { server.credit(mobile) == 0 }
        val tx = Robolectric.buildActivity(TransactionActivity::class.java).setup().get()
        val list = tx.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        val texts = rowTexts(list)
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts.contains("تراکنش موفق"))
        assertTrue(texts.contains("تراکنش ناموفق"))
        assertEquals(2, texts.count { it == "20,000 تومان" })
        assertEquals(View.GONE, tx.findViewById<View>(R.id.txtEmpty).visibility)
    }

    @Test
    fun walletChargeNeedsAnAmountAndGoesToTheGateway() {
        openApp()
        val home = Robolectric.buildActivity(EmployerMainActivity::class.java).setup().get()
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav).selectedItemId = R.id.navAccount
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Charging needs the Myket app on the phone.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market" })
        home.findViewById<View>(R.id.btnAddCredit).performClick()
        val charge = next(home, AddCreditActivity::class.java)
        waitUntil { charge.findViewById<TextView>(R.id.txtAmount).text.toString() == "0 تومان" }

        charge.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("لطفا یک گزینه را انتخاب کنید", lastToast())
        assertEquals(null, shadowOf(charge).nextStartedActivity)

        val rows = charge.findViewById<RecyclerView>(R.id.recAddCredit)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        charge.findViewById<View>(R.id.btnOk).performClick()
        var browser: Intent? = null
        waitUntil { browser = shadowOf(charge).nextStartedActivity; browser != null }
        val page = OkHttpClient().newCall(Request.Builder().url(browser!!.data.toString()).build()).execute().use { it.body!!.string() }
        assertTrue(page.contains("5000"))
        assertTrue(page.contains("ixviren.ir://chargeresult?status=failed"))
        assertEquals(0, server.credit(mobile))
    }

    @Test
    fun chargeResumeShowsThePriceRowsAndNeedsTheTerms() {
        val adId = newJobAd("استخدام کارمند")
        openApp()
        val screen = Robolectric.buildActivity(ChargeResumeActivity::class.java,
            Intent(app, ChargeResumeActivity::class.java).putExtra("categoryId", 31).putExtra("adId", adId)).setup().get()
        waitUntil { screen.findViewById<View>(R.id.btnPayment).visibility == View.VISIBLE }
        assertEquals("1 رزومه × 5,000 = ", screen.findViewById<TextView>(R.id.txt1).text.toString())
        assertEquals("5,000 تومان", screen.findViewById<TextView>(R.id.txt2).text.toString())
        assertEquals("بدون تخفیف", screen.findViewById<TextView>(R.id.txt3).text.toString())

        screen.findViewById<View>(R.id.btnPayment).performClick()
        assertEquals("لطفا تیک شرایط خرید رزومه را بزنید", lastToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked = true
        screen.findViewById<View>(R.id.btnPayment).performClick()
        val factor = shadowOf(screen).nextStartedActivity
        assertEquals(FactorActivity::class.java.name, factor.component!!.className)
        assertEquals(adId, factor.getIntExtra("id", 0))
    }
}
