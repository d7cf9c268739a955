/*
 * Renders Report entries as a single-choice list of radio rows, remembering the chosen index in
 * lastPosition. A tap on either the row or its radio button records the index, then checks and
 * tints that row. It then passes the Report to OnClickItem and calls notifyDataSetChanged, so
 * every row is rebound from lastPosition and the previous choice is cleared.
 */
package ir.ixviren.android.page.advertisement_view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.api_model.Report
import ir.ixviren.android.widget.MyText
import kotlinx.android.synthetic.main.rec_single_item.view.*

class AdapterReport(
    private val context: Context,
    private val list: List<Report>,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterReport.ListViewHolder>() {

    // -1 matches no index, so all rows bind unchecked until the first tap.
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // name is forced non-null, so a Report with a null name throws here.
        holder.itemView.txtTitle.text = list[position].name!!
        holder.itemView.recItem.setOnClickListener {
            lastPosition = position
            holder.itemView.radio.isChecked = true
            holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            onClick.onClickReport(list[position])
            notifyDataSetChanged()
        }

        holder.itemView.radio.setOnClickListener {
            lastPosition = position
            holder.itemView.radio.isChecked = true
            holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            onClick.onClickReport(list[position])
            notifyDataSetChanged()
        }

        // Both branches set the radio and the text color because recycled views keep state from
        // earlier rows. For example, with row 0 selected, tapping row 2 sets lastPosition to 2,
        // and the rebind unchecks row 0 and restores its text color.
        if (lastPosition == position) {
            holder.itemView.radio.isChecked = true
            holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            holder.itemView.radio.isChecked = false
            holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
        }

        // The divider under the last row is hidden so the list ends without a separator line.
        if (position == list.size - 1) holder.itemView.line.visibility = View.GONE
        else holder.itemView.line.visibility = View.VISIBLE
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
        icChecked.setPadding(0, 0, 0, 0)
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount() = list.size

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickItem {
        fun onClickReport(model: Report)
    }
}
