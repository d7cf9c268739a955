/*
 * Shows Province entries as rows with a title and accent-colors the one tapped last, tracked by
 * adapter position in lastPosition. A tap first reports the province through OnClick, then records
 * its position and rebinds every row so the earlier highlight returns to the normal text color.
 * The highlight is a text color only, and the divider line is hidden on the final row.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

import java.util.List

class AdapterLifeCityList(private val context: Context, private val list: List<Province>, private val onClick: OnClick) : RecyclerView.Adapter<AdapterLifeCityList.ListViewHolder>() {

    interface OnClick {
        fun onClickCityItem(model: Province)
    }

    /**
     * Starts at -1, which matches no position, so no row is highlighted until the first tap; it
     * stores an index, not an item.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        holder.itemView.findViewById<MyText>(R.id.txtTitle).text = list[position].name

        // Both branches set the color so a recycled holder never carries a highlight from another
        // row.
        if (position == lastPosition) {
            holder.itemView.findViewById<MyText>(R.id.txtTitle).setTextColor(ContextCompat.getColor(context, R.color.colorAccent))


        } else {
            holder.itemView.findViewById<MyText>(R.id.txtTitle).setTextColor(ContextCompat.getColor(context, R.color.text))
        }

        holder.itemView.findViewById<LinearLayout>(R.id.recItem).setOnClickListener {
            // The listener runs before lastPosition changes and before the rebind, so during the
            // callback the old row is still highlighted.
            onClick.onClickCityItem(list[position])
            lastPosition = position
            notifyDataSetChanged()
        }

        // With 5 entries only position 4 hides its divider.
        if (position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

    }

    /**
     * Marks a row as chosen by accent-coloring the text and showing the check icon.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    /**
     * INVISIBLE hides the icon but keeps its space, so the title does not shift between states.
     */
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
