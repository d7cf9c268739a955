/*
 * Shows a list of ads with a filter button, an auto-advancing image slider and a location button
 * labelled from the chosen provinces. onCreateView inflates the binding, then onViewCreated builds
 * the presenter, loads saved filters into adapterFilter, sets the filter icon and asks the
 * presenter for sliders. The presenter calls back into the AdvertisingView methods: setSlider
 * restores the saved provinces and districts from SessionManager JSON and starts a background
 * thread that pages the slider, and setFilter fills the RecyclerView. setProvince(Intent) takes
 * filter results, stores them in the session and updates the location button, so a later setSlider
 * restores the same selection.
 */
package ir.ixviren.android.activity.ad_list

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import ir.ixviren.android.R
import ir.ixviren.android.activity.ad.adapter.AdFilterAdapter
import ir.ixviren.android.activity.advertising.mvp.AdvertisingModel
import ir.ixviren.android.activity.advertising.mvp.AdvertisingView
import ir.ixviren.android.activity.filter.page.FilterActivity
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.databinding.FragmentAdListBinding
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.SliderAdapter
import ir.ixviren.android.model.District
import ir.ixviren.android.model.KeyValue
import ir.ixviren.android.model.Province

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class AdListFragment : Fragment, AdFilterAdapter.OnClickItem, View.OnClickListener,
    AdvertisingView, SliderAdapter.OnClickListener, ViewPager.OnPageChangeListener,
    AdapterAdvertising.OnClickListener {

    /**
     * Declared before adapterFilter on purpose: property initializers run in order, so db already
     * exists when it is handed to AdFilterAdapter below.
     */
    private val db = DbHelper()
    private lateinit var presenter: AdvertisingModel
    private lateinit var activity: AppCompatActivity
    private lateinit var binding: FragmentAdListBinding
    /**
     * Starts with a null list and this fragment as click target; its real list is set in
     * onViewCreated from db.getFilter().
     */
    private var adapterFilter = AdFilterAdapter(null, this, db)
    private var provinceList = ArrayList<Province>()
    private var districtList = ArrayList<District>()
    private var adapter: AdapterAdvertising? = null
    @Volatile
    private var currentItemSlider = true
    /**
     * Countdown measured in 3-second ticks; the slider thread decrements it and onPageSelected
     * resets it.
     */
    @Volatile
    private var sliderTime = Config.SLIDER_TIME
    /**
     * Index of the last slider page, sliders.size - 1; with 4 slides it is 3, and an empty list
     * gives -1.
     */
    private var sliderCount = 0
    /**
     * The slider thread only posts a page change while this is true; nothing in this class assigns
     * it.
     */
    @Volatile
    var activ = false

    /**
     * adEmpty reveals the main layout and the empty text only while this is true; this class never
     * changes it.
     */
    private var showSlider = true

    constructor() : super()

    /**
     * This constructor sets activity up front. The framework recreates fragments through the
     * no-argument constructor, and onAttach then sets activity.
     */
    constructor(activity: AppCompatActivity) {
        this.activity = activity
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps an activity given to the one-argument constructor; otherwise the host context must
        // be an AppCompatActivity or the cast throws ClassCastException.
        if (!this::activity.isInitialized) activity = context as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ad_list, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created only after binding exists, since the presenter's callbacks write straight into
        // binding views.
        presenter = AdvertisingModel(this)

        // Filters are loaded before isFilter so its itemCount check sees them.
        adapterFilter.setList(db.getFilter())

        isFilter()

        // Setup continues in setSlider when the presenter answers.
        presenter.getSlider()

        binding.filter.setOnClickListener(this)

    }

    private fun isFilter() {
        // Any saved filter switches the icon to the filtered variant; zero items shows the plain
        // one.
        if (adapterFilter.itemCount > 0)
            binding.filterIcon.setImageResource(R.drawable.ic_filtered)
        else binding.filterIcon.setImageResource(R.drawable.ic_filter)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.filter -> {
                val intent = Intent(activity, FilterActivity::class.java)
                // Started on the host activity with request code 10001, so the result reaches the
                // activity's onActivityResult, not this fragment's.
                activity.startActivityForResult(intent, 10001)
            }
        }
    }

    override fun addFilter() {
    }

    override fun deleteFilter(value: KeyValue<String>) {
    }

    override fun getAdvertisingError() {
        TODO("Not yet implemented")
    }

    override fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean) {
    }

    override fun setFilter(
        list: ArrayList<Advertising>,
        hasNextPage: Boolean
    ) {
        // Ads the server marks with bookmark == 1 are stored locally by id; a null id throws
        // NullPointerException from the !! operator.
        for (i in list.indices) {
            if (list[i].bookmark == 1)
                db.insertBookMark(list[i].id!!)
        }
        binding.edtSearch.setText("")
        // A fresh adapter replaces any previous one, so each call shows only this list.
        adapter = AdapterAdvertising(activity, list, hasNextPage, this, false)
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapter
        binding.recyclerView.visibility = View.VISIBLE
        binding.txtEmpty.visibility = View.GONE
        // txtEmpty was hidden just above and is shown again only for an empty list.
        if (list.isEmpty()) binding.txtEmpty.visibility = View.VISIBLE
    }

    override fun adEmpty() {
        db.deleteTable("filter")
        // Stops the pull-to-refresh spinner and hides the loader whether or not the layout is then
        // revealed.
        binding.refresh.isRefreshing = false
        binding.loaderLottie.visibility = View.GONE
        if (showSlider) {
            binding.mainLayout.visibility = View.VISIBLE
            binding.txtEmpty.visibility = View.VISIBLE
        }
    }

    override fun insertNewPage(
        list: ArrayList<Advertising>,
        hasNextPage: Boolean
    ) {
        TODO("Not yet implemented")
    }

    override fun setAd(data: AdvertisingIndex?) {
        TODO("Not yet implemented")
    }

    override fun setSlider(sliders: ArrayList<Slider>) {
        presenter.updateAndroidId("")
        // The saved location is restored only when the session holds at least one province;
        // otherwise the button keeps its layout text.
        if (getListBySession().isNotEmpty())
            setProvince(getListBySession(), getDistrictListBySession())
        sliderCount = sliders.size - 1
        val adapter = SliderAdapter(activity, binding.slider, sliders, this)
        binding.slider.adapter = adapter
        // Begins paging only once the adapter and sliderCount are in place, since the thread reads
        // both.
        startSlider()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Restarts the countdown on every selected page, so a manual swipe delays the next
        // automatic move by a full period.
        sliderTime = Config.SLIDER_TIME
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends the slider loop after its current sleep.
        currentItemSlider = false
    }

    // Ticks every 3 seconds; when the countdown runs out the slider moves to the next page, wrapping to the first
    private fun startSlider() {
        // Set to true first so a false left by an earlier onDestroy does not end the new loop at
        // once.
        currentItemSlider = true
        Thread {
            while (currentItemSlider) {
                Thread.sleep(1000 * 3.toLong())
                sliderTime--
                if (sliderTime == 0) {
                    // ViewPager may only be changed on the main thread, so the page change is
                    // posted to the view's handler.
                    if (activ) binding.slider.post {
                        // Wraps at the end: with 3 slides sliderCount is 2, so from item 2 it goes
                        // to 0, and from item 1 it goes to 2.
                        if (binding.slider.currentItem == sliderCount) binding.slider.currentItem =
                            0 else binding.slider.currentItem = binding.slider.currentItem + 1
                    }
                    // Reset even when activ is false, so an inactive fragment just lets full
                    // periods pass without moving the page.
                    sliderTime = Config.SLIDER_TIME
                }
            }
        }.start()
    }

    override fun onClickSlider(link: String) {
        TODO("Not yet implemented")
    }

    private fun setProvince(list: ArrayList<Province>, districtList: ArrayList<District>) {
        binding.btnLocation.setSelected(true)
        provinceList = list
        this.districtList = districtList
        // An empty list shows the whole-country label, one province shows its name (for example a
        // single entry labels the button with that name), and two or more show the several-cities
        // label.
        if (list.isEmpty()) binding.btnLocation.setText("کل کشور") else if (provinceList.size == 1) binding.btnLocation.setText(
            provinceList[0].name
        ) else if (provinceList.size > 1) binding.btnLocation.setText("چند شهر")
    }

    /**
     * Parses the district JSON array saved in the session; each element must hold every read key
     * or JSONException is thrown, and latitude and longitude are narrowed from Double to Float.
     */
    private fun getDistrictListBySession(): ArrayList<District> {
        val list = ArrayList<District>()
        val data = SessionManager.getInstance().district
        val arr = JSONArray(data)
        for (i in 0 until arr.length()) {
            val jo = arr[i] as JSONObject
            val id = jo.getInt("id")
            val provinceId = jo.getInt("province_id")
            val districtName = jo.getString("district_name")
            val radius = jo.getInt("radius")
            val latitude = jo.getDouble("latitude").toFloat()
            val longitude = jo.getDouble("longitude").toFloat()
            list.add(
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
        return list
    }

    @Throws(JSONException::class)
    fun setProvince(data: Intent) {
        // Both helpers below also save the raw extras to SessionManager, so setSlider later
        // restores this same selection.
        binding.btnLocation.setSelected(true)
        provinceList = getListByIntent(data)
        districtList = getDistrictListByIntent(data)
        if (provinceList.isEmpty()) binding.btnLocation.setText("کل کشور") else if (provinceList.size == 1) binding.btnLocation.setText(
            provinceList[0].name
        ) else if (provinceList.size > 1) binding.btnLocation.setText("چند شهر")
    }

    @Throws(JSONException::class)
    private fun getListByIntent(data: Intent): ArrayList<Province> {
        val list = ArrayList<Province>()
        // The raw string is saved before parsing, so a malformed value is still stored and then
        // makes JSONArray throw.
        SessionManager.getInstance().saveProvince(data.getStringExtra("listData"))
        val jsonData = data.getStringExtra("listData")
        val arr = JSONArray(jsonData)
        for (i in 0 until arr.length()) {
            val jo = arr[i] as JSONObject
            val id = jo.getInt("id")
            val parent_id = jo.getInt("parent_id")
            val name = jo.getString("name")
            list.add(Province(id, parent_id, name))
        }
        return list
    }

    @Throws(JSONException::class)
    private fun getDistrictListByIntent(data: Intent): ArrayList<District> {
        val list = ArrayList<District>()
        // Same order as for provinces: the districtList extra is saved first, then parsed into
        // District objects with Float coordinates.
        SessionManager.getInstance().saveDistrict(data.getStringExtra("districtList"))
        val jsonData = data.getStringExtra("districtList")
        val arr = JSONArray(jsonData)
        for (i in 0 until arr.length()) {
            val jo = arr[i] as JSONObject
            val id = jo.getInt("id")
            val provinceId = jo.getInt("province_id")
            val districtName = jo.getString("district_name")
            val radius = jo.getInt("radius")
            val latitude = jo.getDouble("latitude").toFloat()
            val longitude = jo.getDouble("longitude").toFloat()
            list.add(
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
        return list
    }

    /**
     * Reads the province JSON that getListByIntent saved earlier, with the same keys, but writes
     * nothing back to the session.
     */
    private fun getListBySession(): java.util.ArrayList<Province> {
        val list = java.util.ArrayList<Province>()
        val data = SessionManager.getInstance().provinces
        val arr = JSONArray(data)
        for (i in 0 until arr.length()) {
            val jo = arr[i] as JSONObject
            val id = jo.getInt("id")
            val parent_id = jo.getInt("parent_id")
            val name = jo.getString("name")
            list.add(Province(id, parent_id, name))
        }
        return list
    }

    override fun onClickBookmark(position: Int) {
        TODO("Not yet implemented")
    }

    override fun getNextPage() {
        TODO("Not yet implemented")
    }

    /**
     * Inflates rec_advertising rows, binds no data to them and always reports 10 items.
     */
    class Adapter : RecyclerView.Adapter<Adapter.ListViewHolder>() {
        class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.rec_advertising, parent, false)
            return ListViewHolder(view)
        }

        override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        }

        override fun getItemCount(): Int {
            return 10
        }


    }

}
