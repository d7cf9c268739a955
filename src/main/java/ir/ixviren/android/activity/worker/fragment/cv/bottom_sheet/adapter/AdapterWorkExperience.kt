/*
 * Shows a fixed twelve-entry single-choice list with a radio button per row and reports the picked
 * row's index through OnClickItem. lastPosition holds the checked index; a click on the row or its
 * radio stores the new index, redraws every row so exactly one stays highlighted, then calls back
 * with the index and the status string passed in at construction.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecSingleItemBinding

/**
 * lastPosition is the index of the checked row and changes on every click; a starting value
 * outside 0..11 leaves every row unchecked until the first click. status is never read here, only
 * handed back to the callback.
 */
class AdapterWorkExperience(private val context: Context, private val status: String, private var lastPosition: Int, private val onClick: OnClickItem) : RecyclerView.Adapter<AdapterWorkExperience.ListViewHolder>() {

    /**
     * The callback receives the index into this list, not the text, so reordering or inserting
     * entries changes the values reported for the same label.
     */
    private val list = arrayListOf("بدون سابقه", "1 سال", "2 سال", "3 سال", "4 سال", "5 سال", "6 سال", "7 سال", "8 سال", "9 سال", "10 سال", "بالای ده سال")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            txtTitle.text = list[position]
            // Only the row whose index equals lastPosition gets the accent colour and a checked
            // radio; every other row is explicitly reset because recycled holders keep their old
            // state.
            if (lastPosition == position) {
                radio.isChecked = true
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            } else {
                radio.isChecked = false
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
            }
            recItem.setOnClickListener {
                lastPosition = position
                // A full rebind is needed because the previously checked index is already
                // overwritten; notifying only the new row would leave the old radio still checked.
                notifyDataSetChanged()
                onClick.onClickWorkExperience(position, status)
            }
            // The radio gets the same handler as the row, so a tap on either selects the item.
            radio.setOnClickListener {
                lastPosition = position
                notifyDataSetChanged()
                onClick.onClickWorkExperience(position, status)
            }
            // Hides the divider under the last row, index 11.
            line.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecSingleItemBinding.bind(itemView.rootView)

    }

    interface OnClickItem {
        fun onClickWorkExperience(workExperience: Int, status: String)
    }

}
