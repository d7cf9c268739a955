/*
 * Single-choice list of marital options shown as bordered chips. lastPosition stores the id of the
 * chosen option rather than an index. A click records the new id, rebinds all rows so only that
 * option is highlighted, then hands the Marital to OnClickItem.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Marital
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterMarital(
    private val context: Context,
    private val list: MutableList<Marital>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterMarital.ListViewHolder>() {

    interface OnClickItem {
        fun onClickMarital(model: Marital)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(
            view
        )
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Example: with lastPosition 2 and ids 1 and 2, the row with id 1 gets the accent border
        // and the row with id 2 the selected one. A value matching no id leaves every row plain.
        if (lastPosition != list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        }

        holder.itemView.txtTitle.text = list[position].name

        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            // lastPosition is a non-null Int, so the id is forced and a missing id throws here.
            // notifyDataSetChanged then redraws every row from the new value.
            lastPosition = list[position].id!!
            notifyDataSetChanged()
            onClick.onClickMarital(list[position])
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
