/*
 * Lets the user pick paid options for an ad or a site ad and passes the chosen total to
 * FactorActivity. onCreate reads id, status and isSiteAd from the launching intent and asks
 * PaymentModel for prices. The presenter answers through setPrice, and when the session's VIP
 * offer is active, setPrice makes a second request that setData answers. Checkbox cards, the rules
 * in onCheckedChanged and the VIP seekbar shape the selection, and btnOk sums entries of list into
 * price and the 0/1 flags before building the intent. onResume clears those totals, and retry
 * repeats the price request after an error snackbar.
 */
package ir.ixviren.android.activity.payment.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.activity.factor.FactorActivity
import ir.ixviren.android.activity.payment.mvp.PaymentModel
import ir.ixviren.android.activity.payment.mvp.PaymentView
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Price
import ir.ixviren.android.model.VipPay
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import kotlinx.android.synthetic.main.activity_payment.*
import kotlinx.android.synthetic.main.toolbar.*

import java.util.ArrayList

/**
 * The same instance is handed to PaymentModel and to CustomSnackBar.show, so presenter results and
 * snackbar callbacks both arrive here.
 */
class PaymentActivity : AppCompatActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, PaymentView,
    CustomSnackBar.SnackBarView, SeekBar.OnSeekBarChangeListener {
    private var db: DbHelper? = null

    /**
     * isSpecial, isNewAds, isLadder and isHoldover are 0/1 flags. btnOk sets them when the
     * matching box is checked, they are sent as extras, getSkuPremium reads them and onResume
     * zeroes them.
     */
    private var isSpecial = 0

    /**
     * Running toman total built by btnOk from list entries. It is added to and never reassigned
     * there, so only onResume brings it back to zero.
     */
    private var price = 0

    /**
     * Price entries from the presenter, read by position: 0 normal, 1 special, 2 extended, 3
     * ladder, and 4 an entry that replaces 0 and 2 whenever its value is non-zero. It is empty
     * until setPrice runs.
     */
    private var list = ArrayList<Price>()

    private var isNewAds = 0

    private var isLadder = 0

    private var isHoldover = 0

    /**
     * Taken from the "status" extra with default 0, so it is not null after onCreate. Values 11,
     * 14 and 15 change which cards show and which boxes start checked.
     */
    private var status: Int? = null

    private var presenter: PaymentModel? = null

    /**
     * From the "isSiteAd" extra. It switches the texts, keeps the special and VIP cards hidden,
     * and is sent on as 1 or 0 in "is_siteads".
     */
    private var isSiteAds: Boolean = false

    /**
     * Filled by setData. The seekbar label multiplies its price by the count, and btnOk sends the
     * price as "vipPrice".
     */
    private var vipPay: VipPay? = null

    companion object {
        /**
         * Points at the most recently created instance until it is destroyed.
         */
        var payment: AppCompatActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        payment = this
        presenter = PaymentModel(this)
        txtTitleToolbar.setText("پرداخت")
        back.visibility = View.VISIBLE
        db = DbHelper()
        // Both extras are read before getPrice, because isSiteAds is passed to it and every
        // response handler branches on it.
        status = intent.getIntExtra("status", 0)
        isSiteAds = intent.getBooleanExtra("isSiteAd", false)
        presenter!!.getPrice(intent.getIntExtra("id", 0), isSiteAds)
        if (isSiteAds) {
            txtExtendedDescription.setText("تبلیغ شما تا زمان ثبت تبلیغ جدید توسط دیگران،به عنوان اولین تبلیغ نمایش داده شده و مجدداً ۵ روز منتشر می شود.")
        } else {
            txtExtendedDescription.setText("آگهی شما تا زمان دریافت آگهی تازه تر ،به عنوان اولین آگهی نمایش داده شده و مجدداً ۳۰ روز منتشر می شود.")
        }

        back.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        checkBoxIsNewAds.setOnClickListener(this)
        checkBoxIsNewSiteAd.setOnClickListener(this)
        cardLadder.setOnClickListener(this)
        card1.setOnClickListener(this)
        cardSiteAd.setOnClickListener(this)
        card2.setOnClickListener(this)
        card3.setOnClickListener(this)
        cardVip.setOnClickListener(this)
        seekbar.setOnSeekBarChangeListener(this)
        // Unchecking VIP hides the seekbar and its price and resets the count to 1, so a later
        // check starts again from one.
        checkboxVip.setOnCheckedChangeListener { _, isChecked ->
            when (status) {
                14 -> {
                }
            }
            if (isChecked) {
                seekbar.visibility = View.VISIBLE
                txtVipPrice.visibility = View.VISIBLE
            } else {
                seekbar.visibility = View.GONE
                txtVipPrice.visibility = View.GONE
                seekbar.progress = 1
            }
        }
    }

    /**
     * Any change to the two new-ad boxes shows a toast and re-checks the box, so once the
     * listeners are attached they cannot be cleared. Holdover and ladder exclude each other:
     * checking holdover unchecks ladder, zeroes isLadder and hides its card, and unchecking
     * holdover shows the card again. With status 15, holdover is forced back on first.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.checkBoxIsNewAds -> {
                CustomToast.show("امکان حذف این گزینه وجود ندارد")
                checkBoxIsNewAds.isChecked = true
            }

            R.id.checkBoxIsNewSiteAd -> {
                CustomToast.show("امکان حذف این گزینه وجود ندارد")
                checkBoxIsNewSiteAd.isChecked = true
            }
            R.id.checkBoxIsHoldover -> {
                if (intent.getIntExtra("status", 0) == 15) {
                    CustomToast.show("امکان حذف هزینه تمدید آگهی وجود ندارد")
                    checkBoxIsHoldover.isChecked = true
                }
                if (checkBoxIsHoldover.isChecked) {
                    checkBoxIsLadder.isChecked = false
                    isLadder = 0
                    cardLadder.visibility = View.GONE
                } else {
                    cardLadder.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each card tap flips its checkbox and then calls onCheckedChanged directly, so card taps run
     * the same rules as box changes.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.card1 -> {
                checkBoxIsNewAds.isChecked = !checkBoxIsNewAds.isChecked
                onCheckedChanged(checkBoxIsNewAds, checkBoxIsNewAds.isChecked)
            }
            R.id.card2 -> {
                checkBoxIsHoldover.isChecked = !checkBoxIsHoldover.isChecked
                onCheckedChanged(checkBoxIsHoldover, checkBoxIsHoldover.isChecked)
            }
            R.id.card3 -> {
                checkBoxIsSpecial.isChecked = !checkBoxIsSpecial.isChecked
                onCheckedChanged(checkBoxIsSpecial, checkBoxIsSpecial.isChecked)
            }
            R.id.cardLadder -> {
                // With status 11, taps on the ladder card are ignored; setPrice also disables the
                // ladder box in that case.
                if (status != 11) {
                    checkBoxIsLadder.isChecked = !checkBoxIsLadder.isChecked

                    onCheckedChanged(checkBoxIsLadder, checkBoxIsLadder.isChecked)
                }

            }
            R.id.cardSiteAd -> {

                checkBoxIsNewSiteAd.isChecked = !checkBoxIsNewSiteAd.isChecked
                onCheckedChanged(checkBoxIsNewSiteAd, checkBoxIsNewSiteAd.isChecked)
            }
            R.id.cardVip -> {
                when (status) {
                }

                checkboxVip.isChecked = !checkboxVip.isChecked

            }
            // Worked example: list[4].value 0, list[0] 5000 and list[1] 2000, with new-ad and
            // special checked, give price 7000, isNewAds 1, isSpecial 1 and the SKU
            // NewAds_IsSpecial.
            R.id.btnOk -> {
                val progress: String = seekbar.progress.toString()

                if (checkboxVip.isChecked) {
                    if (progress.isEmpty() || progress == "0") {
                        CustomToast.show("تعداد vip را وارد کنید")
                        return
                    }
                }
                if (checkBoxIsNewAds.isChecked) {
                    // A non-zero list[4] replaces the base entry here, for the site-ad box below,
                    // and for holdover, which matches the labels setPrice shows.
                    price += if (list[4].value == 0) {
                        list[0].value!!
                    } else {
                        list[4].value!!
                    }
                    isNewAds = 1
                }
                // The site-ad box adds to price but sets no flag, so getSkuPremium relies on
                // isSiteAds for that case.
                if (checkBoxIsNewSiteAd.isChecked) {
                    price += if (list[4].value == 0) {
                        list[0].value!!
                    } else {
                        list[4].value!!
                    }
                }
                if (checkBoxIsSpecial.isChecked) {
                    price += list[1].value!!
                    isSpecial = 1
                }
                if (checkBoxIsHoldover.isChecked) {
                    price += if (list[4].value == 0) {
                        list[2].value!!
                    } else {
                        list[4].value!!
                    }
                    isHoldover = 1
                }
                if (checkBoxIsLadder.isChecked) {
                    price += list[3].value!!
                    isLadder = 1
                }

                // A zero total is refused unless status is 14 and VIP is checked; only then does
                // an order with no priced option go through.
                if (price == 0&&!(status==14&&checkboxVip.isChecked)) {
                    CustomToast.show("لطفا یکی از گزینه ها را انتخاب کنید")
                } else {
                    val intent = Intent(this, FactorActivity::class.java)

                    intent.putExtra("id", this.intent.getIntExtra("id", 0))
                    intent.putExtra("price", price)
                    intent.putExtra("isNewAds", isNewAds)
                    intent.putExtra("isSpecial", isSpecial)
                    intent.putExtra("is_siteads", if (isSiteAds) 1 else 0)
                    intent.putExtra("isHoldover", isHoldover)
                    intent.putExtra("isLadder", isLadder)
                    intent.putExtra("SKU_PREMIUM", getSkuPremium())
                    intent.putExtra("hasVip", checkboxVip.isChecked)
                    // The count is the seekbar progress as a string, and it is sent whether or not
                    // VIP is checked.
                    intent.putExtra("count", progress)
                    if (vipPay != null) {
                        intent.putExtra("vipPrice", vipPay!!.price)
                    }
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Later assignments overwrite earlier ones, and the final else-if chain ranks combinations:
     * ladder with special, then holdover with special, then new-ad with special, then ladder
     * alone. Example: holdover and ladder without special end as LadderAds, and a site ad with
     * only its base box ends as IsSiteAds.
     */
    private fun getSkuPremium(): String {
        var sku = ""
        if (isNewAds == 1) {
            sku = "NewAds"
        }
        if (isSiteAds) {
            sku = "IsSiteAds"
        }
        if (isSpecial == 1) {
            sku = "IsSpecial"
        }
        if (isHoldover == 1) {
            sku = "UpdateAds"
        }

        if (isLadder == 1&&isSpecial==1) {
            sku = "LadderAds_IsSpecial"
        }
        else if (isHoldover == 1&&isSpecial==1) {
            sku = "UpdateAds_IsSpecial"
        }
        else if (isNewAds == 1&&isSpecial==1) {
            sku = "NewAds_IsSpecial"
        } else if (isLadder == 1) {
            sku = "LadderAds"
        }
        return sku
    }

    /**
     * Clears what btnOk accumulated, so coming back from FactorActivity and pressing again starts
     * from zero rather than adding to the earlier sum.
     */
    override fun onResume() {
        super.onResume()
        price = 0
        isNewAds = 0
        isSpecial = 0
        isHoldover = 0
        isLadder = 0
    }

    /**
     * Clears the shared reference only if it still points here, so an older instance being
     * destroyed never clears a newer one.
     */
    override fun onDestroy() {
        if (payment === this) {
            payment = null
        }
        super.onDestroy()
    }

    /**
     * Presenter error callback. It hides the loader and shows the snackbar over mainLayout, and
     * the snackbar can lead to retry.
     */
    override fun responseError() {
        CustomSnackBar.show(mainLayout, this)
        loaderMain.visibility = View.GONE
    }

    /**
     * Second step when VIP is active: it reveals the layout and button that setPrice left hidden.
     * The price label is the current count times vipPay.price, e.g. 3 and 10000 give 30000,
     * formatted by App.separateAmount.
     */
    override fun setData(vipPay: VipPay) {
        this.vipPay = vipPay
        loaderMain.visibility = View.GONE
        mainLayout.visibility = View.VISIBLE
        btnOk.visibility = View.VISIBLE
        txtVipPrice.setText("معرفی ${seekbar.progress} نفر ${App.separateAmount(seekbar.progress * vipPay.price)} تومان")
    }

    /**
     * Fills the labels from list, sets card visibility and initial checks from isSiteAds and
     * status, then either starts the VIP request or reveals the layout. It assumes list holds at
     * least five entries.
     */
    override fun setPrice(list: ArrayList<Price>) {
        this.list = list
        if (isSiteAds) {
            // A non-zero list[4] supplies both the title and value for the normal and extended
            // rows.
            if (list[4].value == 0) {
                txtTitleNormalSiteAd.setText(list[0].title)
                txtNormalSiteAd.setText(list[0].value.toString() + "" + " تومان")
                txtTitleExtended.setText(list[2].title)
                txtExtended.setText(list[2].value.toString() + "" + " تومان")
            } else {
                txtTitleNormalSiteAd.setText(list[4].title)
                txtNormalSiteAd.setText(list[4].value.toString() + "" + " تومان")
                txtTitleExtended.setText(list[4].title)
                txtExtended.setText(list[4].value.toString() + "" + " تومان")
            }
            txtTitleLadder.setText(list[3].title)
            txtAfterMessage.setText("تبلیغ شما تا زمان ثبت تبلیغ جدید توسط دیگران،به عنوان اولین تبلیغ نمایش داده می شود.")
            txtLadder.setText(list[3].value.toString() + "" + " تومان")
            card3.visibility = View.GONE
        } else {

            if (list[4].value == 0) {
                txtTitleNormal.setText(list[0].title)
                txtNormal.setText(list[0].value.toString() + "" + " تومان")
                txtTitleExtended.setText(list[2].title)
                txtExtended.setText(list[2].value.toString() + "" + " تومان")
            } else {
                txtTitleNormal.setText(list[4].title)
                txtNormal.setText(list[4].value.toString() + "" + " تومان")
                txtTitleExtended.setText(list[4].title)
                txtExtended.setText(list[4].value.toString() + "" + " تومان")
            }
            txtTitleSpecial.setText(list[1].title)
            txtSpecial.setText(list[1].value.toString() + "" + " تومان")
            txtAfterMessage.setText("آگهی شما تا زمان دریافت آگهی یا تبلیغ تازه تر در همان شهر، به عنوان اولین آگهی نمایش داده میشود.")
            txtTitleLadder.setText(list[3].title)
            txtLadder.setText(list[3].value.toString() + "" + " تومان")
        }
        // Outside site ads, the special card appears unless the "isSpecial" extra is 1.
        if (intent.getIntExtra("isSpecial", 0) != 1 && !isSiteAds) {
            card3.visibility = View.VISIBLE
        }
        if (isSiteAds) {

            if (status != null && status == 11) {
                checkBoxIsNewSiteAd.isChecked = true
                checkBoxIsNewAds.isChecked = false
                cardSiteAd.visibility = View.VISIBLE
                card1.visibility = View.GONE
                cardLadder.visibility = View.VISIBLE
                txtAfter.visibility = View.VISIBLE
                checkBoxIsLadder.isEnabled = false
            }

        } else {
            if (status != null && status == 11) {
                checkBoxIsNewAds.isChecked = true
                checkBoxIsNewSiteAd.isChecked = false
                card1.visibility = View.VISIBLE
                cardSiteAd.visibility = View.GONE
                cardLadder.visibility = View.VISIBLE
                txtAfter.visibility = View.VISIBLE
                checkBoxIsLadder.isEnabled = false
            }

        }
        // Statuses 14 and 15 start with neither new-ad box checked. Status 15 then pre-checks
        // holdover and hides ladder, in line with the exclusion in onCheckedChanged.
        if (status==14||status==15){
            checkBoxIsNewAds.isChecked = false
            checkBoxIsNewSiteAd.isChecked = false
            card2.visibility = View.VISIBLE
            cardLadder.visibility = View.VISIBLE

        }
        if (status !=null&&status==15){
            checkBoxIsHoldover.isChecked = true
            card2.visibility = View.VISIBLE
            cardLadder.visibility = View.GONE
        }
        // When VIP is active and this is not a site ad, the loader stays up and VIP data is
        // requested; setData completes the reveal. Otherwise the screen is shown at once.
        val vip = SessionManager.getInstance().vip
        if (vip.isActive == 1 && !isSiteAds) {

            cardVip.visibility = View.VISIBLE
            mainLayout.visibility = View.GONE
            loaderMain.visibility = View.VISIBLE
            txtVipTitle.text = vip.title
            txtVipDescription.text = vip.txt
            txtVipPrice.text = "${App.separateAmount(vip.price)} تومان"


            presenter!!.getData(intent.getIntExtra("id", 0))


        } else {
            loaderMain.visibility = View.GONE
            mainLayout.visibility = View.VISIBLE
            btnOk.visibility = View.VISIBLE
        }
        // Listeners are attached last, so the programmatic checks above do not trigger the toasts
        // and reverts in onCheckedChanged.
        checkBoxIsHoldover.setOnCheckedChangeListener(this)
        checkBoxIsNewAds.setOnCheckedChangeListener(this)
        checkBoxIsNewSiteAd.setOnCheckedChangeListener(this)
        checkBoxIsLadder.setOnCheckedChangeListener(this)

    }

    override fun getPriceError() {
        loaderMain.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    /**
     * Restarts from the price request, so when VIP is active its data is requested again as well.
     */
    override fun retry() {
        loaderMain.visibility = View.VISIBLE
        presenter!!.getPrice(intent.getIntExtra("id", 0), isSiteAds)
    }

    /**
     * Relabels from the seekbar's own progress times vipPay.price; vipPay is the value stored by
     * setData.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        txtVipPrice.text = "معرفی ${seekBar!!.progress} نفر ${App.separateAmount(
            seekBar.progress * vipPay!!.price
        )} تومان"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
