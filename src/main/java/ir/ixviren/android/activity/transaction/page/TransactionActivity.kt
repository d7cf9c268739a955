/*
 * Shows the paged transaction list: on creation it asks the presenter for page 0, and each
 * successful reply advances page so the next request asks for the following one. setData rebuilds
 * the adapter and the empty-state text, while setNextPage appends through the adapter;
 * hasNextPage, taken from each reply, gates the adapter's onNextPage requests. Both error
 * callbacks hide every loader, and serverError also shows a snack bar whose retry repeats the
 * request for the current page.
 */
package ir.ixviren.android.activity.transaction.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.ixviren.android.R
import ir.ixviren.android.activity.transaction.mvp.TransactionModel
import ir.ixviren.android.activity.transaction.mvp.TransactionView
import ir.ixviren.android.adapter.AdapterTransaction
import ir.ixviren.android.databinding.ActivityTransactionBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Transaction

class TransactionActivity : AppCompatActivity(), TransactionView,
    CustomSnackBar.SnackBarView,
    SwipeRefreshLayout.OnRefreshListener,
    AdapterTransaction.OnListener,
    View.OnClickListener {

    private var presenter: TransactionModel? = null
    private lateinit var binding: ActivityTransactionBinding
    /**
     * Index of the next page to request; 0 means nothing has loaded yet, so retry and refresh use
     * getData for it.
     */
    private var page = 0
    private var adapter: AdapterTransaction? = null
    private var hasNextPage = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction)

        binding.toolbar.txtTitleToolbar.text = "لیست تراکنش ها"

        presenter = TransactionModel(this)
        presenter!!.getData(page)

        binding.refresh.setOnRefreshListener(this)
        binding.toolbar.back.setOnClickListener(this)
    }

    override fun setData(data: Transaction) {
        hasNextPage = data.hasNextPage!!
        // After the first page arrives, page becomes 1, so the next onNextPage asks for page 1.
        page++
        adapter = AdapterTransaction(this, data.list!!, this)
        binding.recyclerView.adapter = adapter
        binding.loaderLottie.visibility = View.GONE
        binding.refresh.isRefreshing = false

        if (data.list!!.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    override fun responseError(message: String) {
        CustomToast.show(message)
        binding.loaderLottie.visibility = View.GONE
        binding.loaderNextPage.visibility = View.GONE
        binding.refresh.isRefreshing = false
    }

    override fun serverError() {
        binding.loaderLottie.visibility = View.GONE
        binding.loaderNextPage.visibility = View.GONE
        binding.refresh.isRefreshing = false
        CustomSnackBar.show(binding.mainLayout, this)
    }

    override fun setNextPage(data: Transaction) {
        hasNextPage = data.hasNextPage!!
        adapter!!.setNextPage(data.list!!)
        binding.loaderNextPage.visibility = View.GONE
        binding.loaderLottie.visibility = View.GONE
        page++
    }

    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        // page only grows after a success, so it still names the page that failed: 0 retries the
        // first load, anything higher retries an append.
        if (page == 0) {
            presenter!!.getData(page)
        } else {
            presenter!!.getNextPage(page)
        }
    }

    override fun onRefresh() {
        // Resetting to 0 sends the reply through setData, which replaces the adapter and then
        // moves page to 1.
        page = 0
        binding.loaderLottie.visibility = View.VISIBLE
        presenter!!.getData(page)
    }

    override fun onNextPage() {
        if (hasNextPage) {
            binding.loaderNextPage.visibility = View.VISIBLE
            presenter!!.getNextPage(page)
        }
    }

    override fun onClick(v: View?) {
        finish()
    }
}
