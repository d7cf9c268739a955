/*
 * Lists Advertising rows fetched page by page for the user's mobile number, reusing the
 * bookmark-list layout, and animates stored credit in a ticker. Each onResume drops the adapter
 * and reloads from page 0, and getNextPage appends the following page to the same list. A request
 * counter shared by getList and its callbacks discards responses from superseded loads. Failures
 * show a snack bar whose retry callback restarts loading from the first page.
 */
package ir.ixviren.android.activity.divar_phone

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.ActivityBookMarkListBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.helper.snackBar.CustomSnackBar.SnackBarView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DivarPhoneActivity : AppCompatActivity(), AdapterAdvertising.OnClickListener, SnackBarView {
    private lateinit var binding: ActivityBookMarkListBinding
    private var adapter: AdapterDivarPhone? = null
    /**
     * Zero-based page index sent to the server; every full reload resets it to 0, and getNextPage
     * increments it.
     */
    private var page = 0
    /**
     * Generation counter for full reloads; the callbacks compare it with their captured copy to
     * drop stale results.
     */
    private var requestId = 0
    /**
     * Read once when the activity object is created and not updated here, so each first-page load
     * re-animates the ticker whenever stored credit exceeds this value.
     */
    private var lastCredit = SessionManager.getInstance().getInt("credit")
    val db = DbHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_mark_list)
        binding.toolbar.txtTitleToolbar.text = "آگهی های جایزه دار"
        binding.txtEmpty.text = "موردی یافت نشد"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { onBackPressed() }

        // Configures the ticker for digits only, with 1.5-second overshooting animations, and
        // starts it at the stored credit.
        binding.tickerView.setCharacterLists(TickerUtils.provideNumberList())
        binding.tickerView.animationDuration = 1500L
        binding.tickerView.animationInterpolator = OvershootInterpolator()
        binding.tickerView.gravity = Gravity.CENTER
        binding.tickerView.typeface = Typeface.createFromAsset(assets, "fonts/IRANSansMobile.ttf")
        binding.tickerView.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
        binding.tickerView.setText(App.separateAmount(SessionManager.getInstance().getInt("credit")), true)
    }

    override fun onResume() {
        super.onResume()
        getList(true)
    }

    /**
     * Removes the row at position and shows the empty message once nothing is left; the !!
     * requires an adapter to exist.
     */
    override fun onClickBookmark(position: Int) {
        adapter?.list?.removeAt(position)
        adapter?.notifyItemRemoved(position)

        if (adapter!!.list.isEmpty())
            binding.txtEmpty.visibility = View.VISIBLE
    }

    /**
     * resetData is false, so the adapter and requestId stay the same and the response is appended
     * to the existing list.
     */
    override fun getNextPage() {
        page++;
        getList(false);
    }

    private fun getList(resetData: Boolean) {
        if (resetData) {
            // A full reload restarts at page 0, invalidates in-flight calls by bumping requestId,
            // and clears the adapter so that onResponse builds a fresh one.
            page = 0
            requestId++
            adapter = null
            binding.recyclerView.adapter = null

            binding.loaderLottie.visibility = View.VISIBLE
        }

        // For example, a call captured with id 3 that returns after onResume has raised requestId
        // to 4 is ignored by both callbacks.
        val callId = requestId
        ApiClient.getClient(ApiClient.baseUrl + "r/").getDivarPhone(page,db.userResume.mobile.toString())
            .enqueue(object : Callback<ResponseData.ResponseData2<ArrayList<Advertising>>> {
                override fun onFailure(
                    call: Call<ResponseData.ResponseData2<ArrayList<Advertising>>>,
                    t: Throwable
                ) {
                    if (callId != requestId) return
                    CustomSnackBar.show(binding.main, this@DivarPhoneActivity)
                    binding.loaderLottie.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ResponseData.ResponseData2<ArrayList<Advertising>>>,
                    response: Response<ResponseData.ResponseData2<ArrayList<Advertising>>>
                ) {
                    if (callId != requestId) return
                    if (response.isSuccessful) {
                        binding.loaderLottie.visibility = View.GONE
                        binding.txtEmpty.visibility = View.GONE
                        binding.recyclerView.visibility = View.VISIBLE

                        // Only the first response after a reset has page 0 and no adapter; its
                        // rows become the list that later pages append to.
                        if (page == 0 && adapter == null) {
                            binding.recyclerView.layoutManager = LinearLayoutManager(this@DivarPhoneActivity)
                            adapter =
                                AdapterDivarPhone(this@DivarPhoneActivity, response.body()?.rows!!, false)
                            binding.recyclerView.adapter = adapter
                            binding.linFlip.visibility = View.VISIBLE

                            // The ticker re-animates only when stored credit has risen, for
                            // example from 1000 to 1500.
                            if (lastCredit < SessionManager.getInstance().getInt("credit"))
                                binding.tickerView.setText(
                                    App.separateAmount(SessionManager.getInstance().getInt("credit")), true)
                        } else {
                            // Later pages are appended and the whole list is redrawn; a null body
                            // or rows throws through !!.
                            adapter?.list?.addAll(response.body()?.rows!!)
                            adapter!!.notifyDataSetChanged()
                        }
                    } else {
                        CustomSnackBar.show(binding.main, this@DivarPhoneActivity)
                        binding.loaderLottie.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * SnackBarView callback; it reloads from page 0 the same way onResume does.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        getList(true)
    }
}
