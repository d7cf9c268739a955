/*
 * Shows a paged list of suggested advertisings, with loading, empty, CV-error and network-error
 * states. onViewCreated builds the presenter and asks for page 0; the presenter answers through
 * the view callbacks below. setSuggestedList shows the first page and insertNextPage appends later
 * pages to the adapter. The shared page counter goes up by one on each successful load, and update
 * and onRefresh set it back to 0. Each callback switches the loader, the list and the two message
 * texts so that one state is visible at a time.
 */
package ir.ixviren.android.page.worker.fragment.proposal_jobs.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.page.worker.fragment.proposal_jobs.mvp.SuggestedAdvertisingModel
import ir.ixviren.android.page.worker.fragment.proposal_jobs.mvp.SuggestedAdvertisingView
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class WorkerProposalJobsFragment : Fragment(), SuggestedAdvertisingView, MyApp.ErrorServer, SwipeRefreshLayout.OnRefreshListener, AdapterAdvertising.OnClickListener {
    private var adapter: AdapterAdvertising ?= null
    private var presenter: SuggestedAdvertisingModel ?= null
    private var list = ArrayList<Advertising>()
    /**
     * Number of the next page to request. For example, it is 0 at start, becomes 1 after the first
     * page is shown, so getNextPage then asks for page 1.
     */
    private var page = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_worker_proposal_jobs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = SuggestedAdvertisingModel(this)
        // activity!! throws if the fragment is not attached.
        requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = activity!!.getString(R.string.proposalJobs)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Loads the first page when the view is created. The refresh listener is attached only
        // after this call.
        presenter?.getData(page)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
    }


    /**
     * Reloads from page 0 behind the loader and hides the current list until a callback shows a
     * new state.
     */
    fun update(){
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        page = 0
        presenter?.getData(page)
    }

    override fun onRefresh() {
        // The spinner stays on until one of the result or error callbacks turns it off.
        requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        page = 0
        presenter?.getData(page)
    }

    override fun setSuggestedList(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        // The response may arrive after the view is destroyed. Without this check, requireView
        // would throw.
        if (view == null) return
        // Advanced before drawing, so the adapter's next getNextPage asks for the following page.
        page++
        this.list = list
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        this.requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtCvError).visibility = View.GONE
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A fresh adapter is built for every first-page result, so pages appended earlier are
        // dropped.
        adapter = AdapterAdvertising(activity!!, this.list, hasNextPage, this)
        recyclerView.adapter = adapter
    }

    /**
     * Requests the current counter value again. After a first-page failure this is 0. After a
     * later-page failure it is the page that failed, because the counter only advances on success.
     */
    override fun retry() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        MyApp.hideSnackBar(this.requireView().findViewById(R.id.customSnackBar))
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        presenter?.getData(page)
    }

    override fun getSuggestedError() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtCvError).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        // Passes this fragment as the ErrorServer, which lets the snackbar call retry.
        MyApp.showSnackBar(this.requireView().findViewById(R.id.customSnackBar), this)
    }

    override fun emptyList() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtCvError).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
    }

    override fun cvError() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing){
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        this.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtCvError).visibility = View.VISIBLE
    }

    override fun onClickBookmark(position: Int) {
    }

    /**
     * Relies on setSuggestedList having created the adapter first. Otherwise adapter!! throws.
     */
    override fun insertNextPage(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        this.requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        this.requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        page++
        adapter!!.list.addAll(list)
        adapter!!.hasNextPage = hasNextPage
        // Redraws every row, not only the appended ones.
        adapter!!.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Skipped on the first resume, when nothing has loaded yet. A non-empty list means
        // setSuggestedList has run, so the adapter exists.
        if (list.isNotEmpty()){
            for (x in 0 until list.size){
                // Clears the bookmark flag on every held item before asking the adapter to update
                // its bookmarks.
                list[x].bookmark = 0
            }
            adapter!!.updateBookMark()
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun getNextPage() {
        // Called for further pages once the first page is shown. presenter!! throws if this runs
        // before onViewCreated.
        presenter!!.getData(page)
    }


}
