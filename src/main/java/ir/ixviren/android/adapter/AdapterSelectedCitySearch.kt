/*
 * Shows the selected provinces as removable rows and builds each row's label from the districts
 * chosen for it. setDistrict sets a Province's title to its name followed by its matching district
 * names. deleteDistrict drops those districts and clears the title. onBindViewHolder then shows
 * the title when one is set, and the name otherwise. The delete button does not change the list
 * itself; it reports the bound Province through OnListener.
 */
package ir.ixviren.android.adapter

import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecSelectedCitySearchBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province

class AdapterSelectedCitySearch(private val list: ArrayList<Province>, private val listener: OnListener) :
        RecyclerView.Adapter<AdapterSelectedCitySearch.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rec_selected_city_search, parent, false))
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            // The title wins only when it is non-null and non-empty. Otherwise the name is shown,
            // and it must be non-null or the !! throws.
            if (list[position].title != null && !TextUtils.isEmpty(list[position].title))
                txt.text = list[position].title!!
            else
                txt.text = list[position].name!!

            // The handler keeps the position from bind time. Because the list is untouched here,
            // the emptiness check sees the list as it is at click time. The city callback runs
            // before the province callback.
            btnDelete.setOnClickListener {
                list[position].apply {
                    if (list.isEmpty())
                        listener.onEmptyList()
                    notifyDataSetChanged()
                    listener.notifyAdapterCity(this)
                    listener.notifyAdapterProvince(this)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Every Province whose id equals cityId is relabelled, not just the first. Example: a Province
     * named X whose matching districts are A then B gives text " A -  B" and the title "X ( A -
     * B)".
     */
    fun setDistrict(selectedDistrict: List<District>, cityId: Int) {
        for (i in list) {
            if (i.id != null && i.id == cityId) {
                var text = ""
                var isTwice = false
                for (j in selectedDistrict.indices) {
                    // Districts are matched through provinceId against cityId, which is the same
                    // value compared with the Province id.
                    if (selectedDistrict[j].provinceId == cityId) {
                        // The separator goes before every match except the first one.
                        if (isTwice) {
                            text += " - "
                        }
                        text += " ${selectedDistrict[j].districtName}"
                        isTwice = true
                        // A match with this literal throws away the text built so far and stops
                        // the scan. The label then holds only that literal, and later districts
                        // are ignored.
                        if (selectedDistrict[j].districtName == "کل شهر") {
                            text = "کل شهر"
                            break
                        }
                    }
                }
                // isTwice also means that at least one district matched. With no match the title
                // goes back to null, so the bind shows the plain name.
                if (isTwice) {
                    i.title = "${i.name} ($text)"
                } else {
                    i.title = null
                }
            }
        }
        notifyItemChanged(0)
        notifyDataSetChanged()
    }

    /**
     * Districts are removed from the caller's list in place. The loop walks the indices backwards
     * so that removeAt never shifts an entry that has not yet been checked.
     */
    fun deleteDistrict(selectedDistrict: ArrayList<District>, cityId: Int) {
        for (i in selectedDistrict.indices.reversed()) {
            if (selectedDistrict[i].provinceId == cityId) {
                selectedDistrict.removeAt(i)
            }
        }
        for (i in list) {
            // Matches on id and clears only the first hit.
            if (i.id != null && i.id == cityId) {
                i.title = null
                break
            }
        }
        notifyDataSetChanged()
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecSelectedCitySearchBinding = RecSelectedCitySearchBinding.bind(itemView.rootView)

        /**
         * Each new holder gets wrap-content sizing with the half margin on all four sides, and
         * loads the bold font from assets.
         */
        init {
            val layoutFilter = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            layoutFilter.setMargins(
                    App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                    App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                    App.context.resources.getDimension(R.dimen.def_margin_half).toInt(),
                    App.context.resources.getDimension(R.dimen.def_margin_half).toInt()
            )
            binding.root.layoutParams = layoutFilter
            binding.txt.typeface = Typeface.createFromAsset(App.context.assets, "fonts/IRANSansMobile_Bold.ttf")
        }
    }

    /**
     * Callbacks fired from a row's delete button, each receiving the row's Province.
     */
    interface OnListener {
        fun onEmptyList()
        fun notifyAdapterCity(model: Province)
        fun notifyAdapterProvince(model: Province)
    }
}
