/*
 * Runs an advertisement search as the user types and shows paged results in a RecyclerView.
 * onCreate builds the Retrofit client and registers the activity as the search field's
 * TextWatcher. On each edit the current call is cancelled, page is zeroed and the adapter
 * reference is dropped. When the query is longer than two characters, sendRequest fetches page 0
 * and builds a fresh adapter. Later pages come through getNextPage from the adapter's listener,
 * and nextPage appends them. The fields call, page and adapter are shared by all of these
 * callbacks.
 */
package ir.ixviren.android.activity.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ApiService
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.databinding.ActivitySearchBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class SearchActivity : AppCompatActivity(), TextWatcher, AdapterAdvertising.OnClickListener {

    private lateinit var binding: ActivitySearchBinding

    private var retrofit: Retrofit? = null
    private var service: ApiService? = null
    /**
     * Holds the one request in flight; each new request replaces it, and text changes cancel it so
     * that its callback goes to onFailure instead of onResponse.
     */
    private var call: Call<ResponseData<AdvertisingIndex>>? = null

    private var adapter: AdapterAdvertising? = null
    /**
     * Page index sent with the query; 0 is the first page, nextPage raises it, and text edits or
     * cancellations put it back to 0.
     */
    private var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        binding.toolbar.apply {
            txtTitleToolbar.text = "جستجو"
            back.visibility = View.VISIBLE
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SearchActivity)
            isNestedScrollingEnabled = true
        }
        // Built once here; sendRequest and nextPage dereference it with !!, so they must only run
        // after onCreate.
        retrofit = ApiClient().client
        binding.toolbar.back.setOnClickListener { onBackPressed() }
        binding.edtSearch.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        // Setting adapter to null lets the next first-page response build a new adapter, since
        // onResponse only creates one when adapter is null.
        binding.recyclerView.visibility = View.GONE
        if (adapter != null) {
            page = 0
            adapter = null
        }
        // The query is trimmed before counting, so "ab " (length 2) shows the empty text, while
        // "abc" starts a request.
        if (s.toString().trim().length > 2) {
            binding.loading.visibility = View.VISIBLE
            binding.txtEmpty.visibility = View.GONE
            call?.cancel()
            sendRequest(binding.edtSearch.text.toString().trim())
        } else {
            call?.cancel()
            binding.loading.visibility = View.GONE
            binding.txtEmpty.visibility = View.VISIBLE
        }


    }

    /**
     * Runs before afterTextChanged for the same edit, so the pending call is cancelled and page is
     * zeroed before the new search starts.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (call != null) {
            page = 0
            call?.cancel()
        }
    }

    private fun sendRequest(searchData: String) {
        service = retrofit!!.create(ApiService::class.java)
        call = service!!.search(binding.edtSearch.text.toString().trim(), page)
        call!!.enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful && response.body()?.data?.status == "success") {
                    // An empty first page shows the empty text, and the loading view is hidden
                    // below in both cases.
                    if (response.body()?.data?.data!!.isEmpty()) {
                        binding.txtEmpty.visibility = View.VISIBLE
                    } else {
                        binding.recyclerView.visibility = View.VISIBLE
                        binding.txtEmpty.visibility = View.GONE
                        // The adapter is created only for page 0 when none exists. The hasNextPage
                        // flag from the response tells it whether more pages can be requested.
                        if (page == 0) {
                            if (adapter == null) {
                                adapter = AdapterAdvertising(
                                    this@SearchActivity,
                                    response.body()?.data?.data!!,
                                    response.body()!!.data!!.hasNextPage!!,
                                    this@SearchActivity,
                                    false
                                )
                                binding.recyclerView.adapter = adapter
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                    }
                    binding.loading.visibility = View.GONE
                } else {
                    binding.loading.visibility = View.GONE
                    binding.txtEmpty.visibility = View.VISIBLE
                }
            }

            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                // A cancelled call resets the page; other failures hide the loading view and show
                // the empty text.
                if (call.isCanceled) {
                    page = 0
                } else {
                    binding.loading.visibility = View.GONE
                    binding.txtEmpty.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onClickBookmark(position: Int) {

    }

    /**
     * Invoked through AdapterAdvertising.OnClickListener, and loads the following page for the
     * current trimmed query.
     */
    override fun getNextPage() {
        nextPage(binding.edtSearch.text.toString().trim())
    }


    private fun nextPage(searchData: String) {
        // page is raised before the request, so it names the page being fetched. For example,
        // after page 0 the request asks for 1, and a failure that is not a cancellation brings
        // page back to 0 so the next call asks for 1 again.
        page++
        service = retrofit!!.create(ApiService::class.java)
        call = service!!.search(binding.edtSearch.text.toString().trim(),  page)
        call!!.enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful && response.body()?.data?.status == "success") {
                    binding.loading.visibility = View.GONE
                    if (response.body()?.data?.data!!.isEmpty()) {
                        // An empty later page shows the empty text only when the adapter has no
                        // items at all.
                        if (adapter?.list.isNullOrEmpty()) binding.txtEmpty.visibility = View.VISIBLE
                    } else {
                        binding.txtEmpty.visibility = View.GONE
                        // Appends to the adapter built by sendRequest and updates hasNextPage,
                        // which controls whether the adapter asks for more.
                        adapter!!.list.addAll(response.body()?.data?.data!!)
                        adapter!!.hasNextPage = response.body()!!.data!!.hasNextPage!!
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                // A cancellation means a new search has started, so page returns to 0 instead of
                // being decremented.
                if (call.isCanceled) {
                    page = 0
                } else {
                    page--
                }
            }
        })

    }
}
