/*
 * Shows a paged list of advertisements, optionally under an auto-advancing image slider, and
 * updates itself from results that AdvertisingModel pushes back through the AdvertisingView
 * callbacks. onViewCreated wires listeners and asks the presenter for sliders. setSlider then
 * requests the first page, and the slider result decides which layout hosts the list: mainLayout
 * with recyclerView, or lin with rec. setAdvertising, insertNewPage, setFilter and the error
 * callbacks replace or extend the adapter, move the shared page counter and toggle the loader and
 * refresh spinners. A local "filter" table in DbHelper is cleared on unfiltered loads, and its row
 * count drives the filter-count badges.
 */
package ir.ixviren.android.activity.advertising.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.advertising.mvp.AdvertisingModel
import ir.ixviren.android.activity.advertising.mvp.AdvertisingView
import ir.ixviren.android.activity.filter.page.FilterActivity
import ir.ixviren.android.activity.search.SearchActivity
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.databinding.FragmentBannersBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SliderAdapter
import kotlin.math.abs

class AdvertisingFragment : Fragment, ViewPager.OnPageChangeListener, View.OnClickListener, AdvertisingView,
    SwipeRefreshLayout.OnRefreshListener, App.ErrorServer, AppBarLayout.OnOffsetChangedListener,
    SliderAdapter.OnClickListener, AdapterAdvertising.OnClickListener {

    /**
     * Index of the next page to request. It is incremented after each successful load and reset to
     * 0 on refresh and in setFilterData.
     */
    private var page = 0
    @Volatile
    private var sliderTime = Config.SLIDER_TIME
    /**
     * Index of the last slider page, so 4 sliders give 3. The slider thread wraps back to 0 after
     * reaching it.
     */
    private var sliderCount = 0

    /**
     * Becomes false when the server returns no sliders. Every later result callback uses it to
     * choose between mainLayout/recyclerView and lin/rec.
     */
    private var showSlider = true
    /**
     * True from setFilterData until the next setAdvertising. While true, getNextPage requests
     * nothing.
     */
    private var isFilter = false

    /**
     * Loop condition of the slider thread; onDestroy clears it.
     */
    @Volatile
    private var currentItemSlider = true
    /**
     * Set true in onViewCreated; the slider thread posts page changes only while it is true.
     */
    @Volatile
    var activ = false

    /**
     * The last page passed to setAdvertising; insertNewPage appends to adapter.list, not here.
     * onResume requires it non-empty before rebinding.
     */
    private var list: ArrayList<Advertising>? = null
    private var presenter: AdvertisingModel? = null
    private var adapter: AdapterAdvertising? = null

    private var filterData: Intent? = null

    private val db = DbHelper()

    /**
     * Stays true until the first setAdvertising, so onResume skips the bookmark refresh before any
     * list exists.
     */
    private var firstRun = true

    private lateinit var binding: FragmentBannersBinding
    /**
     * Host activity used for intents, adapters and resources. setSlider, setAdvertising, setFilter
     * and onClick dereference it with !!, so the constructor or onAttach must have set it.
     */
    private var activity: AppCompatActivity? = null

    constructor() : super()

    /**
     * This constructor sets activity up front. The framework recreates fragments through the
     * no-argument constructor, and onAttach then sets activity.
     */
    constructor(activity: AppCompatActivity) : super() {
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A value from the second constructor wins; otherwise the context is used if it is an
        // AppCompatActivity, else this stays null.
        if (activity == null) activity = context as? AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentBannersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(activity))

        presenter = AdvertisingModel(this)

        list = ArrayList()

        // Clears stored filter selections, so a freshly created view starts with no filter badge.
        db.deleteTable("filter")
        activ = true

        binding.btnFilter.setOnClickListener(this)
        binding.btnSearch.setOnClickListener(this)
        binding.btnSearchRec.setOnClickListener(this)
        binding.btnFilterRec.setOnClickListener(this)
        binding.refresh.setOnRefreshListener(this)
        binding.recRefresh.setOnRefreshListener(this)
        binding.appBarLayout.addOnOffsetChangedListener(this)
        // dy > 0 (scrolling down) hides the filter and search buttons and the badge; dy < 0 shows
        // them again. The badge returns only if the filter table has rows. The isVisible checks
        // stop hide/show from rerunning on every scroll event.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll Down
                if (dy > 0) {
                    if (binding.btnFilter.isVisible) {
                        binding.btnFilter.hide()
                        binding.btnSearch.hide()
                        binding.filterCount.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    if (!binding.btnFilter.isVisible) {
                        binding.btnFilter.show()
                        binding.btnSearch.show()
                        if (db.getCount("filter") > 0)
                            binding.filterCount.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Same behaviour for the layout without a slider, using the Rec buttons and badge.
        binding.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll Down
                if (dy > 0) {
                    if (binding.btnFilterRec.isVisible) {
                        binding.btnFilterRec.hide()
                        binding.btnSearchRec.hide()
                        binding.filterCountRec.visibility = View.GONE
                    }
                } else if (dy < 0) {
                    if (!binding.btnFilterRec.isVisible) {
                        binding.btnFilterRec.show()
                        binding.btnSearchRec.show()
                        if (db.getCount("filter") > 0)
                            binding.filterCountRec.visibility = View.VISIBLE
                    }
                }
            }
        })

        // Starts the load chain. The slider result arrives in setSlider, which then requests the
        // first advertising page.
        presenter!!.getSlider()

        // Fraction = |verticalOffset| / totalScrollRange: 0 when expanded, 1 when fully collapsed.
        // An offset of −110 with a range of 220 gives alpha 0.5. The search field becomes
        // focusable only at exactly 1.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            when {
                abs(verticalOffset / appBarLayout.totalScrollRange.toFloat()) == 1f -> {
                    binding.edtSearch.isFocusableInTouchMode = true
                }
                else -> {
                    binding.edtSearch.isFocusable = false
                }
            }

            binding.linSearch.alpha = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
            binding.shadowLinSearch.alpha = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat())
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The slider thread leaves its loop after its current one-second sleep.
        currentItemSlider = false
    }

    override fun setSlider(sliders: ArrayList<Slider>) {

        // Requested before the empty check, so the list loads whether or not any sliders exist.
        presenter?.getAdvertising(page)

        // No sliders: the collapsing area is hidden, the toolbar title is set, and lin/rec host
        // the list from now on.
        if (sliders.isEmpty()) {
            showSlider = false
            binding.mainLayout.visibility = View.GONE
            binding.lin.visibility = View.VISIBLE
            binding.toolbar.txtTitleToolbar.text = "لیست آگهی ها"
            return
        }

        // Sets the collapsing area's height from the px_220 dimension to make room for the slider.
        binding.collapsing.layoutParams.height = activity!!.resources.getDimension(R.dimen.px_220).toInt()
        sliderCount = sliders.size - 1
        binding.slider.adapter = SliderAdapter(activity!!, binding.slider, sliders, this)
        binding.sliderCircle.setCircleCount(sliders.size)
        startSlider()
    }

    /**
     * Each second, a background thread decrements sliderTime. When it reaches 0, the thread posts
     * a page change and restarts the countdown, so the slider advances every SLIDER_TIME seconds.
     */
    private fun startSlider() {

        // Set before the thread starts so the loop condition holds on entry.
        currentItemSlider = true
        Thread {

            while (currentItemSlider) {

                Thread.sleep(1000)

                sliderTime--

                if (sliderTime == 0) {

                    // View changes must run on the main thread, so they are posted through the
                    // slider view.
                    if (activ) binding.slider.post {

                        // Wraps around: with 3 sliders sliderCount is 2, so pages go 0, 1, 2, 0.
                        if (binding.slider.currentItem == sliderCount) {

                            binding.slider.currentItem = 0
                        } else {
                            binding.slider.currentItem++
                        }

                        // The circle indicator counts from 1, so page 0 fills circle 1.
                        binding.sliderCircle.setFillCircleNumber(binding.slider.currentItem + 1)
                    }

                    // Reset even when activ is false, so the countdown keeps cycling.
                    sliderTime = Config.SLIDER_TIME
                }
            }
        }.start()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnFilter, R.id.btnFilterRec -> {

                val intent = Intent(activity, FilterActivity::class.java)
                // Started through the host activity, so the result and request code 10001 go to
                // that activity's onActivityResult.
                activity!!.startActivityForResult(intent, 10001)
            }
            R.id.btnSearch, R.id.btnSearchRec -> {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            else -> {

            }
        }
    }

    override fun onClickSlider(link: String) {
        startActivity(
            Intent(getContext(), WebViewActivity::class.java).putExtra("url", "http://$link")
                .putExtra("title", "باز کردن لینک")
        )
    }

    override fun onPageScrollStateChanged(position: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Restarts the countdown, so the next auto-advance waits a full interval after this page.
     */
    override fun onPageSelected(position: Int) {
        binding.sliderCircle.setFillCircleNumber(position + 1)
        sliderTime = Config.SLIDER_TIME
    }

    /**
     * First page of unfiltered results. It records bookmarked ids, advances page, clears the
     * filter state, table and badges, then builds a new adapter in the layout chosen by
     * showSlider.
     */
    override fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean) {

        for (i in 0 until list.size) {

            // Ads with bookmark == 1 have their id stored through insertBookMark.
            if (list[i].bookmark == 1)
                db.insertBookMark(list[i].id!!)
        }

        page++
        isFilter = false
        binding.filterCount.visibility = View.GONE
        binding.filterCountRec.visibility = View.GONE

        db.deleteTable("filter")

        binding.refresh.isRefreshing = false
        binding.recRefresh.isRefreshing = false

        this.list = list

        binding.loaderLottie.visibility = View.GONE

        // An empty page hides the buttons and leaves any previous adapter in place; adEmpty is the
        // callback that shows the empty text.
        if (list.isEmpty()) {

            binding.btnSearch.hide()
            binding.btnSearchRec.hide()
            binding.btnFilter.hide()
        }
        else {
            adapter = AdapterAdvertising(activity!!, list, hasNextPage, this, false)

            if (showSlider) {

                binding.mainLayout.visibility = View.VISIBLE
                binding.txtEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.adapter = adapter
            }
            else {

                binding.lin.visibility = View.VISIBLE
                binding.txtEmpty2.visibility = View.GONE
                binding.rec.visibility = View.VISIBLE
                binding.rec.adapter = adapter
            }
        }

        // From now on onResume refreshes bookmarks.
        firstRun = false
    }

    /**
     * Clears the filter table, stops both refresh spinners and shows the empty text in whichever
     * layout showSlider selects.
     */
    override fun adEmpty() {
        db.deleteTable("filter")

        if (binding.refresh.isRefreshing || binding.recRefresh.isRefreshing) {
            binding.refresh.isRefreshing = false
            binding.recRefresh.isRefreshing = false
        }

        binding.loaderLottie.visibility = View.GONE
        if (showSlider) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.txtEmpty.visibility = View.VISIBLE
        }
        else {
            binding.lin.visibility = View.VISIBLE
            binding.txtEmpty2.visibility = View.VISIBLE
        }
    }

    /**
     * Appends the next page to the current adapter. setAdvertising or setFilter must have created
     * it first, or the !! throws.
     */
    override fun insertNewPage(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        page++

        adapter!!.list.addAll(list)
        adapter!!.hasNextPage = hasNextPage
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Stops the spinners, hides the loader and shows a snackbar with this as the ErrorServer,
     * whose retry handles the user's retry.
     */
    override fun getAdvertisingError() {
        if (binding.refresh != null)
            binding.refresh.isRefreshing = false
        if (binding.recRefresh != null)
            binding.recRefresh.isRefreshing = false
        binding.loaderLottie.visibility = View.GONE
        App.showSnackBar(binding.customSnackBar, this)
    }

    /**
     * A failed request does not advance page, so the same page is requested again.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        App.hideSnackBar(binding.customSnackBar)

        presenter?.getAdvertising(page)
    }

    override fun setAd(data: AdvertisingIndex?) {

    }

    override fun onClickBookmark(position: Int) {

    }

    /**
     * Prepares for filtered results by hiding both layouts, showing the loader and resetting page.
     * It requests nothing itself; the filtered list arrives through setFilter.
     */
    fun setFilterData(data: Intent) {

        isFilter = true
        filterData = data
        binding.mainLayout.visibility = View.GONE
        binding.lin.visibility = View.GONE
        binding.loaderLottie.visibility = View.VISIBLE
        page = 0
    }

    /**
     * Replaces the adapter with the filtered list in the active layout. An empty list shows the
     * empty text, and the badge shows when the filter table has rows. page advances only in the
     * slider branch.
     */
    override fun setFilter(list: ArrayList<Advertising>, hasNextPage: Boolean) {

        adapter = AdapterAdvertising(activity!!, list, hasNextPage, this, false)

        binding.loaderLottie.visibility = View.GONE

        if (!showSlider) {

            binding.lin.visibility = View.VISIBLE
            binding.toolbar.txtTitleToolbar.text = "لیست آگهی ها"
            binding.rec.adapter = adapter

            binding.txtEmpty2.visibility = View.GONE
            if (list.isEmpty())
                binding.txtEmpty2.visibility = View.VISIBLE

            if (db.getCount("filter") > 0)
                binding.filterCountRec.visibility = View.VISIBLE
            else
                binding.filterCountRec.visibility = View.GONE
        }
        else {
            binding.mainLayout.visibility = View.VISIBLE
            binding.recyclerView.adapter = adapter

            binding.txtEmpty.visibility = View.GONE
            if (list.isEmpty())
                binding.txtEmpty.visibility = View.VISIBLE

            if (db.getCount("filter") > 0)
                binding.filterCount.visibility = View.VISIBLE
            else
                binding.filterCount.visibility = View.GONE

            page++
        }
    }

    /**
     * When returning after the first load, clears every bookmark flag in the adapter's list and
     * calls updateBookMark. It rebinds the list only when no filter rows exist and the last page
     * was non-empty.
     */
    override fun onResume() {
        super.onResume()

        if (!firstRun && adapter != null) {
            for (i in 0 until adapter!!.list.size) {
                adapter!!.list[i].bookmark = 0
            }

            adapter!!.updateBookMark()

            // list is non-null here because onViewCreated assigns it.
            if (db.getCount("filter") == 0 && list!!.isNotEmpty()) {
                if (!showSlider) {
                    adapter!!.notifyDataSetChanged()
                }
                else {
                    adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Hides both lists and requests page 0; the result goes to setAdvertising, which rebuilds the
     * adapter.
     */
    override fun onRefresh() {

        binding.recyclerView.visibility = View.GONE
        binding.rec.visibility = View.GONE

        page = 0
        presenter?.getAdvertising(0)
    }

    /**
     * Does nothing while filtering, so unfiltered pages are not appended to a filtered list.
     */
    override fun getNextPage() {
        if (!isFilter)
            presenter!!.getAdvertising(page)
    }
}
