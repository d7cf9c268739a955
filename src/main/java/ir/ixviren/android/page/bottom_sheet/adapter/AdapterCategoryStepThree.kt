/*
 * Shows a list of strings as single-choice rows. lastPosition starts at -1, so no row is marked at
 * first. A click on a row or its radio stores that position, rebinds every row so only the chosen
 * one shows the accent colour and a checked radio, and then reports the position and its text to
 * OnClick.
 */
package ir.ixviren.android.page.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import kotlinx.android.synthetic.main.rec_single_item.view.*

class AdapterCategoryStepThree(private val context: Context, private var list: ArrayList<String>, private val onClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    // Index of the chosen row, or -1 when nothing has been chosen yet.
    private var lastPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // The marked state is reset on every bind, so recycled views don't keep a check from
            // an earlier row.
            if (lastPosition == position) {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                radio.isChecked = true
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                radio.isChecked = false
            }
            txtTitle.text = list[position]
            recItem.setOnClickListener {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                // Every row is rebound so the previously chosen row is unchecked. For example,
                // after choosing 0 and then 2, rows 0 and 2 both redraw.
                notifyDataSetChanged()
                onClick.onClickWorkExperience(position, list[position])
            }
            holder.itemView.radio.setOnClickListener {
                holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                notifyDataSetChanged()
                onClick.onClickWorkExperience(position, list[position])
            }
            // The last row has no divider below it.
            if (position == list.size - 1) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    interface OnClick {
        fun onClickWorkExperience(position: Int, value: String)
    }


}
