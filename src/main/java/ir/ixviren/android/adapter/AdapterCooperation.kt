/*
 * Lists cooperation types as bordered rows in one of two modes, fixed when the adapter is built.
 * In single-select mode the row whose id equals lastPosition is highlighted, and a tap reports
 * that one item. In multi-select mode each row's own flag is toggled, and the whole selected
 * subset is reported.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Cooperation

class AdapterCooperation(
    private val context: Context,
    private val list: List<Cooperation>,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterCooperation.ListViewHolder>() {
    private var isMultiSelected = false
    
    companion object {
        /**
         * Passing this as lastPosition turns on multi-select mode; any other value is taken as a
         * selected id.
         */
        val MULTI_SELECTED = -2
    }

    init {
        isMultiSelected = (lastPosition == MULTI_SELECTED)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // In single mode lastPosition holds an id, not an index. A row is highlighted when that id
        // matches or when its own flag is set.
        if (lastPosition == list[position].id || list[position].selected)
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)

        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name

        holder.itemView.setOnClickListener {
            if (isMultiSelected) {
                list[position].selected = !list[position].selected
                // The listener gets every flagged item after each tap, not only the one tapped.
                onClick.onClickCooperation(list.filter { it.selected })
            } else {
                // The !! throws on an item with no id.
                lastPosition = list[position].id!!
                onClick.onClickCooperation(list[position])
            }
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = list.size

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        /**
         * Both methods have empty bodies, so an implementer overrides only the one its mode uses.
         */
        fun onClickCooperation(model: Cooperation) {}
        fun onClickCooperation(list: List<Cooperation>) {}
    }
}
