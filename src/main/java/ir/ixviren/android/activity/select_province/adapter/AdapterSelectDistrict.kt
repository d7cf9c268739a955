/*
 * Shows districts as check rows in a RecyclerView and keeps two lists in step: list holds every
 * district with its isSelected flag, and selectedList holds the chosen ones. Binding a row reads
 * selectedList to decide how the row is drawn. A tap edits both lists, redraws, and passes the
 * tapped district with cityId to the listener. Row 0 works as a select-all switch, and tapping any
 * other row turns row 0 off.
 */
package ir.ixviren.android.activity.select_province.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecCityBinding
import ir.ixviren.android.model.District

class AdapterSelectDistrict : RecyclerView.Adapter<AdapterSelectDistrict.ListViewHolder> {

    private val context: Context
    var list: ArrayList<District>
    /**
     * The caller passes this list in and keeps the same reference. A row is drawn as checked only
     * when an entry with the same id is found here and that entry's own isSelected is true.
     */
    var selectedList: ArrayList<District>
    var cityId = 0
    /**
     * Called once after each tap, for row 0 and for other rows, after both lists are updated.
     */
    interface OnListener {
        fun onListenerDistrict(model: District, cityId:Int)
    }
    var listener: OnListener

    constructor(context: Context, list: ArrayList<District>, selectedList: ArrayList<District>,cityId: Int, listener: OnListener) {
        this.context = context
        this.list = list
        this.selectedList = selectedList
        this.listener = listener
        this.cityId = cityId
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rec_city,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding
        // The match is by id, not by identity, so a District copy with the same id in selectedList
        // still counts.
        val model = selectedList.find { it.id == list[position].id }
        if (model != null && model.isSelected) {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.radio.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
            binding.radio.setImageResource(R.drawable.ic_check_box)
        } else {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
            binding.radio.setColorFilter(ContextCompat.getColor(context, R.color.text))
            binding.radio.setImageResource(R.drawable.ic_check_box_outline)
        }

        binding.txtTitle.text = list[position].districtName
        binding.recItem.setOnClickListener {

            // The first item toggles every district at once
            if (position == 0) {
                // The list is cleared first so select-all never leaves duplicates. With 5
                // districts, turning row 0 on leaves all 5 in selectedList, and turning it off
                // leaves it empty.
                selectedList.clear()
                if (list[position].isSelected) {
                    for (i in list.indices) {
                        list[i].isSelected = false
                    }
                } else {
                    for (i in list.indices) {
                        list[i].isSelected = true
                    }
                }
                if (list[position].isSelected)
                    selectedList.addAll(list)

                notifyDataSetChanged()
                listener.onListenerDistrict(list[position],cityId)
            } else {
                // The select-all entry is found by its name rather than its position. The loop
                // breaks at the first match, so it never keeps indexing after removeAt shifts the
                // list.
                for (i in selectedList.indices){
                    if (selectedList[i].districtName == "کل شهر"){
                        selectedList.removeAt(i)
                        break
                    }
                }
                list[0].isSelected = false
                notifyItemChanged(0)
                // The flag is read before the flip below, so a checked row is removed from
                // selectedList and an unchecked one is added.
                if (list[position].isSelected) {
                    selectedList.remove(list[position])
                }else {
                    selectedList.add(list[position])
                }
                list[position].isSelected = !list[position].isSelected

                notifyDataSetChanged()
                listener.onListenerDistrict(list[position],cityId)
            }
        }

        // The separator line is hidden only under the last row.
        if (position == list.size - 1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecCityBinding.bind(itemView.rootView)
    }
}
