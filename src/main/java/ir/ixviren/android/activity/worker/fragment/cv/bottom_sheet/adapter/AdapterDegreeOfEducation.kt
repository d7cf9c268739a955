/*
 * Shows Education choices as radio rows and reports the chosen one through OnClickItem. Selection
 * is kept as an Education id in lastSelected, not as a position. A tap on the row or on its radio
 * stores that id, rebinds every row with notifyDataSetChanged, then passes the Education to the
 * listener, so the checked look follows the id.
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
import ir.ixviren.android.model.Education

/**
 * lastSelected starts with an id from the caller; if no Education in list has that id, no row is
 * checked until a tap.
 */
class AdapterDegreeOfEducation(
    private val context: Context,
    private val list: List<Education>,
    private var lastSelected: Int,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterDegreeOfEducation.ListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        with(holder.binding) {
            txtTitle.setText(list[position].name)
            // Both branches set the radio and the colour because a recycled holder would otherwise
            // keep the look of the row it showed before.
            if (lastSelected == list[position].id) {
                radio.isChecked = true
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            } else {
                radio.isChecked = false
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
            }
            recItem.setOnClickListener {
                lastSelected = list[position].id
                // Rebinding all rows unchecks the row that was selected before, wherever it is in
                // the list.
                notifyDataSetChanged()
                onClick.onClickItemDegreeOfEducation(list[position])
            }
            radio.setOnClickListener {
                lastSelected = list[position].id
                notifyDataSetChanged()
                onClick.onClickItemDegreeOfEducation(list[position])
            }
            // Hides the divider under the last row only.
            if (position == list.size - 1) line.visibility = View.GONE else line.visibility =
                View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout is bound through the item's root view, so every field on binding refers to
         * views inflated in onCreateViewHolder.
         */
        val binding: RecSingleItemBinding = RecSingleItemBinding.bind(itemView.rootView)
    }

    interface OnClickItem {
        fun onClickItemDegreeOfEducation(model: Education)
    }
}
