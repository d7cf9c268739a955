/*
 * Single-choice list of military service options shown as bordered chips. lastPosition holds the
 * id of the chosen option. Binding highlights the row whose id equals it. A click saves the new
 * id, refreshes every row so the earlier highlight is cleared, and passes the Military item to
 * OnClickItem.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Military
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterMilitaryService(
    private val context: Context,
    private val list: MutableList<Military>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterMilitaryService.ListViewHolder>() {

    interface OnClickItem {
        fun onClickItemMilitaryService(military: Military)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(
            view
        )
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Example: with lastPosition 3 and ids 1, 3 and 5, only the row with id 3 is drawn
        // selected.
        if (lastPosition == list[position].id) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }

        holder.itemView.txtTitle.text = list[position].name
        // On a TextView the selected state is what lets marquee-ellipsized text scroll. It is set
        // on every row, independent of which option is chosen.
        holder.itemView.txtTitle.isSelected = true

        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            // The click first shows the highlight on the tapped row. It then stores the id so that
            // the full rebind from notifyDataSetChanged leaves only this row selected.
            lastPosition = list[position].id
            notifyDataSetChanged()
            onClick.onClickItemMilitaryService(list[position])
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
