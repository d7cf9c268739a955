/*
 * Shows education options as a single-choice list and reports the tapped Education through
 * OnClickItem. lastPosition holds the chosen item's id, not an index, and it decides which row
 * gets the selected border.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Education

class AdapterEducation(
    private val context: Context,
    private val list: List<Education>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterEducation.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {

        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        // Rows are compared by id, so every row whose id equals lastPosition gets the selected
        // border.
        if (lastPosition==list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }else{
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }
        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name

        // Example: lastPosition 2 and a tap on the row with id 5 sets lastPosition to 5.
        // notifyDataSetChanged rebinds every row, so the id 2 row reverts and only id 5 stays
        // highlighted, and then the callback runs.
        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition=list[position].id
            notifyDataSetChanged()
            onClick.onClickItemEducation(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnClickItem {
        fun onClickItemEducation(model: Education)
    }


}
