/*
 * Runs a three-level picker (provinces, then cities, then districts) inside the single
 * RecyclerView recProvince, swapping its adapter as step changes, while recCity shows the chosen
 * cities. The caller passes its earlier choices as JSON arrays in the "listData" and
 * "districtList" extras; these are parsed into selectedCity and selectedDistrict. The same list
 * objects are handed to the adapters, which report changes back through the listener callbacks on
 * this class. selectedProvince tracks which provinces hold a chosen city so the province list can
 * mark them. On confirm, both lists are written back with Gson under the same extra keys and
 * returned with RESULT_OK.
 */
package ir.ixviren.android.activity.select_province.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ir.ixviren.android.R
import ir.ixviren.android.activity.select_province.adapter.AdapterSelectDistrict
import ir.ixviren.android.adapter.AdapterCitySearch
import ir.ixviren.android.adapter.AdapterProvinceSearch
import ir.ixviren.android.adapter.AdapterSelectedCitySearch
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.databinding.ActivitySelectProvinceBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectProvinceActivity : AppCompatActivity(), View.OnClickListener, AdapterProvinceSearch.OnClick, AdapterCitySearch.OnClick, AdapterSelectedCitySearch.OnListener, AdapterSelectDistrict.OnListener {
    private lateinit var binding: ActivitySelectProvinceBinding
    // 1: province list, 2: cities of a province, 3: districts of a city
    private var step = 1
    private val db = DbHelper()
    /**
     * Province markers are matched by id only, so the placeholders built in onCreate carry just
     * the parent id, with 0 and an empty name.
     */
    private var selectedProvince = arrayListOf<Province>()
    private var selectedCity = arrayListOf<Province>()

    /**
     * Set by onClickProvince and dereferenced with !! in onAddCity, so a city can only be added
     * after a province has been opened.
     */
    private var parent: Province? = null
    private var selectedDistrict = arrayListOf<District>()


    /**
     * Stays null until a province is opened; onBackPressed at step 3 reinstalls this cached city
     * list instead of querying again.
     */
    private var adapterCity: AdapterCitySearch? = null
    private var adapterProvinceSearch: AdapterProvinceSearch? = null
    private var selectedCityAdapter: AdapterSelectedCitySearch? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_province)
        binding.toolbar.txtTitleToolbar.text = "انتخاب شهر"


        // Both extras must hold JSON arrays, since each parser builds a JSONArray from them
        // directly.
        selectedCity = getListByIntent(intent)
        selectedDistrict = getDistrictListByIntent(intent)

        selectedCityAdapter = AdapterSelectedCitySearch(selectedCity, this)
        // For example, a preselected city with id 12 and parentID 3 registers its districts on the
        // chip adapter and adds Province(3, 0, "") so province 3 shows as marked.
        for (province in selectedCity) {
            selectedCityAdapter!!.setDistrict(selectedDistrict, province.id!!)
            selectedProvince.add(Province(province.parentID!!, 0, ""))
        }

        // recCity and the confirm button start hidden unless the caller passed at least one city.
        if (selectedCity.isNotEmpty()) {
            binding.recCity.visibility = View.VISIBLE
            binding.btnOk.visibility = View.VISIBLE
        }


        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
        binding.btnCountry.setOnClickListener(this)
        adapterProvinceSearch = AdapterProvinceSearch(
            this,
            db.getProvince(),
            selectedProvince,
            this
        )


        binding.recProvince.adapter = adapterProvinceSearch
        // The third argument reverses the layout, so items are laid out from the end side.
        binding.recCity.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, true)
        binding.recCity.adapter = selectedCityAdapter

    }


    /**
     * Reads id, parent_id and name from each element and marks every parsed city as selected.
     */
    private fun getListByIntent(intent: Intent): ArrayList<Province> {
        val mList = arrayListOf<Province>()
        val jString = intent.getStringExtra("listData")
        val jArray = JSONArray(jString)
        for (i in 0 until jArray.length()) {
            val item = jArray.get(i) as JSONObject
            val id = item.getInt("id")
            val parentId = item.getInt("parent_id")
            val name = item.getString("name")
            val city = Province(id, parentId, name)
            city.selected = true
            mList.add(city)
        }
        return mList
    }

    /**
     * Latitude and longitude are read as Double and narrowed to Float to fit District.
     */
    private fun getDistrictListByIntent(intent: Intent): ArrayList<District> {
        val arrayLatLng = arrayListOf<District>()
        val jString = intent.getStringExtra("districtList")
        val jArray = JSONArray(jString)
        for (i in 0 until jArray.length()) {
            val item = jArray.get(i) as JSONObject
            val id = item.getInt("id")
            val provinceId = item.getInt("province_id")
            val name = item.getString("district_name")
            val radius = item.getInt("radius")
            val latitude = item.getDouble("latitude").toFloat()
            val longitude = item.getDouble("longitude").toFloat()
            val model = District(id, provinceId, name, radius, latitude, longitude)
            model.isSelected = true
            arrayLatLng.add(model)
        }
        return arrayLatLng

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            // Clears both selections first, so the caller receives two empty JSON arrays.
            R.id.btnCountry -> {
                selectedCity.clear()
                selectedDistrict.clear()
                val data = Intent()
                data.putExtra("listData", Gson().toJson(selectedCity).toString())
                data.putExtra("districtList", Gson().toJson(selectedDistrict).toString())
                setResult(Activity.RESULT_OK, data);
                finish()
            }
            else -> {

                val data = Intent()
                data.putExtra("listData", Gson().toJson(selectedCity).toString())
                data.putExtra("districtList", Gson().toJson(selectedDistrict).toString())
                setResult(Activity.RESULT_OK, data);
                finish()
            }


        }
    }

    /**
     * Steps up one level. At step 1 the activity finishes without setting a result. At step 2 the
     * province adapter is rebuilt from the database so its marks reflect the current
     * selectedProvince.
     */
    override fun onBackPressed() {

        if (step == 1) {
            this.finish()
        } else if (step == 2) {
            step = 1
            binding.recProvince.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
            adapterProvinceSearch = AdapterProvinceSearch(
                this,
                db.getProvince(),
                selectedProvince,
                this
            )
            binding.recProvince.adapter = adapterProvinceSearch
        } else {
            step = 2
            binding.recProvince.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
            binding.recProvince.adapter = adapterCity

        }

    }

    /**
     * Remembers the province in parent, then loads its cities from the database into a new
     * adapterCity and moves to step 2.
     */
    override fun onClickProvince(model: Province) {

        step = 2
        parent = model
        binding.recProvince.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
        adapterCity = AdapterCitySearch(
            this,
            db.getCityByParentID(model.id!!),
            selectedCity,
            this
        )
        binding.recProvince.adapter = adapterCity

    }


    /**
     * Refreshes the chips and scrolls recCity to the last chip, then requests the city's districts
     * asynchronously. The province marker is recorded right away, without waiting for the reply.
     */
    override fun onAddCity(cityId: Int) {
        binding.recCity.adapter = selectedCityAdapter
        binding.btnOk.visibility = View.VISIBLE
        binding.recCity.visibility = View.VISIBLE
        binding.recCity.scrollToPosition(selectedCityAdapter!!.itemCount - 1)

        ApiClient.getClient().getProvinceDistrict(cityId).enqueue(object : Callback<ArrayList<District>> {
            override fun onResponse(
                call: Call<ArrayList<District>>,
                response: Response<ArrayList<District>>
            ) {
                // The loading indicator is hidden on success, error status and failure alike.
                adapterCity!!.hideLoading()
                if (response.isSuccessful) {
                    if (!response.body().isNullOrEmpty()) {
                        // Only a successful reply with at least one district moves the view to
                        // step 3; otherwise the user stays on the city list.
                        showDistricts(response.body()!!, cityId)
                    }
                }
            }

            override fun onFailure(call: Call<ArrayList<District>>, t: Throwable) {
                adapterCity!!.hideLoading()
            }
        })


        // Runs before the district reply arrives, so it uses whatever selectedDistrict already
        // holds for this city.
        selectedCityAdapter!!.setDistrict(selectedDistrict, cityId)
        // Returns early when parent's id is already listed, so each province is added at most once
        // along this path.
        for (i in selectedProvince.indices) {
            if (selectedProvince[i].id == parent!!.id) {
                return
            }
        }
        selectedProvince.add(parent!!)

    }

    /**
     * Installs a district adapter bound to cityId that writes into the shared selectedDistrict
     * list.
     */
    fun showDistricts(districts: ArrayList<District>, cityId: Int) {

        if (districts.isNotEmpty()) {
            step = 3
            binding.recProvince.adapter = AdapterSelectDistrict(this, districts, selectedDistrict, cityId, this)
        }
    }

    /**
     * Reassigning the adapter forces recCity to redraw the chip for cityId with its updated
     * districts.
     */
    override fun onListenerDistrict(model: District, cityId: Int) {
        selectedCityAdapter!!.setDistrict(selectedDistrict, cityId)
        binding.recCity.adapter = selectedCityAdapter
    }


    /**
     * Drops the city's districts, saves the remaining district list as JSON in the session, then
     * removes the first city whose id matches.
     */
    override fun onRemoveCity(model: Province) {

        selectedCityAdapter!!.deleteDistrict(selectedDistrict, model.id!!)
        SessionManager.getInstance().saveDistrict(Gson().toJson(selectedDistrict).toString())
        for (i in selectedCity.indices) {
            if (selectedCity[i].id == model.id) {
                selectedCity.removeAt(i)
                break
            }
        }
        if (selectedCity.isEmpty()) {
            binding.recCity.visibility = View.GONE
            binding.btnOk.visibility = View.GONE
        }
        // Refreshes recCity after the city is removed or the chip row is hidden.
        selectedCityAdapter!!.notifyDataSetChanged()

    }

    /**
     * Hides the chip row and confirm button once no city remains, then refreshes the chips.
     */
    override fun notifySelectedAdapter() {

        if (selectedCity.isEmpty()) {
            binding.recCity.visibility = View.GONE
            binding.btnOk.visibility = View.GONE
        }
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    /**
     * Shows the chip row again whenever a whole province's cities are chosen.
     */
    override fun selectAllCity(model: Province) {
        binding.recCity.visibility = View.VISIBLE
        binding.btnOk.visibility = View.VISIBLE
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    /**
     * Handles a deselection from the city list. A name equal to the fixed prefix plus the parent
     * province's name, space included, marks the whole-province entry: all cities in the adapter
     * are removed and every selected district is cleared.
     */
    override fun notifyAdapterCity(model: Province) {

        if (model.name ==
            "کل استان " + db.getProvinceParent(model.parentID!!).name
        ) {
            adapterCity!!.removeAllCity()
            selectedDistrict.clear()
        } else {
            // For an ordinary city, unchecks the matching row in the city list and removes the
            // first city with that id from selectedCity.
            for (i in selectedCity.indices) {
                if (selectedCity[i].id == model.id) {
                    adapterCity?.let {
                        for (j in it.getList().indices) {
                            if (adapterCity!!.getList()[j].id == model.id) {
                                adapterCity!!.getList()[j].selected = false
                                adapterCity!!.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                    selectedCity[i].selected = false
                    selectedCity.removeAt(i)
                    adapterCity?.let {
                        it.notifyDataSetChanged()
                    }
                    break
                }
            }

            if (selectedCity.isEmpty()) {
                binding.recCity.visibility = View.GONE
                binding.btnOk.visibility = View.GONE
            }
        }

        // Deselecting while districts are shown jumps straight back to a freshly built province
        // list.
        if (step == 3) {
            step = 1
            binding.recProvince.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
            adapterProvinceSearch = AdapterProvinceSearch(
                this,
                db.getProvince(),
                selectedProvince,
                this
            )
            binding.recProvince.adapter = adapterProvinceSearch
        }
        // Always runs last, removing any districts still stored for this id from the chips.
        selectedCityAdapter!!.deleteDistrict(selectedDistrict, model.id!!)
    }

    /**
     * The province marker is kept while any remaining selected city shares the parentID. For
     * example, with two selected cities of province 3, deselecting one leaves province 3 marked.
     * Only when none remain is the first matching marker removed and the list rebuilt.
     */
    override fun notifyAdapterProvince(model: Province) {
        for (item in selectedCity)
            if (model.parentID == item.parentID)
                return
        for (i in selectedProvince.indices) {
            if (selectedProvince[i].id == model.parentID) {
                selectedProvince.removeAt(i)
                break
            }
        }
        adapterProvinceSearch = AdapterProvinceSearch(
            this,
            db.getProvince(),
            selectedProvince,
            this
        )
        binding.recProvince.adapter = adapterProvinceSearch
    }

    /**
     * Hides the chip row and confirm button when the chip list reports it is empty.
     */
    override fun onEmptyList() {
        binding.recCity.visibility = View.GONE
        binding.btnOk.visibility = View.GONE
    }


}
