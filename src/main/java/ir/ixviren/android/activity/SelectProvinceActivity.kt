/*
 * Lets the user pick cities grouped by province and returns the choice to the calling activity as
 * a JSON array under "listData". The incoming "listData" JSON is parsed into selectedCity, and
 * each city's parent ID seeds selectedProvince so that its province shows as marked. recProvince
 * lists provinces in step 1 and the cities of the chosen province in step 2, and back in step 2
 * returns to the province list instead of closing. Adapter callbacks refresh the horizontal
 * recCity row and show recCity and btnOk only while cities remain selected.
 */
package ir.ixviren.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCitySearch
import ir.ixviren.android.adapter.AdapterProvinceSearch
import ir.ixviren.android.adapter.AdapterSelectedCitySearch
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province
import kotlinx.android.synthetic.main.activity_select_province.*
import kotlinx.android.synthetic.main.toolbar.*
import org.json.JSONArray
import org.json.JSONObject

class SelectProvinceActivity : AppCompatActivity(), View.OnClickListener,
    AdapterProvinceSearch.OnClick,
    AdapterCitySearch.OnClick, AdapterSelectedCitySearch.OnListener {
    private val db = DbHelper()
    /**
     * Province whose cities are listed in step 2; it is set in onClickProvince and dereferenced
     * with !! in onAddCity, so a city must not be added before a province has been opened.
     */
    private var parent: Province? = null
    private var selectedProvince: ArrayList<Province> = arrayListOf()
    private var selectedCity: ArrayList<Province> = arrayListOf()
    private var selectedCityAdapter: AdapterSelectedCitySearch? = null
    private var adapterCity: AdapterCitySearch? = null
    private var adapterProvinceSearch: AdapterProvinceSearch? = null
    /**
     * 1 means recProvince shows provinces, 2 means it shows the cities of parent; onBackPressed
     * branches on it.
     */
    private var step = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_province)
        txtTitleToolbar.text = "انتخاب شهر"
        selectedCity = getListByIntent(intent)
        for (i in selectedCity.indices)
            // The placeholder carries only the province id (the city's parentID) with parent 0 and
            // an empty name, which is enough for the id comparisons in onAddCity and
            // notifyAdapterProvince; two cities of one province add two entries.
            selectedProvince.add(Province(selectedCity[i].parentID!!, 0, ""))
        if (selectedCity.isNotEmpty()) {
            recCity.visibility = View.VISIBLE
            btnOk.visibility = View.VISIBLE
        }
        selectedCityAdapter = AdapterSelectedCitySearch(selectedCity, this)
        back.visibility = View.VISIBLE
        back.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        btnCountry.setOnClickListener(this)
        adapterProvinceSearch =
            AdapterProvinceSearch(this, db.getProvince(), selectedProvince, this)
        recProvince.adapter = adapterProvinceSearch
        recCity.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        recCity.adapter = selectedCityAdapter
    }

    private fun getListByIntent(intent: Intent): ArrayList<Province> {
        val list: ArrayList<Province> = arrayListOf()
        // Each array element needs "id", "parent_id" and "name"; for example
        // [{"id":5,"parent_id":2,"name":"A"}] yields one Province(5, 2, "A") already flagged
        // selected.
        val stringData = intent.getStringExtra("listData")
        var jsonObject: JSONObject
        val jsonArray = JSONArray(stringData)
        for (i in 0 until jsonArray.length()) {
            jsonObject = jsonArray.get(i) as JSONObject
            val province =
                Province(jsonObject.getInt("id"), jsonObject.getInt("parent_id"), jsonObject.getString("name"))
            province.selected = true
            list.add(province)
        }
        return list
    }

    override fun onClick(view: View) {
        when (view.id) {
            ir.ixviren.android.R.id.back -> {
                onBackPressed()
            }
            ir.ixviren.android.R.id.btnCountry -> {
                // Clearing first makes the returned extra the empty array "[]" whatever had been
                // chosen.
                selectedCity.clear()
                val returnIntent = Intent()
                returnIntent.putExtra("listData", Gson().toJson(selectedCity).toString())
                setResult(RESULT_OK, returnIntent)
                finish()
            }
            else -> {
                // Reached for btnOk, the only other view registered with this listener, and
                // returns the current selection.
                val returnIntent = Intent()
                returnIntent.putExtra("listData", Gson().toJson(selectedCity).toString())
                setResult(RESULT_OK, returnIntent)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // In step 2 the province list is rebuilt from the database and the layout animation
        // replays, so selectedProvince markings reflect changes made while browsing cities.
        if (step == 1) {
            super.onBackPressed()
        } else {
            step = 1
            recProvince.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
            recProvince.adapter = AdapterProvinceSearch(
                this, db.getProvince(), selectedProvince,
                this
            )
        }
    }

    override fun onClickProvince(model: Province) {
        step = 2
        parent = model
        recProvince.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation)
        // model.id must be non-null; the fetched cities replace the province list in the same
        // RecyclerView.
        val listCity = db.getCityByParentID(model.id!!)
        adapterCity =
            AdapterCitySearch(this, listCity, selectedCity, this)
        recProvince.adapter = adapterCity
    }

    override fun onAddCity(cityId: Int) {
        selectedCityAdapter!!.notifyDataSetChanged()
        btnOk.visibility = View.VISIBLE
        recCity.visibility = View.VISIBLE
        // Scrolls to the last item, itemCount - 1, of the selected-city row; with zero items this
        // is -1.
        recCity.scrollToPosition(selectedCityAdapter!!.itemCount - 1)
        // Records parent only once: the loop returns early if a province with the same id is
        // already in selectedProvince.
        for (i in selectedProvince.indices) {
            if (selectedProvince[i].id == parent!!.id)
                return
        }
        selectedProvince.add(parent!!)
    }

    override fun onRemoveCity(model: Province) {
        // Only the first entry with a matching id is removed, then the loop stops because removeAt
        // shifts the indices.
        for (i in selectedCity.indices)
            if (selectedCity[i].id == model.id) {
                selectedCity.removeAt(i)
                break
            }
        if (selectedCity.isEmpty()) {
            recCity.visibility = View.GONE
            btnOk.visibility = View.GONE
        }
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    override fun notifySelectedAdapter() {
        if (selectedCity.isEmpty()) {
            recCity.visibility = View.GONE
            btnOk.visibility = View.GONE
        }
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    override fun selectAllCity(model: Province) {
        recCity.visibility = View.VISIBLE
        btnOk.visibility = View.VISIBLE
        selectedCityAdapter!!.notifyDataSetChanged()
    }

    override fun notifyAdapterCity(model: Province) {
        // The "whole province" entry clears all cities of the province at once
        if (model.name != "کل استان " + db.getProvinceParent(model.parentID!!).name) {
            for (i in selectedCity.indices)
                if (selectedCity[i].id == model.id) {
                    if (adapterCity != null) {
                        for (j in 0 until adapterCity!!.getList().size)
                            if (adapterCity!!.getList()[j].id == model.id) {
                                adapterCity!!.getList()[j].selected = false
                                adapterCity!!.notifyDataSetChanged()
                                break
                            }
                    }
                    selectedCity[i].selected = false
                    selectedCity.removeAt(i)
                    adapterCity?.notifyDataSetChanged()
                    break
                }
            if (selectedCity.isEmpty()) {
                recCity.visibility = View.GONE
                btnOk.visibility = View.GONE
            }
        } else {
            adapterCity!!.removeAllCity()
        }
    }

    override fun notifyAdapterProvince(model: Province) {
        // A province stays marked while any selected city still has model's parentID; only when
        // none does is its first entry removed and the province adapter rebuilt.
        for (i in selectedCity.indices)
            if (model.parentID == selectedCity[i].parentID)
                return

        for (i in selectedProvince.indices)
            if (selectedProvince[i].id == model.parentID) {
                selectedProvince.removeAt(i)
                break
            }

        recProvince.adapter = AdapterProvinceSearch(
            this,
            db.getProvince(),
            selectedProvince,
            this
        )
    }

    override fun onEmptyList() {
        // Hides the row and btnOk directly, without checking selectedCity.
        recCity.visibility = View.GONE
        btnOk.visibility = View.GONE
    }
}
