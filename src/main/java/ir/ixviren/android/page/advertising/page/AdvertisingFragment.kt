/*
 * Shows a paged list of advertisements, with an optional auto-advancing image slider above it. The
 * view first asks AdvertisingModel for sliders. setSlider then requests page 0 of ads and picks
 * one of two layouts: the collapsing one (mainLayout/recyclerView) when sliders exist, or the
 * plain one (lin/rec) when none do. Results come back through the AdvertisingView callbacks, which
 * share the `page` counter, the adapter and the "filter" table kept through DbHelper. A background
 * thread counts down `sliderTime` to move the slider until `onDestroy` clears `currentItemSlider`.
 * `setFilterData` switches paging from `getAdvertising` to `filterAdvertising` with the stored
 * Intent.
 */
package ir.ixviren.android.page.advertising.page

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SliderAdapter
import ir.ixviren.android.page.advertising.mvp.AdvertisingModel
import ir.ixviren.android.page.advertising.mvp.AdvertisingView
import ir.ixviren.android.page.filter.page.FilterActivity
import ir.ixviren.android.page.search.SearchActivity
import ir.ixviren.android.widget.CustomSliderCircle
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import kotlin.math.abs

/**
 * The fragment is its own listener for clicks, pull-to-refresh, pager changes, app bar offsets,
 * slider and adapter clicks, server errors and presenter results.
 */
