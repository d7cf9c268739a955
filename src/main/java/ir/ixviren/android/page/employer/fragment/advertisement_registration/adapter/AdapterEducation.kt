/*
 * Single-choice list of Education items shown as bordered chips. lastPosition holds the chosen
 * item's id, not an index. Binding compares each item's id against it. A click stores the new id,
 * rebinds every row so the old choice loses its highlight, then reports the item.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Education
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterEducation(
    private val context: Context,
    private val list: MutableList<Education>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterEducation.ListViewHolder>() {

    interface OnClickItem {
        fun onClickItemEducation(model: Education)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(
            view
        )
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Example: with lastPosition 4 and item ids 2, 4 and 6, only the row with id 4 gets the
        // selected background. A starting value that matches no id leaves every row unselected.
        if (lastPosition == list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }

        holder.itemView.txtTitle.text = list[position].name

        holder.itemView.setOnClickListener {
            // notifyDataSetChanged rebinds all rows from the updated lastPosition. Because of
            // that, the listener is told only after the refresh has been requested.
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition = list[position].id
            notifyDataSetChanged()
            onClick.onClickItemEducation(list[position])
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
