/*
 * Lets the user pick cities grouped by province. It starts from a JSON list of already selected
 * cities in the launching intent and returns the final selection as JSON under the same "listData"
 * key. One RecyclerView switches between the province list (step 1) and the cities of one province
 * (step 2), while a second RecyclerView shows the selected cities. selectedCity is handed to the
 * city and selected-city adapters, which report changes through the callbacks here.
 * selectedProvince tracks the provinces that have selected cities, for the province adapter.
 */
package ir.ixviren.android.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCitySearch
import ir.ixviren.android.adapter.AdapterProvinceSearch
import ir.ixviren.android.adapter.AdapterSelectedCitySearch
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyTextViewBold

import org.json.JSONArray
import org.json.JSONObject

class SelectProvinceActivity : AppCompatActivity(), View.OnClickListener, AdapterProvinceSearch.OnClick, AdapterCitySearch.OnClick, AdapterSelectedCitySearch.OnListener {

    private lateinit var adapterProvinceSearch: AdapterProvinceSearch
    private var adapterCity: AdapterCitySearch? = null
    private var selectedCityAdapter:AdapterSelectedCitySearch?=null
    private var db = DbHelper()
    /**
     * Seeded in onCreate with one placeholder per incoming city that holds only that city's parent
     * id. Later entries are full Province objects added by onAddCity.
     */
    private var selectedProvince: ArrayList<Province> = ArrayList()
    private var selectedCity: ArrayList<Province> = ArrayList()
    /**
     * 1 while the province list is shown and 2 while the cities of parent are shown. onBackPressed
     * uses it to go back one level instead of closing.
     */
    private var step = 1
    /**
     * Province whose cities are on screen. It is set in onClickProvince and must be non-null when
     * onAddCity runs.
     */
    private var parent: Province? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_province)
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "انتخاب شهر"
        selectedCity = getListByIntent(intent)
        for (i in 0 until selectedCity.size) {
            selectedProvince.add(Province(selectedCity[i].parentID!!, 0, ""))
        }

        if (selectedCity.isNotEmpty()) {
            findViewById<View>(R.id.recCity).visibility = View.VISIBLE
            findViewById<View>(R.id.btnOk).visibility = View.VISIBLE
        }

        selectedCityAdapter = AdapterSelectedCitySearch(selectedCity, this)

        findViewById<View>(R.id.back).visibility = View.VISIBLE
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.btnOk).setOnClickListener(this)
        findViewById<View>(R.id.btnCountry).setOnClickListener(this)
        adapterProvinceSearch = AdapterProvinceSearch(this, db.province, selectedProvince, this)
        findViewById<RecyclerView>(R.id.recProvince).adapter = adapterProvinceSearch
        findViewById<RecyclerView>(R.id.recCity).adapter = selectedCityAdapter

    }

    /**
     * Expects "listData" to be a JSON array of objects with id, parent_id and name. Every parsed
     * city starts marked as selected.
     */
    private fun getListByIntent(data: Intent): ArrayList<Province> {
        val list = ArrayList<Province>()
        val jsonArray = JSONArray(data.getStringExtra("listData"))
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.get(i) as JSONObject
            val province = Province(obj.getInt("id"), obj.getInt("parent_id"), obj.getString("name")).apply { selected = true }
            list.add(province)
        }
        return list
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                onBackPressed()
            }
            // Clears the whole selection first, so the caller gets an empty JSON array.
            R.id.btnCountry -> {
                selectedCity.clear()
                var intent = Intent().apply {
                    putExtra("listData", Gson().toJson(selectedCity).toString())
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                var intent = Intent().apply {
                    putExtra("listData", Gson().toJson(selectedCity).toString())
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onBackPressed() {

        if (step == 1) {
            super.onBackPressed()
        } else {
            step = 1
            findViewById<RecyclerView>(R.id.recProvince).layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
            // A new province adapter is built so that provinces added to or removed from
            // selectedProvince during step 2 are redrawn.
            findViewById<RecyclerView>(R.id.recProvince).adapter = AdapterProvinceSearch(this, db.province, selectedProvince, this)
        }

    }

    override fun onClickProvince(model: Province) {
        step = 2
        parent = model
        findViewById<RecyclerView>(R.id.recProvince).layoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
        // The city adapter receives the same selectedCity list that onClick later serializes.
        adapterCity = AdapterCitySearch(this, db.getCityByParentID(model.id!!), selectedCity, this)
        findViewById<RecyclerView>(R.id.recProvince).adapter = adapterCity

    }

    override fun onAddCity() {
        selectedCityAdapter!!.notifyDataSetChanged()
       findViewById<View>(R.id.btnOk).visibility=View.VISIBLE
        findViewById<View>(R.id.recCity).visibility=View.VISIBLE
        // itemCount - 1 is the last position; with three selected cities it scrolls to position 2.
        findViewById<RecyclerView>(R.id.recCity).scrollToPosition(selectedCityAdapter!!.itemCount-1)

        // Adds the current province only if no entry has its id, so picking a second city in the
        // same province adds nothing.
        for (i in 0 until selectedProvince.size){
            if (selectedProvince[i].id==parent!!.id){
                return
            }
        }
            selectedProvince.add(parent!!)

    }

    override fun onRemoveCity(model: Province) {
        // Removes only the first city with a matching id. Once nothing is left, it hides the
        // selected list and the OK button.
        for (i in 0 until selectedCity.size) {
            if (selectedCity[i].id == model.id) {
                selectedCity.removeAt(i)
                break
            }
        }

        if(selectedCity.isEmpty()){
            findViewById<View>(R.id.recCity).visibility=View.GONE
            findViewById<View>(R.id.btnOk).visibility=View.GONE
        }

        selectedCityAdapter!!.notifyDataSetChanged()
    }

    override fun notifySelectedAdapter() {

        if(selectedCity.isEmpty()){
            findViewById<View>(R.id.recCity).visibility=View.GONE
            findViewById<View>(R.id.btnOk).visibility=View.GONE
        }

        selectedCityAdapter!!.notifyDataSetChanged()

    }

    override fun selectAllCity(model: Province) {
        findViewById<View>(R.id.recCity).visibility=View.VISIBLE
        findViewById<View>(R.id.btnOk).visibility=View.VISIBLE
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    override fun notifyAdapterCity(model: Province) {

        // A name made of the fixed whole-province label plus the parent province's name marks the
        // whole-province entry, and clearing is left to the city adapter's removeAllCity. This
        // path needs adapterCity, so step 2 must have been entered at least once.
        if (model.name == "کل استان ${db.getProvinceParent(model.parentID!!).name}") {
            adapterCity!!.removeAllCity()
            return
        }

        // Otherwise the matching city is unmarked in both the city adapter's list and selectedCity
        // before removal, so an open city list shows it as unselected.
        for (i in 0 until selectedCity.size) {
            if (selectedCity[i].id == model.id) {
                adapterCity?.let { adapter ->
                    for (j in 0 until adapter.list.size) {
                        if ((adapter.list[j] as Province).id == model.id) {
                            (adapter.list[j] as Province).selected = false
                            adapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
                selectedCity[i].selected = false


                selectedCity.removeAt(i)
                adapterCity?.notifyDataSetChanged()
                break
            }
        }


        if(selectedCity.isEmpty()){
            findViewById<View>(R.id.recCity).visibility=View.GONE
            findViewById<View>(R.id.btnOk).visibility=View.GONE
        }

    }

    override fun notifyAdapterProvince(model: Province) {
        // A province stays in selectedProvince while any selected city still has it as parent. For
        // example, with selected cities under provinces 5 and 7, removing the last city of 5 drops
        // province 5 and rebuilds the list.
        for (i in 0 until selectedCity.size) {
            if (model.parentID == selectedCity[i].parentID) {
                return
            }
        }

        for (i in 0 until selectedProvince.size) {
            if (selectedProvince[i].id == model.parentID) {
                selectedProvince.removeAt(i)
                break
            }
        }


        findViewById<RecyclerView>(R.id.recProvince).adapter = AdapterProvinceSearch(this, db.province, selectedProvince, this)
    }

    /**
     * Hides the selected-city list and the OK button, as the other handlers do when selectedCity
     * becomes empty.
     */
    override fun onEmptyList() {
        findViewById<View>(R.id.recCity).visibility=View.GONE
        findViewById<View>(R.id.btnOk).visibility=View.GONE
    }


}