class AdvertisingFragment() : Fragment(), ViewPager.OnPageChangeListener, View.OnClickListener,
    AdvertisingView, SwipeRefreshLayout.OnRefreshListener, MyApp.ErrorServer, AppBarLayout.OnOffsetChangedListener,
    SliderAdapter.OnClickListener, AdapterAdvertising.OnClickListener {

    private var activity: AppCompatActivity? = null
    /**
     * Holds the list last passed to setAdvertising; onResume reads it with `!!` and checks whether
     * it is empty.
     */
    private var list: ArrayList<Advertising>? = null
    private var adapter: AdapterAdvertising? = null
    private var presenter: AdvertisingModel? = null
    /**
     * Index of the next page to request. Each successful load (setAdvertising, insertNewPage,
     * setFilter) adds one, and refresh or a new filter resets it to 0. So after the first page
     * arrives it is 1, and getNextPage asks for page 1.
     */
    private var page = 0
    /**
     * Index of the last slider page, for example 2 when there are three sliders; the auto-advance
     * wraps from this index back to 0.
     */
    private var sliderCount = 0
    /**
     * Seconds left before the next automatic slider move. It is reset to 5 after each automatic
     * move and on every page selection.
     */
    private var sliderTime = 5
    /**
     * Loop flag of the slider thread; the thread keeps running while it is true.
     */
    private var currentItemSlider = true
    var activ = false
    /**
     * Picks the layout every result callback fills: true means the collapsing layout with the
     * slider, and false (no sliders came back) means the plain layout.
     */
    private var showSlider = true
    private val db = DbHelper()
    /**
     * Stays true until the first setAdvertising, so onResume does no refreshing before a list has
     * been loaded.
     */
    private var firstRun = true
    /**
     * When true, getNextPage pages through filterAdvertising with `filterData` instead of
     * getAdvertising; setAdvertising sets it back to false.
     */
    private var isFilter = false
    private var filterData: Intent? = null

    /**
     * This constructor sets activity up front. The framework recreates fragments through the
     * no-argument constructor, and onAttach then sets activity.
     */
    constructor(activity: AppCompatActivity) : this() {
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only fills `activity` when the constructor did not. `as?` gives null for a host that is
        // not an AppCompatActivity, and the later `activity!!` uses would then throw.
        if (activity == null) activity = context as? AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_banners,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // The presenter and an empty list are created here, before any request is made, so
        // callbacks never find them unset.
        presenter = AdvertisingModel(this)
        list = ArrayList()
        // Clears the "filter" table so a new view starts with no filter badge. The scroll
        // listeners and setFilter decide badge visibility from this table's row count.
        db.deleteTable("filter")
        activ = true
        view.findViewById<FloatingActionButton>(R.id.btnFilter).setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.btnSearch).setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.btnSearchRec).setOnClickListener(this)
        view.findViewById<FloatingActionButton>(R.id.btnFilterRec).setOnClickListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.refresh).setOnRefreshListener(this)
        view.findViewById<SwipeRefreshLayout>(R.id.recRefresh).setOnRefreshListener(this)
        view.findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(this)

        // Scrolling down hides the filter and search buttons and the badge, and scrolling up shows
        // them again. The badge returns only while the filter table has rows. The visibility check
        // keeps the hide and show animations from restarting on every scroll event.
        view.findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (view.findViewById<FloatingActionButton>(R.id.btnFilter).visibility == View.VISIBLE) {
                        view.findViewById<FloatingActionButton>(R.id.btnFilter).hide()
                        view.findViewById<FloatingActionButton>(R.id.btnSearch).hide()
                        view.findViewById<CardView>(R.id.filterCount).visibility = View.GONE
                    }
                } else if (dy < 0) {
                    if (view.findViewById<FloatingActionButton>(R.id.btnFilter).visibility != View.VISIBLE) {
                        view.findViewById<FloatingActionButton>(R.id.btnFilter).show()
                        view.findViewById<FloatingActionButton>(R.id.btnSearch).show()
                        if (db.getCount("filter") > 0)
                            view.findViewById<CardView>(R.id.filterCount).visibility = View.VISIBLE
                    }

                }
            }
        })
        // Same behaviour for the plain layout, using its own buttons and badge.
        view.findViewById<RecyclerView>(R.id.rec).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    if (view.findViewById<FloatingActionButton>(R.id.btnFilterRec).visibility == View.VISIBLE) {
                        view.findViewById<FloatingActionButton>(R.id.btnFilterRec).hide()
                        view.findViewById<FloatingActionButton>(R.id.btnSearchRec).hide()
                        view.findViewById<CardView>(R.id.filterCountRec).visibility = View.GONE
                    }
                } else if (dy < 0) {
                    if (view.findViewById<FloatingActionButton>(R.id.btnFilterRec).visibility != View.VISIBLE) {
                        view.findViewById<FloatingActionButton>(R.id.btnFilterRec).show()
                        view.findViewById<FloatingActionButton>(R.id.btnSearchRec).show()
                       if(db.getCount("filter")>0)
                        view.findViewById<CardView>(R.id.filterCountRec).visibility = View.VISIBLE
                    }

                }
            }
        })

        // Starts the load chain: the slider result arrives in setSlider, which then requests the
        // first page of ads.
        presenter!!.getSlider()


        view.findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset runs from 0 when expanded to minus totalScrollRange when
                // collapsed, so the absolute ratio runs from 0 to 1. With a range of 400 and an
                // offset of -200, the search bar alpha is 0.5. The field becomes touch-focusable
                // only at exactly 1, when fully collapsed.
                if (abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange) == 1f) {
                    view.findViewById<MyEditText>(R.id.edtSearch).isFocusableInTouchMode = true
                } else {
                    view.findViewById<MyEditText>(R.id.edtSearch).isFocusable = false
                }
                view.findViewById<LinearLayout>(R.id.linSearch).alpha =abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                view.findViewById<LinearLayout>(R.id.shadowLinSearch).alpha =abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)


            }

        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the slider thread's loop; the thread stops after its current one-second sleep.
        currentItemSlider = false
    }

    override fun setSlider(sliders: ArrayList<Slider>) {
        // The ad request is made whatever the slider result is, so every first ad load follows the
        // slider response.
        if (presenter != null) presenter!!.getAdvertising(page)

        // With no sliders the plain layout is used and `showSlider` stays false for this view.
        // Every later result callback follows that choice.
        if (sliders.isEmpty()) {
            showSlider = false
            requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.lin).visibility = View.VISIBLE
            requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "لیست آگهی ها"

        } else {
            val toolbarParam = requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing).layoutParams
            // Gives the collapsing toolbar the px_220 height to hold the slider.
            toolbarParam.height = activity!!.resources.getDimension(R.dimen.px_220).toInt()
            // For example, 4 sliders give sliderCount 3.
            sliderCount = sliders.size - 1
            requireView().findViewById<ViewPager>(R.id.slider).adapter = SliderAdapter(activity!!, sliders, this)
            requireView().findViewById<ViewPager>(R.id.slider).addOnPageChangeListener(this)
            requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setCircleCount(sliders.size)
            startSlider()
        }
    }

    // Moves the slider to the next page every five seconds, wrapping to the first one
    private fun startSlider() {
        // The flag is raised before the thread starts. Each one-second tick lowers sliderTime, and
        // at zero the slider moves on and the countdown restarts at 5. Because onPageSelected also
        // resets sliderTime, a manual swipe delays the next automatic move by a full five seconds.
        currentItemSlider = true
        Thread(object : Runnable {
            override fun run() {
                while (currentItemSlider) {
                    Thread.sleep(1000)
                    sliderTime--
                    if (sliderTime == 0) {
                        // `activ` is set in `onViewCreated`, and the slider is moved only after
                        // that, on the main thread and while the view still exists.
                        if (activ) activity?.runOnUiThread { if (view?.findViewById<ViewPager>(R.id.slider) != null) {

                            // With sliderCount 2, item 2 wraps to 0 and item 1 moves to 2. The
                            // circle indicator is one-based, so item 0 fills circle 1.
                            if (requireView().findViewById<ViewPager>(R.id.slider).currentItem == sliderCount)
                                requireView().findViewById<ViewPager>(R.id.slider).currentItem = 0
                            else
                                requireView().findViewById<ViewPager>(R.id.slider).currentItem =
                                    requireView().findViewById<ViewPager>(R.id.slider).currentItem + 1
                            requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setFillCircleNumber(requireView().findViewById<ViewPager>(R.id.slider).currentItem + 1)
                        } }
                        // The countdown restarts even when no move was posted because `activ` was
                        // false.
                        sliderTime = 5
                    }
                }
            }
        }).start()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The filter screen is started from the host activity with request code 10001, so its
            // result is delivered to the activity's onActivityResult rather than to this
            // fragment's.
            R.id.btnFilter, R.id.btnFilterRec-> {
                val intent = Intent(activity, FilterActivity::class.java)
                activity!!.startActivityForResult(intent, 10001)
            }
            R.id.btnSearch, R.id.btnSearchRec-> startActivity(Intent(activity, SearchActivity::class.java))
        }
    }

    override fun onClickSlider(link: String) {
        val i= Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("http://$link"));
        startActivity(i)
    }

    override fun onPageSelected(position: Int) {
        // Keeps the dot indicator in step with both swipes and automatic moves, and restarts the
        // countdown so the new page stays shown for five seconds.
        requireView().findViewById<CustomSliderCircle>(R.id.sliderCircle).setFillCircleNumber(position+1)
        sliderTime=5
    }

    /**
     * Receives a first page, from setSlider, onRefresh or retry. It records bookmarked items in
     * the local database and moves `page` on. It also leaves filter mode, clears the filter table
     * and badges, and stops both refresh spinners.
     */
    override fun setAdvertising(list: ArrayList<Advertising>,hasNextPage:Boolean) {
       for (i in 0 until list.size){
           if (list[i].bookmark==1){
              db.insertBookMark(list[i].id!!)
           }
       }

        page++
        isFilter = false
        requireView().findViewById<CardView>(R.id.filterCount).visibility = View.GONE
        requireView().findViewById<CardView>(R.id.filterCountRec).visibility = View.GONE
        db.deleteTable("filter")
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.recRefresh).isRefreshing = false
        this.list = list
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // An empty page hides the search and filter buttons and builds no new adapter, so
        // `adapter` keeps its previous value or null.
        if (list.isEmpty()) {

            requireView().findViewById<FloatingActionButton>(R.id.btnSearch).hide()
            requireView().findViewById<FloatingActionButton>(R.id.btnSearchRec).hide()
            requireView().findViewById<FloatingActionButton>(R.id.btnFilter).hide()
        } else {
            // A fresh adapter replaces any previous one, and it is attached to the recycler of the
            // layout that `showSlider` selects.
            adapter = AdapterAdvertising(activity!!, list,hasNextPage,this)
            if (showSlider) {
                requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
                requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            } else {
                requireView().findViewById<RelativeLayout>(R.id.lin).visibility = View.VISIBLE
                requireView().findViewById<MyText>(R.id.txtEmpty2).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rec).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rec).adapter = adapter
            }
        }
        // From now on onResume refreshes bookmarks when the fragment returns to the foreground.
        firstRun = false
    }

    override fun adEmpty() {
        db.deleteTable("filter")
        // Both spinners are cleared when either one is spinning; the empty text is then shown in
        // the layout that `showSlider` selects.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing || requireView().findViewById<SwipeRefreshLayout>(R.id.recRefresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh).isRefreshing = false
            requireView().findViewById<SwipeRefreshLayout>(R.id.recRefresh).isRefreshing = false
        }
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE

        if (showSlider) {
            requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.lin).visibility = View.VISIBLE
            requireView().findViewById<MyText>(R.id.txtEmpty2).visibility = View.VISIBLE
        }
    }

    override fun insertNewPage(list: ArrayList<Advertising>, hasNextPage:Boolean) {
        // Appends a following page to the current adapter's list. The adapter must already exist
        // from setAdvertising or setFilter, or the `!!` throws.
        page++
        adapter!!.list.addAll(list)
        adapter!!.hasNextPage = hasNextPage
        adapter!!.notifyDataSetChanged()

    }

    override fun getAdvertisingError() {
        // requireView throws when the fragment has no view, so these null checks only cover
        // layouts that lack the refresh views.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.refresh) != null) requireView().findViewById<SwipeRefreshLayout>(
            R.id.refresh
        ).isRefreshing = false
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.recRefresh) != null) requireView().findViewById<SwipeRefreshLayout>(
            R.id.recRefresh
        ).isRefreshing = false
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        // This fragment is passed as the MyApp.ErrorServer callback for the snackbar.
        MyApp.showSnackBar(requireView().findViewById<View>(R.id.customSnackBar), this)
    }

    override fun retry() {
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        MyApp.hideSnackBar(requireView().findViewById<View>(R.id.customSnackBar))
        // Asks again for the current `page` through getAdvertising, whether or not a filter is
        // active.
        if (presenter != null) presenter!!.getAdvertising(page)
    }

    fun setFilterData(data: Intent) {
        // Enters filter mode: both layouts are hidden, the loader is shown and paging restarts at
        // 0. getNextPage reuses `filterData` until setAdvertising clears `isFilter`.
        isFilter = true
        filterData=data
        requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.lin).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        page=0
        if (presenter != null) presenter!!.filterAdvertising(data,0)
    }

    override fun setAd(data: AdvertisingIndex) {

    }

    override fun setFilter(list: ArrayList<Advertising>,hasNextPage:Boolean){
        // The filtered first page replaces the adapter. The empty text shows for an empty result,
        // and the badge shows only while the filter table has rows.
        adapter = AdapterAdvertising(activity!!, list,hasNextPage,this)
        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        if (!showSlider) {
            requireView().findViewById<RelativeLayout>(R.id.lin).visibility = View.VISIBLE
            requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "لیست آگهی ها"
            requireView().findViewById<RecyclerView>(R.id.rec).adapter=adapter
            requireView().findViewById<MyText>(R.id.txtEmpty2).visibility = View.GONE
            if (list.isEmpty()) {
                requireView().findViewById<MyText>(R.id.txtEmpty2).visibility = View.VISIBLE
            }
            if(db.getCount("filter")>0)
                requireView().findViewById<CardView>(R.id.filterCountRec).visibility = View.VISIBLE
            else
                requireView().findViewById<CardView>(R.id.filterCountRec).visibility = View.GONE
        }else{
            requireView().findViewById<CoordinatorLayout>(R.id.mainLayout).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=adapter
            requireView().findViewById<MyText>(R.id.txtEmpty).visibility = View.GONE
            if(list.isEmpty()) requireView().findViewById<MyText>(R.id.txtEmpty).visibility= View.VISIBLE
            if(db.getCount("filter")>0)
                requireView().findViewById<CardView>(R.id.filterCount).visibility = View.VISIBLE
            else
                requireView().findViewById<CardView>(R.id.filterCount).visibility = View.GONE
        }
        // Moved on after the filtered first page, so the next getNextPage asks filterAdvertising
        // for page 1.
        page++
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }


    override fun onResume() {

        super.onResume()
        // Skipped until `setAdvertising` has run once and cleared `firstRun`, and while no list
        // has been shown. Every bookmark flag is zeroed before the adapter refreshes its bookmarks.
        if (!firstRun && adapter != null){
            for(i in 0 until adapter!!.list.size) adapter!!.list[i].bookmark=0
            adapter!!.updateBookMark()
            // The list is redrawn only when no filter rows are stored and the last list from
            // setAdvertising was not empty.
            if(db.getCount("filter")==0){
                if(!list!!.isEmpty()){
                    if(!showSlider){
                        adapter!!.notifyDataSetChanged()
                    }else{
                        adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }


    }

    override fun onRefresh() {
        // Both lists are hidden and paging restarts at 0. setAdvertising shows the list again and
        // stops the spinners, and adEmpty or getAdvertisingError stop them otherwise.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rec).visibility = View.GONE
        page = 0
        if (presenter != null) presenter!!.getAdvertising(0)
    }

    override fun getNextPage() {
        // The request depends on the current mode; for example, after one filtered page `page` is
        // 1, so filterAdvertising gets the stored Intent and 1.
        if(isFilter){
            presenter!!.filterAdvertising(filterData!!,page)
        }else{
            presenter!!.getAdvertising(page)
        }
    }

    override fun onClickBookmark(position: Int) {
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

    }


}
