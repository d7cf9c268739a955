/*
 * Shows the user's bookmarked adverts as a paged list fetched with getBookmark, and lets rows be
 * removed locally. onResume restarts from page 0 with a new request id and a null adapter, and
 * getNextPage, called through the adapter's listener, fetches the following page into the same
 * adapter. Each callback drops itself when its captured id no longer matches requestId, so a reply
 * from an older load cannot touch the screen. A successful first page builds the adapter, later
 * pages append to its list, a "no advertisement" reply shows the empty text, and other failures
 * show a snackbar.
 */
package ir.ixviren.android.activity.book_mark

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.databinding.ActivityBookMarkListBinding
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookMarkListActivity : AppCompatActivity(), AdapterAdvertising.OnClickListener, CustomSnackBar.SnackBarView {

    private lateinit var binding: ActivityBookMarkListBinding
    private var adapter: AdapterAdvertising? = null
    /**
     * Zero-based page index sent with each getBookmark request.
     */
    private var page = 0
    /**
     * Bumped on every full reload. For example, two quick resumes give ids 1 and 2, and a late
     * reply to the first load is then ignored.
     */
    private var requestId = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_mark_list);
        binding.toolbar.txtTitleToolbar.text = "نشان شده ها"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page each time the screen returns, so the list matches the
        // server's current bookmarks.
        getList(true)
    }

    /**
     * Removes the row locally without a request and rebinds the rest, whose clicks use their
     * bound positions. It shows the empty text once the last row is gone.
     */
    override fun onClickBookmark(position: Int) {
        adapter?.list?.removeAt(position)
        adapter?.notifyDataSetChanged()
        if (adapter?.list?.isEmpty() == true)
            binding.txtEmpty.visibility = View.VISIBLE
    }

    override fun getNextPage() {
        // The page advances before the request, and getList(false) keeps the current adapter so
        // the new rows are appended.
        page += 1
        getList(false)
    }

    private fun getList(resetData: Boolean) {
        if (resetData) {
            page = 0
            // Clearing the adapter makes the next successful reply build a fresh one rather than
            // append to the old list.
            requestId++
            adapter = null
        }
        // Captured here so the callbacks can compare it with requestId after any later reload.
        val callId = requestId
        ApiClient.getClient().getBookmark(page).enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                if (callId != requestId) return
                CustomSnackBar.show(binding.main, this@BookMarkListActivity)
                binding.loaderLottie.visibility = View.GONE
            }

            override fun onResponse(call: Call<ResponseData<AdvertisingIndex>>, response: Response<ResponseData<AdvertisingIndex>>) {
                if (callId != requestId) return
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        binding.loaderLottie.visibility = View.GONE
                        binding.txtEmpty.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE
                        // A new adapter is built only for the first page of a reload. Any other
                        // page appends to the existing list and updates hasNextPage.
                        if (page == 0 && adapter == null) {
                            binding.recyclerView.layoutManager = LinearLayoutManager(this@BookMarkListActivity)
                            adapter = AdapterAdvertising(this@BookMarkListActivity, response.body()!!.data?.data!!, response.body()!!.data!!.hasNextPage!!, this@BookMarkListActivity, false)
                            binding.recyclerView.adapter = adapter
                        } else {
                            adapter!!.list.addAll(response.body()?.data?.data!!)
                            adapter!!.hasNextPage = response.body()!!.data!!.hasNextPage!!
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // This message means there are no bookmarks, so the empty text replaces
                        // the list instead of an error being shown.
                        if (response.body()?.data?.message == "no advertisement") {
                            binding.loaderLottie.visibility = View.GONE
                            binding.txtEmpty.visibility = View.VISIBLE
                            binding.recyclerView.visibility = View.GONE
                        } else {
                            CustomSnackBar.show(binding.main, this@BookMarkListActivity)
                            binding.loaderLottie.visibility = View.GONE
                        }
                    }
                } else {
                    CustomSnackBar.show(binding.main, this@BookMarkListActivity)
                    binding.loaderLottie.visibility = View.GONE
                }
            }
        })
    }

    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
    }
}
