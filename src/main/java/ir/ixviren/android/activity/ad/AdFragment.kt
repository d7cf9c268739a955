/*
 * Shows a paged list of advertisements in two tabs, VIP and all, under an image slider that
 * advances on a background timer. onViewCreated wires the listeners and asks the presenter for
 * sliders; setSlider then starts the first ad request, using the province and district lists saved
 * in the session when there are any. The presenter answers through setAd, setAdvertising,
 * setFilter, insertNewPage, adEmpty or getAdvertisingError. hasVip picks which tab's adapter, page
 * counter and saved scroll position every callback and request uses. Search text, location
 * results, filter edits and pull-to-refresh each reset the active tab's page to 0 and request
 * again, while filter rows live in the DbHelper "filter" table and are mirrored in a horizontal
 * chip list.
 */
package ir.ixviren.android.activity.ad

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.ad.adapter.AdFilterAdapter
import ir.ixviren.android.activity.advertising.mvp.AdvertisingModel
import ir.ixviren.android.activity.advertising.mvp.AdvertisingView
import ir.ixviren.android.activity.filter.page.FilterActivity
import ir.ixviren.android.activity.select_province.page.SelectProvinceActivity
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.databinding.FragmentAdListBinding
import ir.ixviren.android.dialog.NotificationDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.SliderAdapter
import ir.ixviren.android.model.District
import ir.ixviren.android.model.KeyValue
import ir.ixviren.android.model.Province

import kotlin.math.abs

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit

/**
 * Acts as the presenter's view and as its own listener for taps, search text, refresh, slider and
 * filter-chip events; as a Runnable, run moves the slider forward one page.
 */
