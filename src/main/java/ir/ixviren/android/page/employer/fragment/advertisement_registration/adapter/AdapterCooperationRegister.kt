/*
 * Shows Cooperation items as bordered chips the user can toggle, kept in step with a caller-owned
 * selectedList. Binding marks a row selected when selectedList holds an item with the same id.
 * Clicking an unselected row adds it to selectedList. Clicking a selected row clears its flag and
 * passes its id to OnClickItem.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Cooperation
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterCooperationRegister(
    private val context: Context,
    private val list: MutableList<Cooperation>,
    private val selectedList: ArrayList<Cooperation>,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterCooperationRegister.ListViewHolder>() {
    // The adapter only ever adds to selectedList, so taking an item back out of that list happens
    // outside this class.
    interface OnClickItem {
        fun onClickRemoveCooperation(id: Int)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Matching is by id, not by identity. For example, with selectedList ids [3, 7] and item
        // id 7, the first pass sets the unselected look and the second sets the selected look and
        // stops. With an empty selectedList the loop never runs, so the row keeps its earlier flag
        // and background.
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

        // The selected flag written during binding decides which branch a click takes.
        holder.itemView.setOnClickListener {
            if (list[position].selected) {
                list[position].selected = false
                holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
                // id!! throws if the item has no id.
                onClick.onClickRemoveCooperation(list[position].id!!)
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
