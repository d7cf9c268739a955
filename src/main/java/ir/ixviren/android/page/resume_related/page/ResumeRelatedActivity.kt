/*
 * Shows a paged list of resumes related to the ad whose id arrives in the "adId" intent extra,
 * with a counter of remaining contact views. ResumeRelateModel receives this activity as its view:
 * onResume asks it for the first page, and it answers through setData, serverError or
 * responseError. The adapter calls back getNextPage and getPhoneInfo, whose results return through
 * setNextPage and setPhoneInfo. The page field links these calls, and retry uses it to repeat
 * whichever request failed.
 */
package ir.ixviren.android.page.resume_related.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterResumeRelated
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.page.resume_related.model.ResumeRelateModel
import ir.ixviren.android.page.resume_related.mvp.ResumeRelateView
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class ResumeRelatedActivity : AppCompatActivity(),
    ResumeRelateView,
    AdapterResumeRelated.OnClickListener,
    CustomSnackBar.SnackBarView {

    /**
     * Counts pages loaded since the last onResume and is sent as the index of the page to request
     * next; after the first page and one more it is 2, so getNextPage asks for page 2.
     */
    private var page: Int = 0
    /**
     * Built in onCreate, which Android runs before onResume, so the later !! accesses find it set.
     */
    private var presenter: ResumeRelateModel? = null
    /**
     * Stays null until setData gets a non-empty list; setNextPage and setPhoneInfo use it with !!,
     * and they follow requests that the adapter itself starts.
     */
    private var adapter: AdapterResumeRelated? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resume_related)


        // The presenter keeps this activity as its view, so every result comes back through the
        // overrides below.
        presenter = ResumeRelateModel(this)
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "رزومه های مرتبط"
        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on first display and on every return, so the list reloads from page 0 each
        // time, and setData builds a fresh adapter.
        page = 0
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        presenter!!.getData(intent.getIntExtra("adId",0),page)


    }

    override fun setData(data: ResumeRelate) {
        // An absent or empty list shows the empty state and leaves page unchanged, so a retry
        // requests the same page again.
        if (data.data!!.list.isNullOrEmpty()){
            findViewById<MyTextViewBold>(R.id.txtEmpty).visibility=View.VISIBLE
            findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
            return
        }
        // First success moves page from 0 to 1, which makes retry and getNextPage ask for the
        // following page.
        page++
        if (data.data!!.list!![0].resumeViewStatus!!.viewCount!!>0){
            findViewById<LinearLayout>(R.id.linViewCount).visibility = View.VISIBLE
            findViewById<MyText>(R.id.txtCount).text =
                data.data!!.list!![0].resumeViewStatus!!.viewCount!!.toString()

        }
        // The adapter gets hasNextPage so it knows whether to call getNextPage, and it gets this
        // activity as its click listener.
        adapter = AdapterResumeRelated(
            this,
            data.data!!.list!!,
            data.data!!.hasNextPage!!,
            intent.getIntExtra("categoryId",0),
            intent.getIntExtra("adId",0),
            this
        )
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE


    }

    override fun serverError() {
        // The activity is passed as the SnackBarView, so the retry action lands in retry() below
        // without page having advanced.
        CustomSnackBar.show(findViewById<RelativeLayout>(R.id.mainLayout), this)
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
    }

    override fun responseError(message: String) {
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        CustomToast.show(message)
    }

    override fun setNextPage(data: ResumeRelate) {
        page++
        findViewById<ProgressBar>(R.id.loaderNextPage).visibility = View.GONE
        // New rows are appended to the current adapter list, and the new hasNextPage replaces the
        // old one.
        adapter!!.setNextPage(data.data!!.list!!, data.data!!.hasNextPage!!)
    }

    override fun setPhoneInfo(data: ResumeInfo, position: Int, status: Boolean) {

        // Example: two items at viewCount 1 both drop to 0, and then every item with status 3 in
        // the list becomes status 2.
        if (status) {
            // Decrease the remaining view count on every item; once it reaches zero, items with status 3 switch to status 2
            for (i in 0 until adapter!!.list.size) {
                adapter!!.list[i].resumeViewStatus!!.viewCount =
                    adapter!!.list[i].resumeViewStatus!!.viewCount!! - 1
                if (adapter!!.list[i].resumeViewStatus!!.viewCount !=null && adapter!!.list[i].resumeViewStatus!!.viewCount == 0) {
                    for (i in 0 until adapter!!.list.size) {
                        if (adapter!!.list[i].resumeViewStatus!!.status !=null && adapter!!.list[i].resumeViewStatus!!.status == 3) {
                            adapter!!.list[i].resumeViewStatus!!.status = 2
                        }
                    }
                }
            }
            adapter!!.notifyDataSetChanged()
        }
        // The counter follows the count returned with the contact info and is hidden once it is
        // zero or below.
        if (data.data!!.resumeViewStatus!!.viewCount!!>0){
            findViewById<LinearLayout>(R.id.linViewCount).visibility = View.VISIBLE
            findViewById<MyText>(R.id.txtCount).text =
                data.data!!.resumeViewStatus!!.viewCount!!.toString()

        }else{
            findViewById<LinearLayout>(R.id.linViewCount).visibility = View.GONE

        }


        // Only the row at position receives the returned contact details.
        adapter!!.updateMobileInfo(data, position)

    }

    override fun getNextPage() {
        // The bottom progress bar stays visible until setNextPage hides it.
        findViewById<ProgressBar>(R.id.loaderNextPage).visibility=View.VISIBLE
        presenter!!.getNextPage(intent.getIntExtra("adId",0),page)

    }

    override fun getPhoneInfo(
        resumeId: Int,
        adsId: Int,
        position: Int,
        loaderBtn: ProgressBar,
        btnShowMobile: MyText,
        status: Int
    ) {
        // Status 3 needs confirmation first; only "ok" sends the request with true and swaps the
        // button for its loader, and any other value restores the button. Every other status sends
        // the request with false at once.
        if (status==3){
            ConfirmMessageDialog("نمایش اطلاعات تماس","آیا برای مشاهده اطمینان دارید؟",object :
                ConfirmMessageDialog.OnListener{
                override fun onListener(value: String) {
                    if(value=="ok"){
                        presenter!!.getPhoneInfo(resumeId,adsId, position, loaderBtn, btnShowMobile,true)
                        loaderBtn.visibility=View.VISIBLE
                        btnShowMobile.visibility=View.GONE
                    }else{
                        loaderBtn.visibility=View.GONE
                        btnShowMobile.visibility=View.VISIBLE
                    }

                }
            }).show(supportFragmentManager,"")
        }else{
        presenter!!.getPhoneInfo(resumeId, adsId,position, loaderBtn, btnShowMobile,false)}

    }

    override fun retry() {
        // page stays 0 until a first load succeeds, so a retry from the snackbar repeats the first
        // load; otherwise it repeats the next page that failed.
        if (page == 0) {
            findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            presenter!!.getData(intent.getIntExtra("adId",0),page)
        } else {
            presenter!!.getNextPage(intent.getIntExtra("adId",0),page)
        }

    }


}
