/*
 * Shows a paged, pull-to-refresh list of transactions backed by TransactionModel. onCreate
 * requests page index 0, and each successful response raises page by one. setData replaces the
 * adapter and the list, while setNextPage appends through the existing adapter. The adapter's
 * onNextPage callback asks for more only while hasNextPage is true. A business error shows a
 * toast, and a server error shows a snackbar that can retry.
 */
package ir.ixviren.android.page.transaction.page

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterTransaction
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Transaction
import ir.ixviren.android.page.transaction.mvp.TransactionModel
import ir.ixviren.android.page.transaction.mvp.TransactionView

import kotlinx.android.synthetic.main.activity_transaction.*

class TransactionActivity : AppCompatActivity(), TransactionView, CustomSnackBar.SnackBarView,
    SwipeRefreshLayout.OnRefreshListener, AdapterTransaction.OnListener, View.OnClickListener {

    private  var presenter: TransactionModel?=null

    // Index of the next page to request, for example 0 before the first load, 1 after it and 2
    // after one more page.
    private var page = 0
    private var hasNextPage = false

    private var adapter: AdapterTransaction?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_transaction)

        txtTitleToolbar.text = "لیست تراکنش ها"

        presenter= TransactionModel(this)
        presenter!!.getData(page)
        refresh.setOnRefreshListener(this)
        back.setOnClickListener(this)
    }

    override fun setData(data: Transaction) {
        hasNextPage = data.hasNextPage!!
        // A refresh resets page to 0, so after this line it is 1 again.
        page += 1

        // A new adapter is built on each call, so a refresh replaces the old items instead of
        // appending to them.
        adapter= AdapterTransaction(this,data.list!!,this)

        recyclerView.adapter =adapter

        loader.visibility = View.GONE
        refresh.isRefreshing = false

        if (data.list!!.isEmpty()) {
            txtEmpty.visibility = View.VISIBLE
        } else {
            txtEmpty.visibility = View.GONE
        }
    }

    override fun responseError(message: String) {
        CustomToast.show(message)
        loader.visibility = View.GONE
    }

    override fun serverError() {
        loader.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    override fun setNextPage(data: Transaction) {
        hasNextPage = data.hasNextPage!!
        adapter!!.setNextPage(data.list!!)
        loaderNextPage.visibility = View.GONE
        loader.visibility = View.GONE
        page += 1
    }

    // Page stays unchanged when a request fails. Page 0 means the first load failed, so it is
    // repeated; otherwise the same next page is requested again.
    override fun retry() {
        loader.visibility = View.VISIBLE
        if (page == 0) {
            presenter!!.getData(page)
        } else {
            presenter!!.getNextPage(page)
        }
    }

    override fun onRefresh() {
        // The reset happens before the response arrives, so setData later raises page from 0 to 1.
        page = 0
        loader.visibility = View.VISIBLE
        presenter!!.getData(page)
    }

    override fun onNextPage() {
        // When the server reported no further page, scrolling to the end does nothing.
        if (hasNextPage) {
            loaderNextPage.visibility = View.VISIBLE
            presenter!!.getNextPage(page)
        }
    }

    override fun onClick(v: View?) {
        finish()
    }


}
