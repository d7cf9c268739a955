/*
 * Shows the user's bookmarked advertisements in a list loaded from the server. Each time the
 * screen resumes, it checks DbHelper's local bookmarks. If there are none, it shows only the empty
 * text. Otherwise getList requests the bookmarks from the server and, on a successful reply,
 * builds a new AdapterAdvertising and attaches it. The activity is also that adapter's click
 * listener, so removing a bookmark deletes its row here and shows the empty text once no rows are
 * left.
 */
package ir.ixviren.android.page.book_mark

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.helper.DbHelper
import kotlinx.android.synthetic.main.activity_book_mark_list.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BookMarkListActivity : AppCompatActivity() , AdapterAdvertising.OnClickListener {
    /**
     * Counts successful loads; getList adds one for each accepted response.
     */
    private var page = 0
    /**
     * Stays null until the first accepted response; each later successful load replaces it with a
     * new adapter.
     */
    private var adapter: AdapterAdvertising? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_mark_list)
        txtTitleToolbar.text = "نشان شده ها"
        back.visibility = View.VISIBLE
        back.setOnClickListener { onBackPressed() }
    }



    override fun onResume() {
        super.onResume()
        // This check runs on every resume, not only on creation, so bookmarks removed on another
        // screen are seen on return. Whenever bookmarks remain, a fresh request is sent and the
        // list is rebuilt.
        if (DbHelper().bookMarks.isEmpty()) {
            recyclerView.visibility = View.GONE
            loader.visibility = View.GONE
            txtEmpty.visibility = View.VISIBLE
        } else {
            getList()
        }

    }

    override fun onClickBookmark(position: Int) {
        // Only the clicked row is removed and announced, so the other rows are not rebound.
        adapter?.list?.removeAt(position)
        adapter?.notifyItemRemoved(position)
        // The `!!` holds because this callback can only come from an adapter that getList has
        // already set.
        if (adapter!!.list.isEmpty()) {
            txtEmpty.visibility = View.VISIBLE
        }
    }

    // A failure or an unsuccessful status ends this load; the next resume fetches again
    private fun getList() {
        ApiClient.client.getBookmark()
                .enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
                    override fun onResponse(call: Call<ResponseData<AdvertisingIndex>>, response: Response<ResponseData<AdvertisingIndex>>) {
                        if (response.isSuccessful) {
                            // A 2xx response alone is not enough. The body's status must also read
                            // "success", and any other value goes down the same path as an
                            // HTTP error.
                            if (response.body()?.data?.status == "success") {
                                page++
                                loader.visibility = View.GONE
                                // A new layout manager is set on every successful load, together
                                // with the new adapter.
                                recyclerView.layoutManager = LinearLayoutManager(this@BookMarkListActivity)
                                // A body without a data list or without hasNextPage throws a
                                // NullPointerException here, inside the callback.
                                adapter = AdapterAdvertising(this@BookMarkListActivity, response.body()!!.data?.data!!, response.body()!!.data!!.hasNextPage!!, this@BookMarkListActivity)
                                recyclerView.adapter = adapter
                            } else {
                                loader.visibility = View.GONE
                            }
                        } else {
                            loader.visibility = View.GONE
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                        // The loader is hidden, but the list and the empty text are left as they
                        // were.
                        loader.visibility = View.GONE
                    }

                })
    }

    override fun getNextPage() {

    }
}
