/*
 * Shows the paged list of suggested advertisings. It creates SuggestedAdvertisingModel with itself
 * as the view and requests page 0 once the view exists. Each callback then toggles the recycler,
 * loader, empty text and CV error text. The page field holds the next page to request: it resets
 * to 0 on refresh or update and rises by one after each delivered page. Swipe refresh, retry and
 * the adapter's next-page request all call getData with that field.
 */
package ir.ixviren.android.activity.worker.fragment.proposal_jobs.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.ixviren.android.R
import ir.ixviren.android.activity.worker.fragment.proposal_jobs.mvp.SuggestedAdvertisingModel
import ir.ixviren.android.activity.worker.fragment.proposal_jobs.mvp.SuggestedAdvertisingView
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.FragmentWorkerProposalJobsBinding
import ir.ixviren.android.helper.App

class WorkerProposalJobsFragment(val appContext: AppCompatActivity):Fragment(), SuggestedAdvertisingView, App.ErrorServer,
    SwipeRefreshLayout.OnRefreshListener,
    AdapterAdvertising.OnClickListener {

    private var adapter: AdapterAdvertising? = null
    private lateinit var binding: FragmentWorkerProposalJobsBinding
    /**
     * Next page to request. Example: page 0 loads, setSuggestedList makes this 1, getNextPage asks
     * for 1, and insertNextPage makes it 2.
     */
    private var page: Int = 0
    private var presenter: SuggestedAdvertisingModel? = null
    /**
     * Assigned only from a first page in setSuggestedList; onResume reads it.
     */
    private var list: ArrayList<Advertising> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkerProposalJobsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Refresh, update and retry reach getData through safe calls, so they do nothing until
        // this presenter exists.
        presenter = SuggestedAdvertisingModel(this)
        binding.toolbar.txtTitleToolbar.text = activity!!.getString(R.string.proposalJobs)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        presenter?.getData(page)

        binding.refresh.setOnRefreshListener(this)
    }

    fun update(){
        binding.recyclerView.visibility = View.GONE
        binding.loaderLottie.visibility = View.VISIBLE
        page = 0
        presenter?.getData(page)
    }

    /**
     * Restarting at 0 routes the result through setSuggestedList, which builds a fresh adapter
     * instead of appending.
     */
    override fun onRefresh() {
        binding.txtEmpty.visibility = View.GONE
        page = 0
        presenter?.getData(page)
    }

    override fun setSuggestedList(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        page++
        this.list = list

        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        binding.recyclerView.visibility = View.VISIBLE
        binding.txtEmpty.visibility = View.GONE
        binding.txtCvError.visibility = View.GONE
        binding.loaderLottie.visibility = View.GONE
        adapter = AdapterAdvertising(appContext, list, hasNextPage, this, false)
        adapter!!.showNewResult = true
        binding.recyclerView.adapter = adapter
    }


    /**
     * Reuses the current page, so the request that failed is the one repeated: page 0 if the first
     * load failed, otherwise the pending next page.
     */
    override fun retry() {
        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        App.hideSnackBar(binding.customSnackBar)
        binding.loaderLottie.visibility = View.VISIBLE
        presenter?.getData(page)
    }

    /**
     * Leaves the recycler's visibility unchanged, so items already shown stay in place while the
     * snackbar is displayed.
     */
    override fun getSuggestedError() {
        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        binding.loaderLottie.visibility = View.GONE
        binding.txtCvError.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        App.showSnackBar(binding.customSnackBar, this)
    }

    override fun emptyList() {
        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.loaderLottie.visibility = View.GONE
        binding.txtCvError.visibility = View.GONE
        binding.txtEmpty.visibility = View.VISIBLE
    }

    override fun cvError() {
        if (binding.refresh.isRefreshing) binding.refresh.isRefreshing = false
        binding.recyclerView.visibility = View.GONE
        binding.loaderLottie.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE
        binding.txtCvError.visibility = View.VISIBLE
    }

    /**
     * Needs the adapter that setSuggestedList built, so a page-0 load must have succeeded first.
     * An empty list with hasNextPage false still advances page.
     */
    override fun insertNextPage(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        binding.loaderLottie.visibility = View.GONE
        binding.txtEmpty.visibility = View.GONE

        page++
        adapter!!.list.addAll(list)
        adapter!!.hasNextPage = hasNextPage
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Acts only after a first page was stored. It zeroes the bookmark on every stored item, then
     * has the adapter refresh bookmarks and redraw.
     */
    override fun onResume() {
        super.onResume()
        if (list.isNotEmpty()){
            for (item in 0 until list.size){
                list[item].bookmark = 0
            }
            adapter!!.updateBookMark()
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Part of AdapterAdvertising.OnClickListener; requests the page after the last one delivered.
     */
    override fun getNextPage() {
        presenter!!.getData(page)
    }

    override fun onClickBookmark(position: Int) {

    }
}