class AdFragment : Fragment, AdvertisingView, SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener,
    SliderAdapter.OnClickListener, ViewPager.OnPageChangeListener, AdapterAdvertising.OnClickListener,
    App.ErrorServer, View.OnClickListener, TextWatcher, AdFilterAdapter.OnClickItem, Runnable {
    /**
     * Set only by the one-argument constructor, so with the no-argument constructor it stays null
     * and every activity!! path, such as slider sizing or tab switching, needs the fragment built
     * with a host.
     */
    private var activity: AppCompatActivity? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the last page handed to setAdvertising; it starts as an empty list in onViewCreated,
     * and onResume reads it with !!.
     */
    private var list: ArrayList<Advertising>? = null
    private lateinit var binding: FragmentAdListBinding
    /**
     * Index of the last slider page, set in setAd to sliders.size - 1; with four sliders it is 3,
     * so the timer wraps to page 0 once page 3 is showing.
     */
    private var sliderCount = 0
    private var presenter: AdvertisingModel? = null
    /**
     * Page counters for each tab: 0 means the next answer builds a new adapter; they grow after a
     * page arrives (setAdvertising, setFilter) or just before the next page is requested
     * (getNextPage).
     */
    private var allPage = 0
    private var vipPage = 0
    private var allDy = 0
    private var vipDy = 0
    private var allAdapter: AdapterAdvertising? = null
    private var vipAdapter: AdapterAdvertising? = null
    /**
     * Set true in onViewCreated; the slider thread posts page changes to the UI thread only while
     * it is true.
     */
    var activ = false
    private var retrofit: Retrofit? = null
    /**
     * True from setFilterData until setAdvertising runs; getNextPage uses it to choose
     * filterAdvertising over filterAd.
     */
    private var isFilter = false
    private var call: Call<ResponseData<AdvertisingIndex>>? = null
    /**
     * Saved scroll positions for each tab, stored as the first visible item plus one when leaving
     * a tab and restored with scrollToPosition when coming back.
     */
    private var allPosition = 0
    private var vipPosition = 0
    /**
     * Loop flag for the slider thread; onDestroy sets it false, and the thread stops after its
     * current one-second sleep.
     */
    private var currentItemSlider = true
    /**
     * Seconds left before the next automatic slide, counted down by the slider thread and put back
     * to Config.SLIDER_TIME after each slide or page selection.
     */
    private var sliderTime = Config.SLIDER_TIME
    /**
     * Gates whether setAdvertising and adEmpty reveal the main layout.
     */
    private var showSlider = true
    private val db = DbHelper()
    /**
     * Chip list of the stored filter; this fragment is its click target, receiving deleteFilter
     * and addFilter.
     */
    private var adapterFilter = AdFilterAdapter(null, this, db)
    /**
     * True until the first setAdvertising; onResume skips its bookmark reset before then, and
     * setAd leaves it unchanged.
     */
    private var firstRun = true
    private var provinceList = ArrayList<Province>()
    private var districtList = ArrayList<District>()
    private var sliders = ArrayList<Slider>()
    /**
     * Starts true, so the first load and every early callback work on the VIP tab.
     */
    private var hasVip = true
    private var hasFilter = false
    /**
     * The last intent given to setFilterData; deleteFilter edits its extras in place and passes it
     * back.
     */
    private var filterData: Intent? = null
    /**
     * Used only to remove pending posts of this Runnable when a slider page is selected.
     */
    private var handler = Handler()
    private var fadeIn: AlphaAnimation? = null
    private var fadeOut: AlphaAnimation? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ad_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        presenter = AdvertisingModel(this)
        setupFilterList()
        list = ArrayList()

        // Wipes stored filter rows so each new view starts unfiltered, matching the empty chip
        // list and the null filterData.
        db.deleteTable("filter")

        activ = true
        retrofit = ApiClient().client
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.refresh.setOnRefreshListener(this)
        binding.edtSearch.addTextChangedListener(this)
        binding.linLocation.setOnClickListener(this)
        binding.btnRemove.setOnClickListener(this)
        binding.filter.setOnClickListener(this)
        binding.vipAd.setOnClickListener(this)
        binding.allAd.setOnClickListener(this)
        // Sliders load first; the ad list is requested only once setSlider receives them.
        presenter!!.getSlider()
        // The flag is cleared before the dialog is built, so a stored notification is shown once
        // even if the view is created again.
        if (SessionManager.getInstance().getBoolean("isNotification")) {
            SessionManager.getInstance().putExtra("isNotification", false)
            val notificationDialog = NotificationDialog(
                SessionManager.getInstance().getString("titleNotification"),
                SessionManager.getInstance().getString("descriptionNotification")
            )
            if (activity != null && activity!!.supportFragmentManager != null) notificationDialog.show(
                activity!!.supportFragmentManager,
                ""
            )
        }
        // Both animations fade over 700 ms, reverse and repeat without end; fillAfter keeps the
        // last alpha when one is stopped.
        fadeIn = AlphaAnimation(0.0f, 1.0f)
        fadeIn!!.duration = 700
        fadeIn!!.fillAfter = true
        fadeIn!!.repeatMode = Animation.REVERSE
        fadeIn!!.repeatCount = Animation.INFINITE

        fadeOut = AlphaAnimation(1.0f, 0.0f)
        fadeOut!!.duration = 700
        fadeOut!!.fillAfter = true
        fadeOut!!.repeatMode = Animation.REVERSE
        fadeOut!!.repeatCount = Animation.INFINITE
    }

    /**
     * Whitespace-only text counts as not searching because the text is trimmed first.
     */
    val isSearching: Boolean
        get() = binding.edtSearch.text.toString().trim().isNotEmpty()

    fun removeSearchBox() {
        // Changing the text fires afterTextChanged, so clearing a non-empty box also schedules a
        // fresh request.
        binding.edtSearch.setText("")
    }

    /**
     * Ends the slider thread's loop; activ is not reset here.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentItemSlider = false
    }

    /**
     * Stores the host used for intents, adapters, resources and runOnUiThread.
     */
    constructor(activity: AppCompatActivity) : super() {
        this.activity = activity
    }

    /**
     * A framework re-creation goes through this constructor and leaves activity null.
     */
    constructor() : super()

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {}
    /**
     * Stores the sliders, calls updateAndroidId with an empty string, then starts the ad load:
     * with no saved provinces it requests the active tab's current page, otherwise setProvince
     * restores the saved lists, resets the page and requests. The pager is configured and the
     * timer thread started on every call.
     */
    override fun setSlider(sliders: ArrayList<Slider>) {
        this.sliders = sliders
        if (presenter != null) presenter!!.updateAndroidId("")
        if (getListBySession().isEmpty()) {
            if (presenter != null) presenter!!.filterAd(
                provinceList,
                districtList,
                binding.edtSearch.text.toString(),
                if (hasVip) vipPage else allPage,
                hasVip
            )
        } else setProvince(getListBySession(), getDistrictListBySession())
        // The header is half the device width tall, so a 1080 px wide screen gives a 540 px
        // slider.
        binding.collapsing.layoutParams.height = App.getDeviceWidth(activity!!) / 2
        binding.slider.adapter =
            if (activity != null) SliderAdapter(activity!!, binding.slider, sliders, this) else null
        // Keeping three pages alive and turning off clipping lets the neighbouring pages show at
        // the sides.
        binding.slider.offscreenPageLimit = 3
        binding.slider.clipChildren = false
        binding.slider.clipToPadding = false
        // Child 0 of a ViewPager2 is its inner RecyclerView; turning off its overscroll removes
        // the edge glow.
        binding.slider.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(40))
        compositePageTransformer.addTransformer(object : ViewPager2.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                // r is 1 at the centre and 0 one page away, so scaleY runs from 0.99 for the
                // centred page to 0.85 for a neighbour, with 0.92 halfway;
                // MarginPageTransformer(40) adds 40 px between pages.
                val r = 1 - abs(position)
                page.scaleY = 0.85f + r * 0.14f
            }
        })
        binding.slider.setPageTransformer(compositePageTransformer)

        binding.slider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A page selection drops any pending post of this fragment's run on handler.
                handler.removeCallbacks(this@AdFragment)
            }
        })
        startSlider()
    }

    /**
     * Advances one page with no wrap; startSlider does the wrapping.
     */
    override fun run() {
        binding.slider.currentItem = binding.slider.currentItem + 1
    }

    // Advances the slider every 7 seconds, wrapping back to the first page after the last one
    private fun startSlider() {
        currentItemSlider = true
        // Runs until currentItemSlider is false, sleeping one second per pass and decrementing
        // sliderTime; at zero it posts the page change and restarts the countdown.
        Thread {
            while (currentItemSlider) {
                Thread.sleep(1000)
                sliderTime--
                if (sliderTime == 0) {
                    if (activ) activity!!.runOnUiThread {
                        // sliderCount is 0 until setAd runs, so before then the first page matches
                        // and is set again and the slider stays there; with three sliders, pages
                        // go 0, 1, 2, 0.
                        if (binding.slider.currentItem == sliderCount) {
                            binding.slider.currentItem = 0
                        } else {
                            binding.slider.currentItem = binding.slider.currentItem + 1
                        }
                    }
                    // The countdown restarts on the background thread right after the post, not
                    // after the page has changed.
                    sliderTime = Config.SLIDER_TIME
                }
            }
        }.start()
    }

    override fun onClickBookmark(position: Int) {}
    /**
     * Dispatches taps on the location button, the search clear button, the filter buttons and the
     * two tab buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.linLocation -> {
                // The current lists go out as JSON; the activity is started from the host, so the
                // result for request code 2020 is delivered to the host activity, not to this
                // fragment.
                val intent = Intent(activity, SelectProvinceActivity::class.java)
                intent.putExtra("listData", Gson().toJson(provinceList).toString())
                intent.putExtra("districtList", Gson().toJson(districtList).toString())
                if (activity != null) activity!!.startActivityForResult(intent, 2020)
            }

            // Clearing happens only when there is text, so an empty box does not trigger
            // afterTextChanged and a reload.
            R.id.btnRemove -> if (binding.edtSearch.text.toString().length > 0) binding.edtSearch.setText("")

            R.id.filter -> {
                // Request code 10001 is shared with addFilter, and the result is delivered to the
                // host activity.
                val intentFilter = Intent(activity, FilterActivity::class.java)
                if (activity != null) activity!!.startActivityForResult(intentFilter, 10001)
            }

            R.id.btnRemoveFilter -> {
                // Every filter extra is blanked and hasFilter set false, the table wiped, and
                // setFilterData then shows an empty chip list and reloads page 0.
                val intent = Intent()
                intent.putExtra("category", "")
                intent.putExtra("cooperationType", "")
                intent.putExtra("gender", "")
                intent.putExtra("age", "")
                intent.putExtra("militaryStatus", "")
                intent.putExtra("education", "")
                intent.putExtra("military", "")
                intent.putExtra("isSpecial", "")
                intent.putExtra("cityID", "")
                intent.putExtra("provinceID", "")
                intent.putExtra("hasFilter", false)
                db.deleteTable("filter")
                setFilterData(intent)
            }

            // Switching to VIP saves the all tab's position, then either reattaches the kept VIP
            // adapter at its saved position or, when that adapter exists but is empty with no page
            // counted, clears the list and requests page 0.
            R.id.vipAd -> {
                binding.linVip.clearAnimation()
                binding.linVip.clearAnimation()
                hasVip = true
                binding.linVip.background = ContextCompat.getDrawable(activity!!,  R.drawable.neon_background)
                val padding = activity!!.resources.getDimension(R.dimen._8).toInt()
                binding.vipAd.setPadding(padding, padding, padding, padding)
                binding.allAd.background = null
                // If item 5 is the first visible one, 6 is saved for the all tab.
                allPosition = layoutManager!!.findFirstVisibleItemPosition() + 1
                if (vipPage == 0 && vipAdapter != null && vipAdapter!!.itemCount == 0) {
                    binding.loaderLottie.visibility = View.VISIBLE
                    binding.recyclerView.adapter = null
                    if(presenter != null) {
                        presenter!!.filterAd(
                            provinceList,
                            districtList,
                            binding.edtSearch.text.toString(),
                            vipPage,
                            hasVip
                        )
                    }
                    // Returning here skips the reattach and scroll, since setAd will attach the
                    // new adapter.
                    return
                }
                binding.recyclerView.adapter = vipAdapter
                if (binding.recyclerView.layoutManager != null) binding.recyclerView.layoutManager!!.scrollToPosition(
                    vipPosition
                )
            }

            // Switching to all saves the VIP position; the first visit, with no adapter and no
            // page counted, shows the loader and requests page 0, and later visits reattach the
            // kept adapter and scroll to the saved position.
            R.id.allAd -> {
                binding.linVip.startAnimation(fadeIn)
                binding.linVip.startAnimation(fadeOut)
                hasVip = false
                vipPosition = layoutManager!!.findFirstVisibleItemPosition() + 1
                binding.allAd.background = ContextCompat.getDrawable(activity!!,  R.drawable.bg_border_search)

                if (allPage == 0 && allAdapter == null) {
                    binding.loaderLottie.visibility = View.VISIBLE
                    binding.recyclerView.adapter = null
                    if(presenter != null) {
                        presenter!!.filterAd(
                            provinceList,
                            districtList,
                            binding.edtSearch.text.toString(),
                            allPage,
                            hasVip
                        )
                    }
                    return
                }
                binding.recyclerView.adapter = allAdapter
                if (binding.recyclerView.layoutManager != null) binding.recyclerView.layoutManager!!.scrollToPosition(
                    allPosition
                )
            }

            else -> {

            }
        }
    }

    override fun onClickSlider(link: String) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("url", "http://$link")
        startActivity(intent)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Restarts the countdown so an automatic slide never follows a page change too soon.
        sliderTime = Config.SLIDER_TIME
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * Copies bookmarked ids to the database, counts the page for the active tab, leaves filter
     * mode and wipes the filter table. A non-empty list replaces that tab's adapter and, while
     * showSlider is set, is shown; an empty list leaves the old adapter and the empty text
     * unchanged.
     */
    override fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        // Every bookmarked item needs an id here because of the !!.
        for (i in list.indices) if (list[i].bookmark == 1) db.insertBookMark(list[i].id!!)
        if (hasVip) vipPage++ else allPage++
        isFilter = false
        db.deleteTable("filter")
        binding.refresh.isRefreshing = false
        this.list = list
        binding.loaderLottie.visibility = View.GONE
        if (!list.isEmpty()) {
            if (hasVip) vipAdapter =
                if (activity != null) AdapterAdvertising(
                    activity!!,
                    list,
                    hasNextPage,
                    this,
                    true
                ) else null
            else allAdapter = if (activity != null) AdapterAdvertising(
                activity!!,
                list,
                hasNextPage,
                this,
                false
            ) else null
            if (showSlider) {
                binding.mainLayout.visibility = View.VISIBLE
                binding.txtEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                if (hasVip) binding.recyclerView.adapter = vipAdapter else binding.recyclerView.adapter =
                    allAdapter
            }
        }
        firstRun = false
    }

    /**
     * Stops both spinners and, while showSlider is set, shows the layout with the empty-list text;
     * the adapters are left as they are.
     */
    override fun adEmpty() {
        db.deleteTable("filter")
        binding.refresh.isRefreshing = false
        binding.loaderLottie.visibility = View.GONE
        if (showSlider) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.txtEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Appends a page to the active tab's adapter, which must already exist, and redraws the whole
     * list instead of only the inserted range.
     */
    override fun insertNewPage(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        for (i in list.indices) if (list[i].bookmark == 1) db.insertBookMark(list[i].id!!)
        if (hasVip) {
            vipAdapter!!.list.addAll(list)
            vipAdapter!!.hasNextPage = hasNextPage
            vipAdapter!!.notifyDataSetChanged()
        } else {
            allAdapter!!.list.addAll(list)
            allAdapter!!.hasNextPage = hasNextPage
            allAdapter!!.notifyDataSetChanged()
        }
    }

    override fun setAd(data: AdvertisingIndex?) {
        // Set here and not in setSlider, so automatic wrapping starts only after the first setAd.
        sliderCount = sliders.size - 1
        // A null answer is treated as no results through adEmpty.
        if (data != null) {
            // A non-null answer must carry a non-null data list.
            for (i in data.data!!.indices) {
                if (data.data[i].bookmark == 1) db.insertBookMark(data.data[i].id!!)
            }
            binding.refresh.isRefreshing = false
            binding.loaderLottie.visibility = View.GONE
            binding.mainLayout.visibility = View.VISIBLE
            // setAd does not advance the counters: page 0 builds and attaches a new adapter, and
            // higher pages go to setNextPage. After page 0, getNextPage raises the counter to 1
            // before requesting, so that answer arrives with the counter at 1 and is appended.
            if (hasVip) {
                if (vipPage == 0) {
                    vipAdapter =
                        if (activity != null) AdapterAdvertising(
                            activity!!,
                            data.data,
                            data.hasNextPage!!,
                            this,
                            true
                        ) else null
                    binding.recyclerView.adapter = vipAdapter
                    binding.recyclerView.visibility = View.VISIBLE
                    if (data.data.isEmpty()) binding.txtEmpty.visibility =
                        View.VISIBLE else binding.txtEmpty.visibility = View.GONE
                } else vipAdapter!!.setNextPage(data)
            } else {
                if (allPage == 0) {
                    allAdapter = if (activity != null) AdapterAdvertising(
                        activity!!,
                        data.data,
                        data.hasNextPage!!,
                        this,
                        false
                    ) else null
                    binding.recyclerView.adapter = allAdapter
                    binding.recyclerView.visibility = View.VISIBLE
                    if (data.data.isEmpty()) binding.txtEmpty.visibility =
                        View.VISIBLE else binding.txtEmpty.visibility = View.GONE
                } else allAdapter!!.setNextPage(data)
            }
        } else {
            adEmpty()
        }
    }

    /**
     * Stops both spinners and shows the retry snackbar; its retry calls back into this fragment.
     */
    override fun getAdvertisingError() {
        binding.refresh.isRefreshing = false
        binding.loaderLottie.visibility = View.GONE
        App.showSnackBar(binding.customSnackBar, this@AdFragment)
    }

    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        App.hideSnackBar(binding.customSnackBar)
        // Repeats the request that failed: the slider while it has not loaded (setSlider starts
        // the first ad load), else the page the active tab is on.
        if (binding.slider.adapter == null) presenter?.getSlider()
        else if (presenter != null) presenter!!.filterAd(
            provinceList,
            districtList,
            binding.edtSearch.text.toString(),
            if (hasVip) vipPage else allPage,
            hasVip
        )
    }

    private fun setupFilterList() {
        // The chip list uses a horizontal LinearLayoutManager with reverseLayout true, so chips
        // are laid out from the end side.
        binding.filterList.adapter = adapterFilter
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true)
        binding.filterList.layoutManager = layoutManager
    }

    /**
     * Removes one chip: its key is blanked in filterData, the matching part of the stored filter
     * is cleared, and the table is rewritten only if something is left, with hasFilter matching.
     * setFilterData then reloads; with no filterData or no stored filter nothing happens.
     */
    override fun deleteFilter(value: KeyValue<String>) {
        val filter = db.filter
        if (filterData != null && filter != null) {
            if (filterData != null) filterData!!.putExtra(
                value.key,
                ""
            )
            when (value.key) {
                "category" -> {
                    // Titles and ids are removed at the same index so the two lists stay paired; a
                    // title that is not found leaves both untouched.
                    val index = filter.subCategoryTitle.indexOf(value.value)
                    if (index > -1) {
                        filter.subCategoryTitle.removeAt(index)
                        filter.subCategoryId.removeAt(index)
                    }
                }

                "cooperationType" -> {
                    // The chip holds a title, so it is turned into its id and looked up as a
                    // string in the stored list.
                    val s = db.getCooperationId(value.value).toString()
                    val index = filter.cooperation.indexOf(s)
                    if (index > -1) filter.cooperation.removeAt(index)
                }

                "salary" -> {
                    filter.minSalary = ""
                    filter.maxSalary = ""
                }

                "gender" -> filter.gender = ""
                "age" -> filter.age = ""
                "military" -> filter.military = ""
                "militaryStatus" -> filter.marital = ""
                "education" -> filter.education = ""
                "isSpecial" -> filter.isSpecial = ""
                "provinceID" -> filter.provinceId = ""
                "cityID" -> filter.cityId = ""
                else -> {}
            }
            db.deleteTable("filter")
            if (filter.hasFilter()) {
                db.insertFilter(filter)
                if (filterData != null) filterData!!.putExtra("hasFilter", true)
            } else if (filterData != null) filterData!!.putExtra("hasFilter", false)
            setFilterData(filterData!!)
        }
    }

    override fun addFilter() {
        // Opens the same filter screen as the filter button, with the same request code.
        val intentFilter = Intent(activity, FilterActivity::class.java)
        if (activity != null) activity!!.startActivityForResult(intentFilter, 10001)
    }

    /**
     * Enters filter mode with the given intent, hides the list behind the loader, resets the
     * active tab to page 0, refreshes the chips from db.filter and requests again; the icon then
     * reflects whether any chip remains.
     */
    fun setFilterData(data: Intent) {
        hasFilter = true
        isFilter = true
        filterData = data
        binding.mainLayout.visibility = View.GONE
        binding.loaderLottie.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.INVISIBLE
        if (hasVip) vipPage = 0 else allPage = 0
        adapterFilter.setList(db.filter)
        if (presenter != null) presenter!!.filterAd(
            provinceList,
            districtList,
            binding.edtSearch.text.toString(),
            if (hasVip) vipPage else allPage,
            hasVip
        )
        if (adapterFilter.itemCount > 0) binding.filterIcon.setImageResource(R.drawable.ic_filtered) else binding.filterIcon.setImageResource(
            R.drawable.ic_filter
        )
    }

    /**
     * Shows a filtered first page: replaces and attaches the active tab's adapter, shows the empty
     * text when nothing matched, and counts the page afterwards.
     */
    override fun setFilter(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        for (i in list.indices) if (list[i].bookmark == 1) db.insertBookMark(list[i].id!!)
        // The box is cleared with this fragment's TextWatcher off, so clearing it starts no
        // unfiltered reload that would replace these results.
        binding.edtSearch.removeTextChangedListener(this)
        binding.edtSearch.setText("")
        binding.edtSearch.addTextChangedListener(this)
        binding.btnRemove.setImageResource(R.drawable.ic_search)
        if (hasVip) {
            vipAdapter =
                if (activity != null) AdapterAdvertising(activity!!, list, hasNextPage, this, true)
                else null
            binding.recyclerView.adapter = vipAdapter
        } else {
            allAdapter =
                if (activity != null) AdapterAdvertising(activity!!, list, hasNextPage, this, false)
                else null
            binding.recyclerView.adapter = allAdapter
        }
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.txtEmpty.visibility = View.GONE
        if (list.isEmpty()) binding.txtEmpty.visibility = View.VISIBLE
        if (hasVip) vipPage++ else allPage++
    }

    /**
     * Hides the keyboard, then refreshes bookmark flags on the active tab so changes made on other
     * screens show up here.
     */
    override fun onResume() {
        App.hideKeyboard(activity)
        super.onResume()
        // After the first load, every bookmark flag on the active tab is zeroed before
        // updateBookMark, so no stale flag from before the pause is left. Skipped while the tab
        // has no adapter: typing in the search box drops it until the answer comes.
        if (!firstRun && (if (hasVip) vipAdapter else allAdapter) != null) {
            if (hasVip) {
                for (i in vipAdapter!!.list.indices) {
                    vipAdapter!!.list[i].bookmark = 0
                }
                vipAdapter!!.updateBookMark()
            } else {
                for (i in allAdapter!!.list.indices) {
                    allAdapter!!.list[i].bookmark = 0
                }
                allAdapter!!.updateBookMark()
            }
            // The extra redraw happens only when no filter is stored and the last list from
            // setAdvertising was not empty.
            if (db.getCount("filter") == 0) {
                if (!list!!.isEmpty()) {
                    if (hasVip) vipAdapter!!.notifyDataSetChanged() else allAdapter!!.notifyDataSetChanged()
                }
            }
        }
        // Runs on every resume: whenever the active adapter exists, bookmarks are refreshed and
        // the whole list redrawn, including on the first run.
        if (hasVip) {
            if (vipAdapter != null) {
                vipAdapter!!.updateBookMark()
                vipAdapter!!.notifyDataSetChanged()
            }
        } else {
            if (allAdapter != null) {
                allAdapter!!.updateBookMark()
                allAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Pull-to-refresh hides the list, resets the active tab's counter and requests page 0 with the
     * current search text; the other tab's state and the filter table are left alone.
     */
    override fun onRefresh() {
        hasFilter = false
        binding.recyclerView.visibility = View.INVISIBLE
        if (hasVip) {
            vipDy = 0
            vipPage = 0
        } else {
            allDy = 0
            allPage = 0
        }
        if (presenter != null) presenter!!.filterAd(
            provinceList,
            districtList,
            binding.edtSearch.text.toString(),
            if (hasVip) vipPage else allPage,
            hasVip
        )
    }

    /**
     * The counter goes up before the request, so the answer for page n arrives with the counter
     * already at n; filter mode asks through filterAdvertising, which is called with !!.
     */
    override fun getNextPage() {
        if (hasVip) vipPage++ else allPage++
        if (isFilter) presenter!!.filterAdvertising(
            provinceList,
            districtList,
            binding.edtSearch.text.toString(),
            if (hasVip) vipPage else allPage,
            hasVip
        ) else {
            if (presenter != null) presenter!!.filterAd(
                provinceList,
                districtList,
                binding.edtSearch.text.toString(),
                if (hasVip) vipPage else allPage,
                hasVip
            )
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Each edit swaps the clear icon, drops the active tab's adapter and resets its page, so the
     * answer is handled as page 0. Text shorter than two characters after trimming resets the page
     * even when there was no adapter.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable.toString().length == 0) binding.btnRemove.setImageResource(R.drawable.ic_search) else binding.btnRemove.setImageResource(
            R.drawable.ic_close
        )
        binding.recyclerView.visibility = View.INVISIBLE
        if (hasVip) {
            if (vipAdapter != null) {
                vipPage = 0
                vipAdapter = null
            }
        } else {
            if (allAdapter != null) {
                allPage = 0
                allAdapter = null
            }
        }
        if (editable.toString().trim().length < 2) {
            if (hasVip) vipPage = 0 else allPage = 0
        }
        binding.loaderLottie.visibility = View.VISIBLE
        binding.txtEmpty.visibility = View.GONE
        // Every edit schedules its own request one second later; the Editable is read when that
        // request runs, so it carries the text as it is then.
        Handler(Looper.myLooper()!!).postDelayed({
            if (call != null) call!!.cancel()
            presenter!!.filterAd(
                provinceList,
                districtList,
                editable.toString(),
                if (hasVip) vipPage else allPage,
                hasVip
            )
        }, 1000)
    }

    /**
     * Applies a location result: parses the lists, saves them to the session, labels the button
     * (one fixed label for none, the province name for exactly one, another fixed label for more),
     * resets the active page and requests with trimmed search text.
     */
    fun setProvince(data: Intent) {
        binding.btnLocation.isSelected = true
        provinceList = getListByIntent(data)
        districtList = getDistrictListByIntent(data)
        if (provinceList.isEmpty()) binding.btnLocation.text =
            "کل کشور"

        else if (provinceList.size == 1) binding.btnLocation.text = provinceList[0].name
        else if (provinceList.size > 1) binding.btnLocation.text =
            "چند شهر"

        if (hasVip) vipPage = 0 else allPage = 0
        presenter!!.filterAd(
            provinceList,
            districtList,
            binding.edtSearch.text.toString().trim(),
            if (hasVip) vipPage else allPage,
            hasVip
        )
    }

    /**
     * Same as the public overload but takes lists already read from the session, so nothing is
     * saved again.
     */
    private fun setProvince(list: ArrayList<Province>, districtList: ArrayList<District>) {
        binding.btnLocation.isSelected = true
        provinceList = list
        this.districtList = districtList
        if (this.provinceList.isEmpty()) binding.btnLocation.text =
            "کل کشور"

        else if (provinceList.size == 1) binding.btnLocation.text = provinceList[0].name
        else if (provinceList.size > 1) binding.btnLocation.text =
            "چند شهر"

        if (hasVip) vipPage = 0 else allPage = 0
        presenter!!.filterAd(
            provinceList,
            districtList,
            binding.edtSearch.text.toString().trim(),
            if (hasVip) vipPage else allPage,
            hasVip
        )
    }

    /**
     * Saves the raw JSON to the session before parsing, so later setSlider calls restore it; each
     * element must be an object with id, parent_id and name, or the org.json getters throw.
     */
    private fun getListByIntent(data: Intent): ArrayList<Province> {
        val provinces = ArrayList<Province>()
        SessionManager.getInstance().saveProvince(data.getStringExtra("listData"))
        val jsonArray = JSONArray(data.getStringExtra("listData"))
        var obj: Any
        var `object`: JSONObject
        for (i in 0 until jsonArray.length()) {
            obj = jsonArray[i]
            `object` = obj as JSONObject
            val id = `object`.getInt("id")
            val parentId = `object`.getInt("parent_id")
            val name = `object`.getString("name")
            provinces.add(Province(id, parentId, name))
        }
        return provinces
    }

    /**
     * Saves then parses the district JSON; latitude and longitude are read as doubles and narrowed
     * to Float for District.
     */
    private fun getDistrictListByIntent(data: Intent): ArrayList<District> {
        val provinces = ArrayList<District>()
        SessionManager.getInstance().saveDistrict(data.getStringExtra("districtList"))
        val jsonArray = JSONArray(data.getStringExtra("districtList"))
        var obj: Any
        var `object`: JSONObject
        for (i in 0 until jsonArray.length()) {
            obj = jsonArray[i]
            `object` = obj as JSONObject
            val id = `object`.getInt("id")
            val provinceId = `object`.getInt("province_id")
            val districtName = `object`.getString("district_name")
            val radius = `object`.getInt("radius")
            val latitude = `object`.getDouble("latitude").toFloat()
            val longitude = `object`.getDouble("longitude").toFloat()
            provinces.add(
                District(
                    id,
                    provinceId,
                    districtName,
                    radius,
                    latitude,
                    longitude
                )
            )
        }
        return provinces
    }

    /**
     * Reads the saved province JSON; setSlider uses the emptiness of this list to choose between a
     * plain load and restoring a location.
     */
    private fun getListBySession(): ArrayList<Province> {
        val provinces = ArrayList<Province>()
        val jsonArray = JSONArray(SessionManager.getInstance().provinces)
        var obj: Any
        var `object`: JSONObject
        for (i in 0 until jsonArray.length()) {
            obj = jsonArray[i]
            `object` = obj as JSONObject
            val id = `object`.getInt("id")
            val parentId = `object`.getInt("parent_id")
            val name = `object`.getString("name")
            provinces.add(Province(id, parentId, name))
        }
        return provinces
    }

    /**
     * Reads the saved district JSON with the same keys and narrowing as the intent parser, for the
     * session restore in setSlider.
     */
    private fun getDistrictListBySession(): ArrayList<District> {
        val provinces = ArrayList<District>()
        val jsonArray = JSONArray(SessionManager.getInstance().district)
        var obj: Any
        var `object`: JSONObject
        for (i in 0 until jsonArray.length()) {
            obj = jsonArray[i]
            `object` = obj as JSONObject
            val id = `object`.getInt("id")
            val provinceId = `object`.getInt("province_id")
            val districtName = `object`.getString("district_name")
            val radius = `object`.getInt("radius")
            val latitude = `object`.getDouble("latitude").toFloat()
            val longitude = `object`.getDouble("longitude").toFloat()
            provinces.add(
                District(
                    id,
                    provinceId,
                    districtName,
                    radius,
                    latitude,
                    longitude
                )
            )
        }
        return provinces
    }
}
