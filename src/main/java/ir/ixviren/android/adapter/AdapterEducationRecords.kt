/*
 * Lists education records as bordered rows and highlights the one whose id equals lastId. A tap
 * does not change the highlight. It passes the item and this adapter to the listener, which can
 * call setDegreeId to move the highlight and clickable to block or allow taps. Both calls redraw
 * every row.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Education

class AdapterEducationRecords(
    private val context: Context,
    private val list: List<Education>,
    private var lastId: Int,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterEducationRecords.ListViewHolder>() {
    /**
     * While false, taps on rows are ignored.
     */
    private var isClickable = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (lastId == list[position].id)
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)

        holder.itemView.findViewById<TextView>(R.id.txtTitle).text = list[position].name
        holder.itemView.setOnClickListener {
            if (!isClickable) return@setOnClickListener
            // The adapter passes itself so that the handler can update the selection or lock taps
            // without holding its own reference.
            onClick.onClickItemEducation(list[position], this)
        }
    }

    override fun getItemCount() = list.size

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        fun onClickItemEducation(model: Education, adapter: AdapterEducationRecords)
    }

    fun clickable(status: Boolean) {
        isClickable = status
        notifyDataSetChanged()
    }

    /**
     * Stores an id, not a position, to compare against each row's id on bind.
     */
    fun setDegreeId(degreeId: Int) {
        lastId = degreeId
        notifyDataSetChanged()
    }
}
