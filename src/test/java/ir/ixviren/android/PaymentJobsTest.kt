/*
 * Runs the employer's paid features under Robolectric against a local backend created for each
 * test. The features are paying for an ad from the wallet or through a gateway, the options
 * screen's prices, the result links, the transaction list, wallet charging and buying CV views.
 * Ads and other-device actions go through call, which posts straight to the backend with a token
 * for the same account. openApp then signs in and runs the splash screen so the session holds the
 * current credit and prices. Screens are chained by building each activity from the intent the
 * previous one started. Outcomes are checked in the backend's credit, in the ad's status on its
 * view screen and in the toasts.
 */
package ir.ixviren.android

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Binder
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Paying for an ad (wallet, gateway), the result link, transactions, wallet charge, CV views. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    /**
     * A new backend for each test, so credit, ads and transactions start from the seed every time.
     */
    private lateinit var server: BackendServer
    private val mobile = "09127770001"
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        server = startBackend()
        // No Bazaar app on this phone: its billing service can't be bound.
        shadowOf(app).declareActionUnbindable("ir.cafebazaar.pardakht.InAppBillingService.BIND")
        // Granted up front, so showing notifications does not depend on a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** Another client of the same account (the backend's own endpoints, as a second device would call them). */
    private fun call(path: String, vararg fields: Pair<String, Any>): com.google.gson.JsonObject {
        // Every value is sent as its string form in a form-encoded body.
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second.toString()) } }.build()
        val req = Request.Builder().url(server.baseUrl() + path).post(body)
            .header("x-mobile-token", server.issueToken(mobile, "admin")).build()
        // The response is parsed as a JSON object and closed after reading. A missing body throws.
        OkHttpClient().newCall(req).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Creates an ad in sub-category 31 and city 101 for the test's mobile, and returns its id from
     * the "data" object.
     */
    private fun newJobAd(title: String): Int =
        call("advertising/add", "title" to title, "sub_category_id" to 31, "city_id" to 101, "mobile" to mobile)
            .getAsJsonObject("data").get("id").asInt

    /**
     * The employer opens the app: the start loads the session (credit, VIP offer) from the backend.
     * Without [myketBilling] no billing app's service can be bound on this phone.
     */
    private fun openApp(myketBilling: Boolean = false) {
        val bind = Intent("ir.mservices.market.InAppBillingService.BIND").setPackage("ir.mservices.market")
        if (myketBilling) {
            // Installs the billing app's package and binds its service intent to a plain Binder,
            // so binding succeeds. Otherwise the bind action is declared unbindable.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market" })
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                ComponentName("ir.mservices.market", "ir.mservices.market.InAppBillingService"), Binder())
        } else {
            shadowOf(app).declareActionUnbindable(bind.action)
        }
        signIn(server, mobile, "admin")
        // The local resume row that the role choice writes on a first run.
        DbHelper().insertUserResume() // as the role choice left it on the first run
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash may start its next screen either through itself or through the application.
        // Either one shows that start-up has finished.
        waitUntil { (shadowOf(splash).nextStartedActivity ?: shadowOf(app).nextStartedActivity) != null }
        // Empties the application's queue, so a later next or nextStartedActivity reads only
        // intents from the test's own steps.
        while (shadowOf(app).nextStartedActivity != null) continue
    }

    /**
     * Takes the next intent the given activity started, checks which screen it targets and builds
     * that screen from it.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of every row of a list, each row bound as the list shows it. */
    @Suppress("UNCHECKED_CAST")
    private fun rowTexts(list: RecyclerView): List<String> {
        // The unchecked cast lets holders be created and bound by hand. Each position gets its own
        // holder whether or not the list has laid it out.
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val out = ArrayList<String>()
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            fun walk(v: View) {
                // Hidden views and everything under them are skipped, so only texts a user could
                // see are collected.
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
                if (v is android.view.ViewGroup) for (c in 0 until v.childCount) walk(v.getChildAt(c))
            }
            walk(holder.itemView)
        }
        return out
    }

    /** My ad → pay → options → factor. */
    private fun factorFor(adId: Int): FactorActivity {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java,
            Intent(app, MyAdvertisementViewActivity::class.java).putExtra("id", adId)).setup().get()
        // The bottom bar with the pay button shows once the ad has loaded.
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btnPayment).performClick()
        val payment = next(view, PaymentActivity::class.java)
        // The options screen is ready once the new-ad price text is filled in and the main layout
        // is visible.
        waitUntil {
            payment.findViewById<TextView>(R.id.txtNormal).text.isNotEmpty() &&
                payment.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE
        }
        // The new-ad charge is 20000, and the pay button then orders it with the defaults.
        assertTrue(visibleTexts(payment).contains("20000 تومان"))
        payment.findViewById<View>(R.id.btnOk).performClick()
        return next(payment, FactorActivity::class.java)
    }

    /** My ad → pay: the options screen once the prices and the VIP price have come. */
    private fun paymentFor(adId: Int): ActivityController<PaymentActivity> {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java,
            Intent(app, MyAdvertisementViewActivity::class.java).putExtra("id", adId)).setup().get()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.btnPayment).performClick()
        val intent = shadowOf(view).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, intent.component!!.className)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup()
        // Waits for the ladder price as well, because these tests tick the ladder and the other
        // extras.
        waitUntil {
            payment.get().findViewById<TextView>(R.id.txtLadder).text.isNotEmpty() &&
                payment.get().findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE
        }
        return payment
    }

    /** Pay on the options screen: the factor it opens (then back to the options), or null. */
    private fun order(payment: ActivityController<PaymentActivity>): Intent? {
        payment.get().findViewById<View>(R.id.btnOk).performClick()
        // Null when the options screen refuses to pay, for example with nothing ticked. In that
        // case it only shows a toast.
        val factor = shadowOf(payment.get()).nextStartedActivity ?: return null
        assertEquals(FactorActivity::class.java.name, factor.component!!.className)
        // Pausing and resuming puts the options screen back in front, as after returning from the
        // factor, so the same screen can be ordered again with other ticks.
        payment.pause().resume()
        return factor
    }

    /**
     * The total the factor shows for the ordered intent, in its formatted form.
     */
    private fun factorTotal(order: Intent): String =
        Robolectric.buildActivity(FactorActivity::class.java, order).setup().get().findViewById<TextView>(R.id.txtPrice).text.toString()

    private fun statusShown(adId: Int): List<String> {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java,
            Intent(app, MyAdvertisementViewActivity::class.java).putExtra("id", adId)).setup().get()
        waitUntil { view.findViewById<View>(R.id.linBottom).visibility == View.VISIBLE }
        // The ad's status text is among the visible texts of its view screen.
        return visibleTexts(view)
    }

    @Test
    fun walletPaymentWithTheCreditTheTestGavePublishesTheAd() {
        val adId = newJobAd("استخدام حسابدار")
        // Exactly the 20000 new-ad charge, so the wallet is enough and is chosen by default.
        server.addCredit(mobile, 20000)
        openApp()
        val factor = factorFor(adId)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioWallet).isChecked)
        assertTrue(visibleTexts(factor).contains("20,000 تومان"))
        factor.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { factor.isFinishing }
        assertEquals("پرداخت با موفقیت انجام شد", lastToast())
        // After paying, both the backend and the session hold 0 credit, and the ad shows as
        // published.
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
        // Another device spends the 20000 on the second ad, so the backend holds 0 while the app
        // still sees 20000.
        assertEquals("success", call("payment/wallet", "ads_id" to second, "price" to 20000, "is_newAds" to 1)
            .getAsJsonObject("data").get("status").asString)
        factor = factorFor(first)
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioWallet).isChecked)
        factor.findViewById<View>(R.id.btnOk).performClick()
        // The backend's refusal shows as a toast. The factor stays open with its button enabled,
        // and the first ad still waits for payment.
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
        // With no credit, the factor starts on the gateway, and paying opens the gateway page in a
        // browser view intent.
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
        // The manifest must route the link's scheme to the result screen.
        assertEquals(CallBackPaymentActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        // The failed status shows the error panel and closes the factor. The ad stays unpaid.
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
        // The backend's credit reaching 0 shows that the wallet payment of the second ad went
        // through.
        waitUntil { server.credit(mobile) == 0 }
        val tx = Robolectric.buildActivity(TransactionActivity::class.java).setup().get()
        val list = tx.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null }
        val texts = rowTexts(list)
        // Two rows, one for the failed gateway attempt and one for the successful wallet payment,
        // each for 20,000.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(texts.contains("تراکنش موفق"))
        assertTrue(texts.contains("تراکنش ناموفق"))
        assertEquals(2, texts.count { it == "20,000 تومان" })
        assertEquals(View.GONE, tx.findViewById<View>(R.id.txtEmpty).visibility)

        // Ten wallet charges begun on another device: the rows past the first page show too.
        repeat(10) { call("payment/charge", "amount" to 5000) }
        val more = Robolectric.buildActivity(TransactionActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { more.childCount == 12 }
    }

    @Test
    fun walletChargeNeedsAnAmountAndGoesToTheGateway() {
        openApp()
        val home = Robolectric.buildActivity(EmployerMainActivity::class.java).setup().get()
        // The account tab holds the add-credit button.
        home.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav).selectedItemId = R.id.navAccount
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Charging needs the Myket app on the phone.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ir.mservices.market" })
        home.findViewById<View>(R.id.btnAddCredit).performClick()
        val charge = next(home, AddCreditActivity::class.java)
        // "0 تومان" is shown until an option is picked, and the free-amount input stays hidden.
        waitUntil { charge.findViewById<TextView>(R.id.txtAmount).text.toString() == "0 تومان" }
        assertFalse(charge.findViewById<View>(R.id.inputGetCredit).isShown)

        charge.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("لطفا یک گزینه را انتخاب کنید", lastToast())
        assertEquals(null, shadowOf(charge).nextStartedActivity)

        val rows = charge.findViewById<RecyclerView>(R.id.recAddCredit)
        // The list is measured and laid out by hand so its first row exists as a child and can be
        // clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        rows.getChildAt(0).performClick()
        charge.findViewById<View>(R.id.btnOk).performClick()
        var browser: Intent? = null
        waitUntil { browser = shadowOf(charge).nextStartedActivity; browser != null }
        val page = OkHttpClient().newCall(Request.Builder().url(browser!!.data.toString()).build()).execute().use { it.body!!.string() }
        // The first option sends 5000 to the gateway. The gateway answers with a failed charge
        // link, so the backend's credit stays 0.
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
        // One CV at 5,000 with no discount, as the three price rows show.
        assertEquals("1 رزومه × 5,000 = ", screen.findViewById<TextView>(R.id.txt1).text.toString())
        assertEquals("5,000 تومان", screen.findViewById<TextView>(R.id.txt2).text.toString())
        assertEquals("بدون تخفیف", screen.findViewById<TextView>(R.id.txt3).text.toString())

        // Without the terms ticked, payment only shows a toast and starts nothing.
        screen.findViewById<View>(R.id.btnPayment).performClick()
        assertEquals("لطفا تیک شرایط خرید رزومه را بزنید", lastToast())
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.findViewById<android.widget.CheckBox>(R.id.checkBox).isChecked = true
        screen.findViewById<View>(R.id.btnPayment).performClick()
        val factor = shadowOf(screen).nextStartedActivity
        assertEquals(FactorActivity::class.java.name, factor.component!!.className)
        // The factor gets the ad id under "id".
        assertEquals(adId, factor.getIntExtra("id", 0))
    }

    @Test
    fun newAdPaysTheNewAdChargeAndTheTotalFollowsTheTicks() {
        val adId = newJobAd("استخدام تکنسین")
        openApp()
        val payment = paymentFor(adId)
        val screen = payment.get()
        val texts = visibleTexts(screen)
        assertTrue(texts.containsAll(listOf("ثبت آگهی", "20000 تومان", "آگهی ویژه", "15000 تومان", "نردبان", "5000 تومان",
            "معرفی ویژه به کارجویان")))
        // A new ad is offered registration, special, ladder and VIP introduction, but not
        // extension.
        assertFalse(texts.contains("تمدید آگهی"))
        // The ladder is disabled for a new ad: clicking its card leaves it unticked.
        assertFalse(screen.findViewById<View>(R.id.checkBoxIsLadder).isEnabled)
        screen.findViewById<View>(R.id.cardLadder).performClick()
        assertFalse(screen.findViewById<CheckBox>(R.id.checkBoxIsLadder).isChecked)
        // The new-ad charge cannot be unticked. Clicking its card shows a toast and leaves it
        // ticked.
        screen.findViewById<View>(R.id.card1).performClick()
        assertEquals("امکان حذف این گزینه وجود ندارد", lastToast())
        assertTrue(screen.findViewById<CheckBox>(R.id.checkBoxIsNewAds).isChecked)

        var order = order(payment)!!
        // Registration only: 20000 with the "NewAds" SKU.
        assertEquals(20000, order.getIntExtra("price", 0))
        assertEquals("NewAds", order.getStringExtra("SKU_PREMIUM"))
        assertEquals("20,000 تومان", factorTotal(order))

        // Special and three VIP introductions on top.
        screen.findViewById<View>(R.id.card3).performClick()
        screen.findViewById<View>(R.id.cardVip).performClick()
        val seekbar = screen.findViewById<SeekBar>(R.id.seekbar)
        assertTrue(seekbar.isShown)
        // Three introductions at 10,000 each make 30,000, as the VIP price line shows.
        seekbar.progress = 3
        assertEquals("معرفی 3 نفر 30,000 تومان", screen.findViewById<TextView>(R.id.txtVipPrice).text.toString())
        order = order(payment)!!
        // The order price counts registration plus special, 20000 + 15000 = 35000. The factor adds
        // the 30,000 for VIP, giving 65,000.
        assertEquals(35000, order.getIntExtra("price", 0))
        assertEquals(1, order.getIntExtra("isNewAds", 0))
        assertEquals(1, order.getIntExtra("isSpecial", 0))
        assertEquals("NewAds_IsSpecial", order.getStringExtra("SKU_PREMIUM"))
        assertEquals("3", order.getStringExtra("count"))
        assertEquals("65,000 تومان", factorTotal(order))
    }

    @Test
    fun publishedAdOffersExtensionLadderSpecialAndVip() {
        val adId = newJobAd("استخدام نگهبان")
        // Status 14 makes the ad count as published, so the screen offers extension in place of
        // registration.
        server.setAdStatus(adId, 14)
        openApp()
        val payment = paymentFor(adId)
        val screen = payment.get()
        val texts = visibleTexts(screen)
        assertTrue(texts.containsAll(listOf("تمدید آگهی", "10000 تومان", "آگهی ویژه", "نردبان", "معرفی ویژه به کارجویان")))
        assertFalse(texts.contains("ثبت آگهی"))
        // Nothing is ticked by default here, so paying only shows a toast.
        assertEquals(null, order(payment))
        assertEquals("لطفا یکی از گزینه ها را انتخاب کنید", lastToast())

        // Extension and ladder exclude each other.
        val ladder = screen.findViewById<View>(R.id.cardLadder)
        // Ticking extension hides the ladder card, and unticking it shows the card again.
        screen.findViewById<View>(R.id.card2).performClick()
        assertFalse(ladder.isShown)
        var order = order(payment)!!
        assertEquals(10000, order.getIntExtra("price", 0))
        assertEquals("UpdateAds", order.getStringExtra("SKU_PREMIUM"))
        screen.findViewById<View>(R.id.card2).performClick()
        assertTrue(ladder.isShown)

        ladder.performClick()
        screen.findViewById<View>(R.id.card3).performClick()
        order = order(payment)!!
        // Ladder plus special: 5000 + 15000 = 20000, with the SKU "LadderAds_IsSpecial".
        assertEquals(20000, order.getIntExtra("price", 0))
        // The default of 1 shows that isHoldover is set to 0 explicitly.
        assertEquals(0, order.getIntExtra("isHoldover", 1))
        assertEquals(1, order.getIntExtra("isLadder", 0))
        assertEquals("LadderAds_IsSpecial", order.getStringExtra("SKU_PREMIUM"))

        // VIP alone: needs a count, then is a purchase by itself.
        ladder.performClick()
        screen.findViewById<View>(R.id.card3).performClick()
        screen.findViewById<View>(R.id.cardVip).performClick()
        // VIP with a count of zero is refused with a toast.
        assertEquals(null, order(payment))
        assertEquals("تعداد vip را وارد کنید", lastToast())
        screen.findViewById<SeekBar>(R.id.seekbar).progress = 2
        order = order(payment)!!
        // The default of -1 shows that the price is set to 0. VIP alone goes in hasVip, and its 2
        // × 10,000 appears only in the factor's total.
        assertEquals(0, order.getIntExtra("price", -1))
        assertTrue(order.getBooleanExtra("hasVip", false))
        assertEquals("20,000 تومان", factorTotal(order))
    }

    @Test
    fun inAppBillingPurchaseFinishesUnpaidAndNothingIsPaid() {
        // The backend says to pay through Myket; its app and billing service are on the phone.
        server.setPaymentType("myket")
        val adId = newJobAd("استخدام آشپز")
        openApp(myketBilling = true)
        val factor = factorFor(adId)
        // The backend's "myket" payment type changes the gateway title. The wait is for that title
        // before paying.
        waitUntil { factor.findViewById<TextView>(R.id.txtTitlePortalBank).text.toString() == "پرداخت از طریق درگاه بانکی مایکت" }
        assertTrue(factor.findViewById<android.widget.RadioButton>(R.id.radioBankPortal).isChecked)

        // Clears earlier toasts, so the toast check below covers only this purchase.
        ShadowToast.reset()
        factor.findViewById<View>(R.id.btnOk).performClick()
        // The button is disabled while the purchase runs. Once it is enabled again, the loader is
        // gone and nothing has been started, shown as a toast or paid.
        assertFalse(factor.findViewById<View>(R.id.btnOk).isEnabled)
        waitUntil { factor.findViewById<View>(R.id.btnOk).isEnabled }
        assertTrue(factor.findViewById<View>(R.id.txtBtnOk).isShown)
        assertFalse(factor.findViewById<View>(R.id.loaderLottie).isShown)
        assertFalse(factor.isFinishing)
        assertEquals(null, shadowOf(factor).nextStartedActivity)
        assertEquals("", lastToast())
        assertEquals(0, server.credit(mobile))
        // The backend holds no transaction for the account.
        assertEquals(0, call("transaction/index", "page" to 1).getAsJsonObject("data").getAsJsonArray("data").size())
        assertTrue(statusShown(adId).contains("در انتظار پرداخت"))
    }

    @Test
    fun resultLinksOfCvViewsAndWalletChargeShowTheirPanelAndCloseWhatTheCodeNames() {
        val adId = newJobAd("استخدام معلم")
        openApp()
        fun result(link: String): CallBackPaymentActivity {
            val back = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // The manifest must route each link's scheme to the result screen before it is built
            // from the link.
            assertEquals(CallBackPaymentActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
            return Robolectric.buildActivity(CallBackPaymentActivity::class.java, back).setup().get()
        }
        fun cvPurchase(): Pair<ChargeResumeActivity, FactorActivity> {
            val screen = Robolectric.buildActivity(ChargeResumeActivity::class.java,
                Intent(app, ChargeResumeActivity::class.java).putExtra("categoryId", 31).putExtra("adId", adId)).setup().get()
            waitUntil { screen.findViewById<View>(R.id.btnPayment).visibility == View.VISIBLE }
            // Ticks the terms so payment opens the factor. Each call makes a new CV screen and a
            // new factor.
            screen.findViewById<CheckBox>(R.id.checkBox).isChecked = true
            screen.findViewById<View>(R.id.btnPayment).performClick()
            return screen to next(screen, FactorActivity::class.java)
        }

        var (cv, factor) = cvPurchase()
        var shown = result("ixviren.ir://payresume?status=failed")
        assertTrue(visibleTexts(shown).contains("پرداخت ناموفق بود"))
        // A failed CV-view payment closes the factor but keeps the CV screen open.
        assertTrue(factor.isFinishing)
        assertFalse(cv.isFinishing)

        cvPurchase().let { cv = it.first; factor = it.second }
        shown = result("ixviren.ir://payresume?status=success")
        assertTrue(visibleTexts(shown).contains("موجودی حساب شما افزایش یافت"))
        assertFalse(visibleTexts(shown).contains("پرداخت ناموفق بود"))
        // A successful one shows the increased-balance panel and closes the CV screen.
        assertTrue(cv.isFinishing)

        shown = result("ixviren.ir://chargeresult?status=success")
        assertTrue(visibleTexts(shown).contains("موجودی حساب شما افزایش یافت"))
        // A successful wallet charge leaves the second purchase's factor open, while a failed one
        // closes it.
        assertFalse(factor.isFinishing)
        shown = result("ixviren.ir://chargeresult?status=failed")
        assertTrue(visibleTexts(shown).contains("پرداخت ناموفق بود"))
        assertTrue(factor.isFinishing)

        // The back button closes the result screen.
        shown.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(shown.isFinishing)
    }
}
