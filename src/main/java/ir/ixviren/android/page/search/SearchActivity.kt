/*
 * Runs a live search screen: each edit to the search field cancels any pending request and, when
 * the trimmed text is longer than two characters, sends a search for page zero through a Retrofit
 * service built from ApiClient. The first successful reply creates an AdapterAdvertising and
 * attaches it to the list. Further pages come through getNextPage, which increments the shared
 * page counter and appends results to that same adapter. The fields call, adapter and page are
 * shared by the text callbacks and the network callbacks, so a new query resets page and drops the
 * adapter before the next request starts.
 */
package ir.ixviren.android.page.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ApiService
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SearchActivity : AppCompatActivity(), TextWatcher, AdapterAdvertising.OnClickListener {

    /**
     * The single request in flight, kept so that a later keystroke can cancel it before a newer
     * query is sent.
     */
    private var call: Call<ResponseData<AdvertisingIndex>>? =
        null
    private var service: ApiService? = null
    private var retrofit: Retrofit? = null
    private var adapter: AdapterAdvertising? = null

    /**
     * Zero-based page index sent with each search; a new query or a cancelled call resets it to
     * zero, and only nextPage increments it.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        var title = findViewById<MyTextViewBold>(R.id.txtTitleToolbar)
        title.text = "جستجو"

        var back = findViewById<ImageView>(R.id.back)
        back.visibility = View.VISIBLE

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = true

        // The Retrofit instance must exist before any text change, because sendRequest and
        // nextPage dereference it with !!.
        retrofit = ApiClient().client

        back.setOnClickListener {
            this.onBackPressed()
        }

        var edtSearch = findViewById<MyEditText>(R.id.edtSearch)

        // Registering the activity as watcher routes every edit through onTextChanged and then
        // afterTextChanged.
        edtSearch.addTextChangedListener(this)

    }

    override fun afterTextChanged(p0: Editable?) {
        var rvSearch = findViewById<RecyclerView>(R.id.recyclerView)
        rvSearch.visibility = View.GONE
        // Clearing the adapter forces the next successful reply to build a fresh one, since
        // onResponse only creates an adapter when page is 0 and adapter is null.
        if (adapter != null) {
            this.page = 0
            this.adapter = null
        }
        // Only trimmed queries of three or more characters are sent; for example "ab " trims to
        // two characters, so it just shows the empty-state text.
        if (p0.toString().trim().length > 2) {
            var loading = findViewById<LottieAnimationView>(R.id.loading)
            loading.visibility = View.VISIBLE
            var txtSearch = findViewById<MyText>(R.id.txtEmpty)
            txtSearch.visibility = View.GONE
            call?.cancel()
            sendRequest(findViewById<MyEditText>(R.id.edtSearch).text.toString().trim());
        } else {
            call?.cancel()
            var loading = findViewById<LottieAnimationView>(R.id.loading)
            loading.visibility = View.GONE
            var txtSearch = findViewById<MyText>(R.id.txtEmpty)
            txtSearch.visibility = View.VISIBLE
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // This runs before afterTextChanged, so any outstanding call is cancelled and page cleared
        // before the new query goes out.
        call?.apply {
            this@SearchActivity.page = 0
            cancel()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    private fun sendRequest(searchData: String) {
        service = retrofit!!.create(ApiService::class.java)
        call = service?.search(
            findViewById<MyEditText>(R.id.edtSearch).text.toString().trim(),
            page
        )
        call!!.enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                // A cancelled call is expected after each new keystroke, so it only resets page
                // and leaves the views to the newer request.
                if (call.isCanceled) {
                    this@SearchActivity.page = 0
                } else {
                    findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
                }
            }

            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful) {

                    if (response.body()?.data?.status.equals("success")) {
                        // An empty first page shows the empty-state text, and the list stays
                        // hidden because afterTextChanged already set it to GONE.
                        if (response.body()!!.data!!.data!!.isEmpty()) {
                            findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
                        } else {
                            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                            findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
                            // This guard keeps a late reply from replacing an adapter that was
                            // already built for the current query.
                            if (page == 0 && adapter == null) {
                                adapter =
                                    AdapterAdvertising(
                                        this@SearchActivity,
                                        response.body()!!.data!!.data!!,
                                        response.body()!!.data!!.hasNextPage!!,
                                        this@SearchActivity
                                    )
                                findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                    adapter
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                    }

                }
            }

        })

    }

    /**
     * AdapterAdvertising calls this when it needs more results; the current field text is read
     * again, so the next page matches the visible query.
     */
    override fun getNextPage() {
        nextPage(findViewById<MyEditText>(R.id.edtSearch).text.toString().trim())
    }

    private fun nextPage(searchData: String) {
        // The counter is incremented before the request, so the first call after the initial page
        // 0 asks for page 1.
        page++
        service = retrofit!!.create(ApiService::class.java)
        call = service?.search(
            findViewById<MyEditText>(R.id.edtSearch).text.toString().trim(),
            page
        )
        call!!.enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                // Only a cancelled call is handled here; it resets page so the next query starts
                // again from zero.
                if (call.isCanceled) {
                    this@SearchActivity.page = 0
                }
            }

            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful) {


                    if (response.body()?.data?.status.equals("success")) {
                        findViewById<LottieAnimationView>(R.id.loading).visibility = View.GONE
                        if (response.body()!!.data!!.data!!.isEmpty()) {
                            findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
                        } else {
                            findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
                            // Results are appended to the adapter's existing list, and hasNextPage
                            // from the reply tells the adapter whether to ask for another page.
                            adapter!!.list.addAll(response.body()!!.data!!.data!!)
                            adapter!!.setHasNextPage(response.body()!!.data!!.hasNextPage!!)
                            adapter!!.notifyDataSetChanged()
                        }
                    }

                }
            }

        })
    }

    override fun onClickBookmark(position: Int) {

    }
}
