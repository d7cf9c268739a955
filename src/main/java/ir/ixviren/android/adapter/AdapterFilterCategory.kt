/*
 * Lists categories as bordered chips with single selection. The selection is kept in lastPosition
 * as a category id, not an index. Each bind compares it with the item's id to pick the selected or
 * accent background. A click stores the new id, redraws every row and passes the category to the
 * OnClickItem listener.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Category

class AdapterFilterCategory(
    private val context: Context,
    private val list: List<Category>,
    private var lastPosition: Int,
    private val onClick: OnClickItem

) : RecyclerView.Adapter<AdapterFilterCategory.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        fun onClickItemCategory(model: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        // Example: with lastPosition 4, only the category whose id is 4 gets bg_border_selected.
        if (lastPosition != list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name

        holder.itemView.setOnClickListener {

            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            // Rebinding all rows after storing the id is what clears the highlight from the chip
            // chosen before.
            lastPosition = list[position].id!!
            notifyDataSetChanged()

            onClick.onClickItemCategory(list[position])

        }

    }

    override fun getItemCount() = list.size
}
