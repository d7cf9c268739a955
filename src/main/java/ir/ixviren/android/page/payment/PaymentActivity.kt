/*
 * Shows a payment screen that offers four paid options priced from the local price table. The
 * intent's "status" and "isSpecial" extras decide which option cards appear and which boxes start
 * checked. Taps on checkboxes and cards go through onCheckedChanged and onClick, which keep some
 * boxes forced on and keep holdover and ladder exclusive. On confirm, onClick adds up the checked
 * prices, sets the matching flags and sends them with a SKU from getSkuPremium to FactorActivity.
 * onResume zeroes the total and flags, so every confirm starts from a fresh sum.
 */
package ir.ixviren.android.page.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Price
import ir.ixviren.android.page.factor.FactorActivity
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold
import kotlinx.android.synthetic.main.activity_payment.*

class PaymentActivity: AppCompatActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    // Created in onCreate and used there only to load the price list.
    private var db: DbHelper? = null
    // Read by fixed index: 0 new ad, 1 special, 2 holdover, 3 ladder. getPrice must return at
    // least four rows, or onCreate throws IndexOutOfBoundsException.
    private var list: ArrayList<Price> = arrayListOf()
    // Comes from the intent and is 0 when the extra is absent. Only 11, 14 and 15 change the
    // layout.
    private var status: Int? = null
    // Running total. It grows only in the confirm branch and is reset in onResume.
    private var price: Int = 0
    // Each flag is 0 or 1. They are set on confirm and forwarded to FactorActivity and
    // getSkuPremium.
    private var isNewAds: Int = 0
    private var isSpecial: Int = 0
    private var isHoldover: Int = 0
    private var isLadder: Int = 0

    // Holds the live instance so other screens can reach it. onDestroy clears it.
    companion object {
        var payment: AppCompatActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        payment = this
        //Add title to toolbar
        val title: MyTextViewBold = findViewById(R.id.txtTitleToolbar)
        title.text = "پرداخت"
        //Set visibility of back button
        val back: ImageView = findViewById(R.id.back)
        back.visibility = View.VISIBLE

        db = DbHelper()
        // A null result from getPrice throws here and ends onCreate.
        list = db!!.getPrice() ?: throw NullPointerException()

        val titleNormal: MyTextViewBold = findViewById(R.id.txtTitleNormal)
        titleNormal.text = list[0].title
        val txtNormal: MyText = findViewById(R.id.txtNormal)
        txtNormal.text = "${list[0].value} تومان"
        val titleSpecial: MyTextViewBold = findViewById(R.id.txtTitleSpecial)
        titleSpecial.text = list[1].title
        val txtSpecial: MyText = findViewById(R.id.txtSpecial)
        txtSpecial.text = "${list[1].value} تومان"
        val titleExtended: MyTextViewBold = findViewById(R.id.txtTitleExtended)
        titleExtended.text = list[2].title
        val txtExtended: MyText = findViewById(R.id.txtExtended)
        txtExtended.text = "${list[2].value} تومان"
        val titleLadder: MyTextViewBold = findViewById(R.id.txtTitleLadder)
        titleLadder.text = list[3].title
        val txtLadder: MyText = findViewById(R.id.txtLadder)
        txtLadder.text = "${list[3].value} تومان"

        //show the special option if the ad isn't special yet
        if (intent.getIntExtra("isSpecial", 0) != 1) {
            val card3: CardView = findViewById(R.id.card3)
            card3.visibility = View.VISIBLE
        }

        status = intent.getIntExtra("status", 0)
        // Status 11 locks in the new-ad fee, shows its card and the ladder card, and disables the
        // ladder box. The cardLadder tap is also ignored for this status in onClick.
        if (status != null && status == 11) {
            val isNewAds: CheckBox = findViewById(R.id.checkBoxIsNewAds)
            isNewAds.isChecked = true
            val cardNormal: CardView = findViewById(R.id.card1)
            cardNormal.visibility = View.VISIBLE
            val cardLadder: CardView = findViewById(R.id.cardLadder)
            cardLadder.visibility = View.VISIBLE
            val txtAfter: MyText = findViewById(R.id.txtAfter)
            txtAfter.visibility = View.VISIBLE
            val isLadder: CheckBox = findViewById(R.id.checkBoxIsLadder)
            isLadder.isEnabled = false
        }

        // For 14 and 15 the new-ad box starts unchecked, and the extension and ladder cards show.
        if (status == 14 || status == 15) {
            val isNewAds: CheckBox = findViewById(R.id.checkBoxIsNewAds)
            isNewAds.isChecked = false
            val cardExtension: CardView = findViewById(R.id.card2)
            cardExtension.visibility = View.VISIBLE
            val cardLadder: CardView = findViewById(R.id.cardLadder)
            cardLadder.visibility = View.VISIBLE
        }
        // Runs after the 14/15 block, so for 15 it overrides the ladder card to GONE and
        // pre-checks holdover.
        if (status != null && status == 15) {
            val isHoldover: CheckBox = findViewById(R.id.checkBoxIsHoldover)
            isHoldover.isChecked = true
            val cardExtension: CardView = findViewById(R.id.card2)
            cardExtension.visibility = View.VISIBLE
            val cardLadder: CardView = findViewById(R.id.cardLadder)
            cardLadder.visibility = View.GONE
        }

        // Listeners are attached only after the initial box states are set, so those setup changes
        // raise no toast.
        back.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        // onClick has no branch for this id, so this click listener does nothing. The
        // checked-change listener below does the work.
        checkBoxIsNewAds.setOnClickListener(this)
        checkBoxIsHoldover.setOnCheckedChangeListener(this)
        checkBoxIsNewAds.setOnCheckedChangeListener(this)
        checkBoxIsLadder.setOnCheckedChangeListener(this)
        cardLadder.setOnClickListener(this)
        card1.setOnClickListener(this)
        card2.setOnClickListener(this)
        card3.setOnClickListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.checkBoxIsNewAds -> {
                // Any change reverts the box to checked. Setting it back fires this listener
                // again.
                CustomToast.show("امکان حذف هزینه آگهی وجود ندارد")
                val isNewAds: CheckBox = findViewById(R.id.checkBoxIsNewAds)
                isNewAds.isChecked = true
            }
            R.id.checkBoxIsHoldover -> {
                // Reads the extra directly. It holds the same value as the status field.
                if (intent.getIntExtra("status", 0) == 15) {
                    CustomToast.show("امکان حذف هزینه تمدید آگهی وجود ندارد")
                    val isHoldover: CheckBox = findViewById(R.id.checkBoxIsHoldover)
                    isHoldover.isChecked = true
                }

                // Holdover and ladder exclude each other. Checking holdover clears the ladder box
                // and flag and hides its card, and unchecking shows the card again.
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

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> { onBackPressed() }
            R.id.btnOk -> {

                // The total starts at 0 from onResume. For example, new ad 10000 plus ladder 5000
                // gives 15000. A null value in a checked row throws.
                if (checkBoxIsNewAds.isChecked) {
                    price += list[0].value ?: throw NullPointerException()
                    isNewAds = 1
                }

                if (checkBoxIsSpecial.isChecked) {
                    price += list[1].value ?: throw NullPointerException()
                    isSpecial = 1
                }

                if (checkBoxIsHoldover.isChecked) {
                    price += list[2].value ?: throw NullPointerException()
                    isHoldover = 1
                }

                if (checkBoxIsLadder.isChecked) {
                    price += list[3].value ?: throw NullPointerException()
                    isLadder = 1
                }

                // A zero total, meaning nothing checked or every checked row priced 0, stops here
                // with a toast.
                if (price == 0) {
                    CustomToast.show("لطفا یکی از گزینه ها را انتخاب کنید")
                    return
                }

                startActivity(Intent(this, FactorActivity::class.java).also {
                    // Forwards the caller's "id" extra, or 0 if it is absent.
                    it.putExtra("id", intent.getIntExtra("id", 0))
                    it.putExtra("price", price)
                    it.putExtra("isNewAds", isNewAds)
                    it.putExtra("isSpecial", isSpecial)
                    it.putExtra("isHoldover", isHoldover)
                    it.putExtra("isLadder", isLadder)
                    it.putExtra("SKU_PREMIUM", getSkuPremium())
                })
            }
            R.id.card1 -> {
                // The setter already fires the listener when the state changes, and the direct
                // call runs the handler once more.
                checkBoxIsNewAds.isChecked = !checkBoxIsNewAds.isChecked
                onCheckedChanged(checkBoxIsNewAds, checkBoxIsNewAds.isChecked)
            }
            R.id.card2 -> {
                checkBoxIsHoldover.isChecked = !checkBoxIsHoldover.isChecked
                onCheckedChanged(checkBoxIsHoldover, checkBoxIsHoldover.isChecked)
            }
            R.id.card3 -> {
                // The special box has no branch in onCheckedChanged, so only the toggle takes
                // effect.
                checkBoxIsSpecial.isChecked = !checkBoxIsSpecial.isChecked
                onCheckedChanged(checkBoxIsSpecial, checkBoxIsSpecial.isChecked)
            }
            R.id.cardLadder -> {
                // The ladder stays locked for new ads, which matches the box disabled in onCreate.
                if (status == 11) return
                checkBoxIsLadder.isChecked = !checkBoxIsLadder.isChecked
                onCheckedChanged(checkBoxIsLadder, checkBoxIsLadder.isChecked)
            }
        }
    }

    // Later checks overwrite earlier ones, and the pair checks come last. With holdover and
    // special set, "UpdateAds" becomes "UpdateAds_IsSpecial". With new ad and ladder set, ladder
    // wins with "LadderAds". No flags leaves the string empty.
    private fun getSkuPremium(): String {
        var skuPremium = ""
        if (isNewAds == 1)
            skuPremium = "NewAds"
        if (isSpecial == 1)
            skuPremium = "IsSpecial"
        if (isHoldover == 1)
            skuPremium = "UpdateAds"
        if (isLadder == 1)
            skuPremium = "LadderAds"
        if (isNewAds == 1 && isSpecial == 1) {
            skuPremium = "NewAds_IsSpecial"
        }
        if (isHoldover == 1 && isSpecial == 1) {
            skuPremium = "UpdateAds_IsSpecial"
        }
        if (isLadder == 1 && isSpecial == 1) {
            skuPremium = "LadderAds_IsSpecial"
        }
        return skuPremium
    }

    // Runs after onCreate and again on return from FactorActivity, so a second confirm does not
    // add to the old total.
    override fun onResume() {
        super.onResume()
        price = 0
        isNewAds = 0
        isSpecial = 0
        isHoldover = 0
        isLadder = 0
    }

    override fun onDestroy() {
        // Clears the shared reference only if it still points here, so a newer instance that
        // registered later is kept.
        if (payment === this) payment = null
        super.onDestroy()
    }
}
