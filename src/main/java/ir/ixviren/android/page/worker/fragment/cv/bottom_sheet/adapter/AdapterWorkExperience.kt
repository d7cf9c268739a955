/*
 * Shows a fixed list of work-experience choices as single-choice radio rows. The choice is tracked
 * by the index lastPosition, which starts from the constructor value. Tapping either the row or
 * its radio stores the new index, redraws every row and reports the index with the unchanged
 * status string.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import kotlinx.android.synthetic.main.rec_single_item.view.*

class AdapterWorkExperience(
    private val context: Context,
    private val status: String,
    private var lastPosition: Int,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterWorkExperience.ListViewHolder>() {

    // Twelve labels: no experience, one to ten years, then more than ten years. A label's index is
    // the value reported to onClickWorkExperience, so reordering the list changes the meaning of
    // stored values.
    private val list: ArrayList<String> = arrayListOf(
        "بدون سابقه",
        "1 سال",
        "2 سال",
        "3 سال",
        "4 سال",
        "5 سال",
        "6 سال",
        "7 سال",
        "8 سال",
        "9 سال",
        "10 سال",
        "بالای ده سال"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.itemView.txtTitle.text = list[position]

        // If lastPosition matches no row, for example -1, no radio is checked.
        if (lastPosition == position) {
            holder.itemView.radio.isChecked = true
            holder.itemView.txtTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorAccent
                )
            )
        } else {
            holder.itemView.radio.isChecked = false
            holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
        }

        // notifyDataSetChanged is needed, not a single-row update, so the previously checked row
        // also rebinds and clears. With lastPosition 2 and a tap on row 5, rows 2 and 5 both
        // change.
        holder.itemView.recItem.setOnClickListener {
            lastPosition = position
            notifyDataSetChanged()
            onClick.onClickWorkExperience(position, status)
        }

        // The radio gets its own listener so a tap on it behaves the same as a tap on the row.
        holder.itemView.radio.setOnClickListener {
            lastPosition = position
            notifyDataSetChanged()
            onClick.onClickWorkExperience(position, status)
        }

        // The divider is hidden under the final row only.
        if (position == list.size - 1) {
            holder.itemView.line.visibility = View.GONE
        } else {
            holder.itemView.line.visibility = View.VISIBLE
        }
    }

    interface OnClickItem {
        fun onClickWorkExperience(workExperience: Int, status: String)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
