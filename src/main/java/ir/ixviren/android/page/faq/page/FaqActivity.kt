/*
 * Shows the FAQ screen. It binds a FaqModel to itself, starts the load at once, and hides the
 * loader when FaqModel calls back with either the list or a failure. On failure it shows a
 * CustomSnackBar, and that snack bar's retry callback shows the loader again and repeats the
 * request.
 */
package ir.ixviren.android.page.faq.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterFaq
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Faq
import ir.ixviren.android.page.faq.mvp.FaqModel
import ir.ixviren.android.page.faq.mvp.FaqView
import ir.ixviren.android.widget.MyTextViewBold

class FaqActivity : AppCompatActivity(), FaqView, CustomSnackBar.SnackBarView {
    private var presenter: FaqModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_faq)
        // FaqModel keeps this activity as its view, so both of its callbacks come back to setData
        // or serverError below.
        presenter = FaqModel(this)

        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "سوالات متداول"

        presenter!!.getData()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun setData(list: List<Faq>) {
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE

        // Each result builds a new AdapterFaq that replaces any adapter set earlier.
        findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterFaq(list)
    }

    override fun serverError() {
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // Passing this activity as the SnackBarView is what lets the snack bar call retry below.
        CustomSnackBar.show(
            findViewById<RelativeLayout>(R.id.mainLayout),
            this
        )
    }

    override fun retry() {
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        presenter!!.getData()
    }
}
