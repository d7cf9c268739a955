/*
 * Shows a paged, searchable list of advertisements under a collapsing header that holds an image
 * slider, a search box, a location button and a filter button. onViewCreated binds the views,
 * creates the AdvertisingModel presenter and asks it for the slider. setSlider then starts the
 * first list load. Every load goes through presenter.filterAd with the selected provinces, the
 * search text and the page counter. Results return through the AdvertisingView callbacks, which
 * build or extend the adapter and move page forward. A background thread advances the slider and
 * shares sliderTime, currentItemSlider and activ with the UI callbacks.
 */
package ir.ixviren.android.page.ad

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ApiService
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.SliderAdapter
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.SelectProvinceActivity
import ir.ixviren.android.page.advertising.mvp.AdvertisingModel
import ir.ixviren.android.page.advertising.mvp.AdvertisingView
import ir.ixviren.android.page.dialog.DialogActivity
import ir.ixviren.android.page.filter.page.FilterActivity
import ir.ixviren.android.widget.CustomSliderCircle
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit

class AdFragment : Fragment, AdvertisingView, SwipeRefreshLayout.OnRefreshListener, AppBarLayout.OnOffsetChangedListener, SliderAdapter.OnClickListener,
    ViewPager.OnPageChangeListener, AdapterAdvertising.OnClickListener, MyApp.ErrorServer, View.OnClickListener, TextWatcher {

    private var retrofit: Retrofit? = null
    private var service: ApiService? = null
    private var call: Call<ResponseData<AdvertisingIndex>>? = null
    /**
     * Set true in onViewCreated. The slider thread posts page changes to the UI only while this is
     * true.
     */
    public var activ = false
    private var presenter: AdvertisingModel? = null
    /**
     * Holds the last list passed to setAdvertising. onResume reads it with !!, which relies on
     * onViewCreated having assigned it.
     */
    private var list: ArrayList<Advertising>? = null
    private var adapter: AdapterAdvertising? = null
    /**
     * Number sent with every filterAd call. Each new search, refresh, filter or province change
     * resets it to 0, and each result callback and getNextPage increments it.
     */
    private var page = 0
    /**
     * Chooses how getNextPage fetches more results. setFilterData sets it true so getNextPage uses
     * filterAdvertising with filterData, and setAdvertising sets it back to false.
     */
    private var isFilter = false
    private var filterData: Intent? = null
    private var hasFilter = false
    /**
     * Index of the last slide, used by the slider thread to wrap around. With 3 slides it is 2, so
     * from item 2 the thread jumps back to item 0.
     */
    private var sliderCount = 0
    /**
     * Seconds left before the slider thread advances the page.
     */
    private var sliderTime = 5
    /**
     * Loop condition of the slider thread. startSlider sets it true and onDestroy sets it false.
     */
    private var currentItemSlider = true
    /**
     * Always true, so every branch guarded by showSlider runs, and the early return in onResume is
     * never reached.
     */
    private val showSlider = true
    private val db = DbHelper()
    /**
     * Stays true until setAdvertising has run once. While it is true, onResume skips resetting the
     * bookmark flags.
     */
    private var firstRun = true
    /**
     * Provinces sent with every filterAd request. An empty list gives the whole-country label on
     * the location button.
     */
    private var provinceList = ArrayList<Province>()
    /**
     * Set only by the one-argument constructor. Many methods below dereference it with !!, so they
     * need this constructor to have been used.
     */
    private var activity: AppCompatActivity? = null
    private val hasFirstRun: Int = 1

    constructor(activity: AppCompatActivity) : super() {
        this.activity = activity
    }

    constructor() : super() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_ad, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is built from the stored activity field, not from the fragment's
        // context.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        presenter = AdvertisingModel(this)
        list = ArrayList()

        // Clears any stored filter rows at startup. onResume checks the count of this table later.
        db.deleteTable("filter")

        activ = true
        retrofit = ApiClient().getClient()
        requireView().findViewById<MyText>(R.id.btnFilter).setOnClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)
        requireView().findViewById<MyEditText>(R.id.edtSearch).addTextChangedListener(this)
        requireView().findViewById<LinearLayout>(R.id.linLocation).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.linSearch).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.btnRemoveFilter).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnRemove).setOnClickListener(this)

        // The presenter must exist before this call. The list itself is loaded later, from
        // setSlider, once the slider answer arrives.
        presenter!!.getSlider()

        when (SessionManager.getInstance().getBoolean("isNotification")) {
            true -> {
                // The flag is cleared before the dialog starts, so a stored notification opens
                // DialogActivity only once.
                SessionManager.getInstance().putExtra("isNotification", false)

                val intent = Intent(activity!!, DialogActivity::class.java)
                intent.putExtra("title", SessionManager.getInstance().getString("titleNotification"))
                intent.putExtra("description", SessionManager.getInstance().getString("descriptionNotification"))
                activity!!.startActivity(intent)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the slider thread's loop after at most one more one-second tick.
        currentItemSlider = false
    }

    override fun setSlider(sliders: ArrayList<Slider>) {

        // If no provinces are saved in the session, the first page loads with an empty province
        // list. Otherwise the overloaded setProvince restores them, updates the location label and
        // loads page 0 itself.
        if (getListBySession().isEmpty()) {
            if (presenter != null)
                presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString(), page)
        } else {
            setProvince(getListBySession())
        }

        // Hides the collapsed-state search bar. The app-bar offset listener added in setAd brings
        // it back in proportion to how far the header is collapsed.
        requireView().findViewById<LinearLayout>(R.id.linSearch).alpha = 0f

        if (!sliders.isEmpty()) {
            // The header is given its slider height only when there is at least one slide.
            // Otherwise it keeps its height from the layout.
            requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing).layoutParams.height = activity!!.resources.getDimension(R.dimen.px_220).toInt()
        }

        sliderCount = sliders.size - 1

        requireView().findViewById<ViewPager>(R.id.slider).adapter = SliderAdapter(activity!!, sliders, this)
        requireView().findViewById<ViewPager>(R.id.slider).addOnPageChangeListener(this)
        // Dot indicators are 1-based: one dot per slide, and setFillCircleNumber gets currentItem
        // + 1.
        requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setCircleCount(sliders.size)
        startSlider()
    }

    // Moves the slider to the next page every five seconds, wrapping around after the last one
    private fun startSlider() {
        currentItemSlider = true
        // Runs off the main thread and ticks once per second, posting the page change to the main
        // thread. sliderTime counts down from 5, so
        // the page advances after five idle seconds, and onPageSelected sets it back to 5 whenever
        // the page changes. The loop ends only when currentItemSlider turns false.
        Thread(Runnable {
            while (currentItemSlider) {
                Thread.sleep(1000)
                sliderTime--

                if (sliderTime == 0) {

                    // view?.findViewById is checked before the requireView calls, so a tick that
                    // arrives while the fragment has no view does nothing.
                    if (activ) activity?.runOnUiThread { if (view?.findViewById<ViewPager>(R.id.slider) != null) {
                        if (requireView().findViewById<ViewPager>(R.id.slider).currentItem == sliderCount) {
                            requireView().findViewById<ViewPager>(R.id.slider).currentItem = 0
                        } else
                            requireView().findViewById<ViewPager>(R.id.slider).currentItem = requireView().findViewById<ViewPager>(R.id.slider).currentItem + 1

                        requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setFillCircleNumber(requireView().findViewById<ViewPager>(R.id.slider).currentItem + 1)

                    } }

                    sliderTime = 5
                }
            }
        }).start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFilter -> {
                val intent = Intent(activity, FilterActivity::class.java)
                // Started from the activity, so the result with request code 10001 is delivered to
                // the activity's onActivityResult, not to this fragment.
                activity!!.startActivityForResult(intent, 10001)
            }

            R.id.btnRemove -> {
                // Clearing the text triggers afterTextChanged, which reloads the list from page 0.
                if (requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString().length > 0)
                    requireView().findViewById<MyEditText>(R.id.edtSearch).setText("")
            }

            R.id.btnRemoveFilter -> {
                // Builds an intent with every filter field empty and hasFilter false, then sends
                // it through the same setFilterData path as a real filter result. This resets the
                // filter button's look and reloads page 0.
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

            R.id.linLocation -> {
                val intent = Intent(activity!!, SelectProvinceActivity::class.java)
                val gson = Gson()
                // Passes the current selection as JSON under "listData", the same key
                // getListByIntent reads. The result for request code 2020 goes to the activity.
                intent.putExtra("listData", gson.toJson(provinceList).toString())
                activity!!.startActivityForResult(intent, 2020)
            }
        }
    }

    override fun onClickSlider(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://" + link)
        startActivity(intent)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Also runs when the slider thread changes the page, so both manual swipes and automatic
        // advances restart the five-second countdown.
        requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setFillCircleNumber(position + 1)
        sliderTime = 5
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * AdvertisingView callback that replaces the whole list. For an empty list, size is -1 and the
     * range 0..-1 has no elements, so no bookmarks are written.
     */
    override fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        val size = list.size - 1

        for (i in 0..size) {
            if (list[i].bookmark == 1) {
                // Each advertisement marked as bookmarked has its id stored locally through
                // insertBookMark.
                db.insertBookMark(list[i].id!!)
            }
        }

        page += 1
        isFilter = false
        db.deleteTable("filter")

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        this.list = list
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE

        // An empty result keeps the previous adapter on screen and only hides the loader and the
        // refresh spinner.
        if (list.isNotEmpty()) {
            adapter = AdapterAdvertising(activity!!, list, hasNextPage, this)
            if (showSlider) {
                requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
                requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            }
        }
        firstRun = false
    }

    /**
     * Shows the empty-state text over the main layout and clears the loader and refresh spinner.
     * It does not change the adapter or page.
     */
    override fun adEmpty() {

        db.deleteTable("filter")

        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE

        if (showSlider) {
            requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
        }
    }

    /**
     * Appends a further page to the existing adapter. The adapter!! calls require an adapter to
     * exist, and afterTextChanged sets it to null while a search is pending.
     */
    override fun insertNewPage(list: ArrayList<Advertising>, hasNextPage: Boolean) {
        page += 1

        val size = list.size - 1
        for (i in 0..size) {
            if (list[i].bookmark == 1)
                db.insertBookMark(list[i].id!!)
        }

        adapter!!.list.addAll(list)
        adapter!!.hasNextPage = hasNextPage
        adapter!!.notifyDataSetChanged()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

    }

    /**
     * Builds a new adapter when page is 0 and otherwise hands the data to setNextPage. data.data
     * and data.hasNextPage must be non-null because of the !! calls.
     */
    override fun setAd(data: AdvertisingIndex) {
        val size = data.data!!.size - 1
        for (i in 0..size) {
            if (data.data!![i].bookmark == 1)
                db.insertBookMark(data.data!![i].id!!)
        }

        requireView().findViewById<LinearLayout>(R.id.linSearch).alpha = 0f
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
        if (page == 0) {
            adapter = AdapterAdvertising(activity!!, data.data!!, data.hasNextPage!!, this)
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            if (data.data!!.isEmpty()) {
                requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
            }
        } else {
            adapter!!.setNextPage(data)
        }

        // The ratio |offset| / totalScrollRange is 0 when the header is fully expanded and 1 when
        // it is fully collapsed. For example, with a range of 400 and an offset of -240 the ratio
        // is 0.6, so the location, filter and remove-filter buttons are enabled. The search box
        // becomes focusable in touch mode only at exactly 1, and the search bar and its shadow
        // fade in along the same ratio.
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i.toFloat() / appBarLayout.totalScrollRange) == 1f) {
                requireView().findViewById<MyEditText>(R.id.edtSearch).isFocusableInTouchMode = true
            } else {
                requireView().findViewById<MyEditText>(R.id.edtSearch).isFocusable = false
            }

            if (Math.abs(i.toFloat() / appBarLayout.totalScrollRange) >= 0.6f) {
                requireView().findViewById<LinearLayout>(R.id.linLocation).isEnabled = true
                requireView().findViewById<MyText>(R.id.btnFilter).isEnabled = true
                requireView().findViewById<RelativeLayout>(R.id.btnRemoveFilter).isEnabled = true
            } else {
                requireView().findViewById<MyText>(R.id.btnFilter).isEnabled = false
                requireView().findViewById<RelativeLayout>(R.id.btnRemoveFilter).isEnabled = false
                requireView().findViewById<LinearLayout>(R.id.linLocation).isEnabled = false
            }

            requireView().findViewById<LinearLayout>(R.id.linSearch).alpha = Math.abs(i.toFloat() / appBarLayout.totalScrollRange)
            requireView().findViewById<LinearLayout>(R.id.shadowLinSearch).alpha = Math.abs(i.toFloat() / appBarLayout.totalScrollRange)
        })
    }

    override fun getAdvertisingError() {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        }
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // Passes this fragment as the MyApp.ErrorServer, so the snackbar's retry goes back to
        // retry() below.
        MyApp.showSnackBar(requireView().findViewById<View>(R.id.customSnackBar), this)
    }

    override fun retry() {
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        MyApp.hideSnackBar(requireView().findViewById<View>(R.id.customSnackBar))
        if (presenter != null)
            // Repeats the request with the current page counter and the unchanged provinces and
            // search text.
            presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString(), page)
    }

    fun setFilterData(data: Intent) {
        hasFilter = true
        // The default is true, so an intent without the hasFilter extra is treated as filtered.
        if (data.getBooleanExtra("hasFilter", true)) {
            requireView().findViewById<RelativeLayout>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.linFilter).setBackgroundResource(R.drawable.bg_border_search_selected)
            requireView().findViewById<MyText>(R.id.btnFilter).setTextColor(ContextCompat.getColor(activity!!, R.color.white))
            // The label and background chosen here mark the filter button as active. The else
            // branch restores the plain look.
            requireView().findViewById<MyText>(R.id.btnFilter).text = "فیلتر شد"
        } else {
            requireView().findViewById<RelativeLayout>(R.id.btnRemoveFilter).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.linFilter).setBackgroundResource(R.drawable.bg_border_search)
            requireView().findViewById<MyText>(R.id.btnFilter).setTextColor(ContextCompat.getColor(activity!!, R.color.text))
            requireView().findViewById<MyText>(R.id.btnFilter).setTextColor(ContextCompat.getColor(activity!!, R.color.text))
            requireView().findViewById<MyText>(R.id.btnFilter).text = "فیلتر"
        }

        isFilter = true
        // Kept for getNextPage, which passes it to filterAdvertising while isFilter is true. The
        // first page is still requested through filterAd below.
        filterData = data
        requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        page = 0
        if (presenter != null)
            presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString(), page)
    }

    /**
     * AdvertisingView callback for filtered results. It always builds a fresh adapter, and the
     * empty-state text is shown only when the list is empty.
     */
    override fun setFilter(list: ArrayList<Advertising>, hasNextPage: Boolean) {

        val size = list.size - 1
        for (i in 0..size) {
            if (list[i].bookmark == 1)
                db.insertBookMark(list[i].id!!)
        }

        // The box is cleared with this fragment's TextWatcher off, so clearing it starts no
        // unfiltered reload that would replace these results.
        requireView().findViewById<MyEditText>(R.id.edtSearch).removeTextChangedListener(this)
        requireView().findViewById<MyEditText>(R.id.edtSearch).setText("")
        requireView().findViewById<MyEditText>(R.id.edtSearch).addTextChangedListener(this)
        requireView().findViewById<ImageView>(R.id.btnRemove).setImageResource(R.drawable.ic_search)
        adapter = AdapterAdvertising(activity!!, list, hasNextPage, this)
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
        if (list.isEmpty()) {
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
        }
        // Advances the counter past the page just shown.
        page += 1
    }

    override fun onResume() {
        super.onResume()
        // Skipped while no adapter is set: typing in the search box drops it until the answer
        // comes. Every bookmark flag is set to 0 before updateBookMark runs.
        if (!firstRun && adapter != null) {
            var size = adapter!!.list.size - 1
            for (i in 0..size) {
                adapter!!.list[i].bookmark = 0
            }
            adapter!!.updateBookMark()

            // The list is refreshed here only when the filter table is empty and the last list
            // from setAdvertising is not empty.
            if (db.getCount("filter") == 0) {
                if (list!!.isNotEmpty()) {
                    if (!showSlider) {
                        adapter!!.notifyDataSetChanged()
                        return
                    } else {
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }

        // Runs whenever an adapter exists, even when firstRun is still true, so stored bookmarks
        // are applied on every resume.
        if (adapter != null) {
            adapter!!.updateBookMark()
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onRefresh() {
        // Reloads page 0 with the current provinces and search text. The spinner is turned off by
        // whichever result or error callback comes back.
        hasFilter = false
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        page = 0
        if (presenter != null) {
            presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString(), page)
        }
    }

    override fun onClickBookmark(position: Int) {

    }

    /**
     * Called from AdapterAdvertising when it needs more rows. page is incremented before the
     * request, and the request goes through filterAdvertising while a filter is active and through
     * filterAd otherwise.
     */
    override fun getNextPage() {
        page += 1
        if (isFilter) {
            presenter!!.filterAdvertising(filterData!!, page)
        } else {
            if (presenter != null) {
                presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString(), page)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The trailing icon shows search for an empty box and close otherwise. btnRemove clears the
     * text only when the close icon would be shown.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s.toString().length == 0) {
            requireView().findViewById<ImageView>(R.id.btnRemove).setImageResource(R.drawable.ic_search)
        } else {
            requireView().findViewById<ImageView>(R.id.btnRemove).setImageResource(R.drawable.ic_close)
        }

        // The list is hidden and the adapter dropped until the answer arrives. page resets only if
        // an adapter existed.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        if (adapter != null) {
            page = 0
            adapter = null
        }

        // A trimmed text longer than two characters, such as "abc", is sent as typed. Shorter
        // text, such as "ab" or an empty box, also forces page to 0 before the same filterAd call,
        // so the unfiltered list comes back.
        if (s.toString().trim().length > 2) {
            requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
            call?.cancel()
            presenter!!.filterAd(provinceList, s.toString(), page)
        } else {
            call?.cancel()
            requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE

            page = 0
            presenter!!.filterAd(provinceList, s.toString(), page)
        }
    }

    /**
     * Handles a selection returned as JSON under "listData". It also saves that JSON to the
     * session, so the next setSlider call restores the selection through the private overload.
     */
    fun setProvince(data: Intent) {
        requireView().findViewById<MyText>(R.id.btnLocation).isSelected = true
        provinceList = getListByIntent(data)

        if (provinceList.isEmpty())
            requireView().findViewById<MyText>(R.id.btnLocation).text = "کل کشور"
        else if (provinceList.size == 1)
            requireView().findViewById<MyText>(R.id.btnLocation).text = provinceList[0].name
        else if (provinceList.size > 1)
            // The label depends on the count of selected provinces: the empty-list text for none,
            // the province name for exactly one, and a shared multi-selection text for more than
            // one.
            requireView().findViewById<MyText>(R.id.btnLocation).text = "چند شهر"

        page = 0
        // Reloads from page 0 with the trimmed search text.
        presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString().trim(), page)

    }

    /**
     * Same labeling and reload as the Intent variant, but the list comes from the session, so
     * nothing is saved again.
     */
    private fun setProvince(list: ArrayList<Province>) {
        requireView().findViewById<MyText>(R.id.btnLocation).isSelected = true
        provinceList = list

        if (provinceList.isEmpty())
            requireView().findViewById<MyText>(R.id.btnLocation).text = "کل کشور"
        else if (provinceList.size == 1)
            requireView().findViewById<MyText>(R.id.btnLocation).text = provinceList[0].name
        else if (provinceList.size > 1)
            requireView().findViewById<MyText>(R.id.btnLocation).text = "چند شهر"

        page = 0
        presenter!!.filterAd(provinceList, requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString().trim(), page)

    }

    /**
     * Expects a JSON array of objects, each with id, parent_id and name. A malformed string makes
     * JSONArray or getInt throw JSONException.
     */
    private fun getListByIntent(data: Intent): ArrayList<Province> {
        val list = ArrayList<Province>()

        // The raw string is stored before parsing, so it is saved even if parsing then fails.
        SessionManager.getInstance().saveProvince(data.getStringExtra("listData"))

        val jsonObj = JSONArray(data.getStringExtra("listData"))
        var jsonArray: JSONObject

        for (i in 0 until jsonObj.length()) {
            jsonArray = jsonObj.get(i) as JSONObject

            list.add(Province(jsonArray.getInt("id"), jsonArray.getInt("parent_id"), jsonArray.getString("name")))
        }

        return list
    }

    /**
     * Parses the saved province JSON the same way as getListByIntent. setSlider calls it twice,
     * once to test for emptiness and once to pass the list on.
     */
    private fun getListBySession(): ArrayList<Province> {
        val list = ArrayList<Province>()

        val jsonObj = JSONArray(SessionManager.getInstance().provinces)
        var jsonArray: JSONObject

        for (i in 0 until jsonObj.length()) {
            jsonArray = jsonObj.get(i) as JSONObject

            list.add(Province(jsonArray.getInt("id"), jsonArray.getInt("parent_id"), jsonArray.getString("name")))
        }

        return list
    }

}
