/*
 * Binds a list of Education entries to single-choice rows, each showing a title and a radio
 * button, and tracks one chosen entry by its id in lastSelected. A tap on either the row container
 * or the radio stores that entry's id and rebinds every row with notifyDataSetChanged. The rebind
 * checks and accent-colors only the rows whose id matches, then passes the tapped entry to
 * OnClickItem. The constructor's lastSelected lets a caller preselect by id; an id matching no
 * entry leaves every row unchecked.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Education
import ir.ixviren.android.widget.MyText

import java.util.List

/**
 * lastSelected holds an Education id, not a list position, so the mark follows the entry rather
 * than its index.
 */
class AdapterDegreeOfEducation(private val context: Context, private val list: List<Education>, private var lastSelected: Int, private val onClick: OnClickItem) : RecyclerView.Adapter<AdapterDegreeOfEducation.ListViewHolder>() {

    interface OnClickItem {
        fun onClickItemDegreeOfEducation(model: Education)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        holder.itemView.findViewById<MyText>(R.id.txtTitle).text = list[position].name

        // Comparing ids means two entries sharing an id would both show as checked.
        if (lastSelected == list[position].id) {
            // Both branches set the radio and the color because recycled holders keep whatever the
            // previous row left on them.
            holder.itemView.findViewById<RadioButton>(R.id.radio).isChecked = true
            holder.itemView.findViewById<MyText>(R.id.txtTitle).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            holder.itemView.findViewById<RadioButton>(R.id.radio).isChecked = false
            holder.itemView.findViewById<MyText>(R.id.txtTitle).setTextColor(ContextCompat.getColor(context, R.color.text))
        }

        holder.itemView.findViewById<LinearLayout>(R.id.recItem).setOnClickListener {
            // The position is captured at bind time; the full rebind that follows replaces every
            // listener with fresh positions.
            lastSelected = list[position].id
            notifyDataSetChanged()
            onClick.onClickItemDegreeOfEducation(list[position])
        }

        // The radio gets the same handler so a tap landing on it updates lastSelected and notifies
        // the listener like a row tap.
        holder.itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener {
            lastSelected = list[position].id
            notifyDataSetChanged()
            onClick.onClickItemDegreeOfEducation(list[position])
        }

        // Only the final row drops its divider; with 4 entries, position 3 hides it and positions
        // 0 to 2 show it.
        if (position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return list.size
    }

}
