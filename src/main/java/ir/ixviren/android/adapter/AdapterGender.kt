/*
 * Works as a single-choice chip list for Gender items shown in rec_border rows. lastPosition holds
 * the chosen gender's id. Binding compares it with each item's id to set the background, and a tap
 * updates it, refreshes the list and reports the gender through onClickGender.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Gender

class AdapterGender(
    private val context: Context,
    private val list: List<Gender>,
    private var lastPosition: Int,
    private val onClick: OnClickItem

) : RecyclerView.Adapter<AdapterGender.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        /**
         * Called after the local highlight change, so the listener sees a selection that is
         * already drawn.
         */
        fun onClickGender(model: Gender)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        if (lastPosition != list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }

        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name

        holder.itemView.setOnClickListener {

            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            // The id is stored before notifyDataSetChanged so that the rebind pass already sees
            // the new choice and moves the highlight off the old row.
            lastPosition = list[position].id!!
            notifyDataSetChanged()

            onClick.onClickGender(list[position])

        }

    }

    override fun getItemCount() = list.size
}
