/*
 * Shows a paged list of resumes related to an ad. The ad id comes from the "adId" intent extra and
 * is passed with a page counter to ResumeRelateModel. The presenter answers through setData for
 * the first page, setNextPage for later pages and setPhoneInfo after a contact request, and
 * reports failures through serverError or responseError. The page field is shared state: onResume
 * resets it to 0, each successful load raises it, and retry uses it to choose which request to
 * repeat. The adapter is created only in setData, and every later adapter call relies on it
 * through !!.
 */
package ir.ixviren.android.activity.resume_related.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.resume_related.model.ResumeRelateModel
import ir.ixviren.android.activity.resume_related.mvp.ResumeRelateView
import ir.ixviren.android.adapter.AdapterResumeRelated
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.databinding.ActivityResumeRelatedBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.widget.MyText

class ResumeRelatedActivity : AppCompatActivity(),
    ResumeRelateView, AdapterResumeRelated.OnClickListener, CustomSnackBar.SnackBarView {
    private lateinit var binding: ActivityResumeRelatedBinding
    private var adapter: AdapterResumeRelated? = null
    private var presenter: ResumeRelateModel? = null
    /**
     * Counts pages loaded so far and is sent as the page index, so the first request uses 0 and,
     * after one loaded page, getNextPage asks for 1.
     */
    private var page = 0

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume_related)
        presenter = ResumeRelateModel(this)
        binding.toolbar.txtTitleToolbar.text = "رزومه های مرتبط"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here makes every resume of the activity reload from the first page and build a
        // new adapter.
        page = 0
        binding.loaderLottie.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        presenter!!.getData(intent.getIntExtra("adId", 0), page)
    }

    @SuppressLint("SetTextI18n")
    override fun setData(response: ResponseData<ResumeRelate>) {
        // A null or empty list means no related resumes and shows the empty text instead of the list.
        if (response.data!!.data!!.list.isNullOrEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.loaderLottie.visibility = View.GONE
        } else {
            binding.linResumeCount.visibility = View.VISIBLE
            binding.txtResumeCount.text = "${response.data!!.resumeCount} رزومه"
            // The page counter advances only for a non-empty first page, so an empty result leaves
            // retry on the first-page path.
            page++
            if (response.data!!.data!!.list!![0].resumeViewStatus!!.viewCount!! > 0) {
                binding.linViewCount.visibility = View.VISIBLE
                binding.txtCount.text =
                    response.data!!.data!!.list!![0].resumeViewStatus!!.viewCount!!.toString()

            }
            // Each first-page load replaces any earlier adapter, handing it the list, hasNextPage,
            // and the category and ad ids from the intent.
            this.adapter = AdapterResumeRelated(
                this,
                response.data!!.data!!.list!!,
                response.data!!.data!!.hasNextPage!!,
                intent.getIntExtra("categoryId", 0),
                intent.getIntExtra("adId", 0),
                this
            )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.visibility = View.VISIBLE
            binding.loaderLottie.visibility = View.GONE
        }
    }

    override fun serverError() {
        // This activity is passed as the SnackBarView, so the snackbar's retry comes back to retry
        // below.
        CustomSnackBar.show(binding.mainLayout, this)
        binding.loaderLottie.visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun setPhoneInfo(data: ResumeInfo, position: Int, status: Boolean) {
        // True arrives only from a confirmed status-3 request. Each item's viewCount then drops by
        // one, e.g. 1 becomes 0.
        if (status) {
            for (i in 0 until adapter!!.getList().size) {
                adapter!!.getList()[i].resumeViewStatus!!.viewCount =
                    adapter!!.getList()[i].resumeViewStatus!!.viewCount!! - 1
                // Whenever any item reaches 0, every item still at status 3 is switched to status
                // 2.
                if (adapter!!.getList()[i].resumeViewStatus!!.viewCount == 0) {
                    for (x in 0 until adapter!!.getList().size) {
                        if (adapter!!.getList()[x].resumeViewStatus!!.status == 3) {
                            adapter!!.getList()[x].resumeViewStatus!!.status = 2
                        }
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
        }
        // The header follows the count returned with the contact data, so the row is hidden once
        // that count reaches 0.
        if (data.data!!.resumeViewStatus!!.viewCount!! > 0) {
            binding.linViewCount.visibility = View.VISIBLE
            binding.txtCount.text = data.data!!.resumeViewStatus!!.viewCount!!.toString()

        } else {
            binding.linViewCount.visibility = View.GONE
        }
        // The position is the one the request started from, so the adapter updates that row.
        adapter!!.updateMobileInfo(data, position)
    }

    override fun setNextPage(data: ResumeRelate) {
        page++
        binding.loaderNextPage.visibility = View.GONE
        // Later pages are handed to the existing adapter together with the new hasNextPage value.
        adapter!!.setNextPage(data.data!!.list!!, data.data!!.hasNextPage!!)
    }

    override fun responseError(message: String) {
        binding.loaderLottie.visibility = View.GONE
        CustomToast.show(message)
    }

    override fun getPhoneInfo(
        resumeId: Int,
        adsId: Int,
        position: Int,
        loaderBtn: ProgressBar,
        btnShowMobile: MyText,
        status: Int
    ) {
        // Status 3 needs confirmation and sends true, which makes setPhoneInfo lower the counts.
        // Any other status requests the contact at once and sends false.
        if (status == 3) {
            ConfirmMessageDialog(
                "نمایش اطلاعات تماس",
                "آیا برای مشاهده اطمینان دارید؟",
                object : ConfirmMessageDialog.OnListener {
                    override fun onListener(msg: String) {
                        // Only the "ok" result starts the request. Any other result restores the
                        // button and hides its loader.
                        if (msg == "ok") {
                            presenter!!.getPhoneInfo(
                                resumeId,
                                adsId,
                                position,
                                loaderBtn,
                                btnShowMobile,
                                true
                            )
                            loaderBtn.visibility = View.VISIBLE
                            btnShowMobile.visibility = View.GONE
                        } else {
                            loaderBtn.visibility = View.GONE
                            btnShowMobile.visibility = View.VISIBLE
                        }
                    }
                }).show(supportFragmentManager, "")

        } else {
            presenter!!.getPhoneInfo(
                resumeId,
                adsId,
                position,
                loaderBtn,
                btnShowMobile,
                false
            )
        }
    }

    override fun getNextPage() {
        binding.loaderNextPage.visibility = View.VISIBLE
        presenter!!.getNextPage(intent.getIntExtra("adId", 0), page)
    }

    override fun retry() {
        // A page value of 0 means no page has loaded yet, so retry repeats the first-page request
        // with the full-screen loader. Otherwise it asks again for the next page.
        if (page == 0) {
            binding.loaderLottie.visibility = View.VISIBLE
            presenter!!.getData(intent.getIntExtra("adId", 0), page)
        } else {
            presenter!!.getNextPage(intent.getIntExtra("adId", 0), page)
        }
    }
}
