/*
 * Shows Facility items as toggleable bordered chips whose selection mirrors the shared
 * selectedList. A row is drawn as selected when selectedList contains an entry with its id.
 * Tapping an unselected row appends the item to that list. Tapping a selected row only clears the
 * flag and reports the id through OnClickItem.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Facility
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterFacilityRegister(
    private val context: Context,
    private val list: MutableList<Facility>,
    private var selectedList: ArrayList<Facility>,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterFacilityRegister.ListViewHolder>() {
    // Deselection is delegated: the adapter never removes anything from selectedList itself.
    interface OnClickItem {
        fun onClickRemoveFacility(id: Int)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // This is a first-match scan. Each non-matching entry before a match sets the unselected
        // look, and a matching id overrides it and breaks. If selectedList is empty, neither
        // branch runs and the row keeps whatever state it had before.
        for (i in selectedList.indices) {
            if (selectedList[i].id == list[position].id) {
                list[position].selected = true
                holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
                break
            } else {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
            }
        }

        holder.itemView.txtTitle.text = list[position].name

        // The branch depends on the selected flag that the binding scan just set.
        holder.itemView.setOnClickListener {
            if (list[position].selected) {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
                // Throws if the item's id is null.
                onClick.onClickRemoveFacility(list[position].id!!)
            } else {
                list[position].selected = true
                selectedList.add(list[position])
                holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
