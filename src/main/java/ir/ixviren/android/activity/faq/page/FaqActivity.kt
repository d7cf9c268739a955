/*
 * Screen that shows the FAQ list: it inflates its data-bound layout, creates a FaqModel bound to
 * itself and starts the fetch at once. The model later calls setData or serverError, and both hide
 * the loading animation. setData then attaches an adapter, while serverError shows a snackbar
 * whose retry callback shows the loader again and fetches once more.
 */
package ir.ixviren.android.activity.faq.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.faq.mvp.FaqModel
import ir.ixviren.android.activity.faq.mvp.FaqView
import ir.ixviren.android.adapter.AdapterFaq
import ir.ixviren.android.databinding.ActivityFaqBinding
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Faq

class FaqActivity : AppCompatActivity(), FaqView, CustomSnackBar.SnackBarView {
    private lateinit var binding: ActivityFaqBinding
    private var presenter: FaqModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq)
        // Created before any fetch, because getData here and in retry dereferences it with !!.
        presenter = FaqModel(this)

        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.txtTitleToolbar.text = "سوالات متداول"

        presenter!!.getData()


        binding.toolbar.back.setOnClickListener {
            finish()
        }

    }

    override fun setData(list: List<Faq>) {
        binding.loaderLottie.visibility=View.GONE
        // Each successful load replaces the adapter wholesale instead of updating an existing one.
        binding.recyclerView.adapter = AdapterFaq(list)
    }

    override fun serverError() {
        binding.loaderLottie.visibility=View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    override fun retry() {
        binding.loaderLottie.visibility=View.VISIBLE
        presenter!!.getData()
    }

}
