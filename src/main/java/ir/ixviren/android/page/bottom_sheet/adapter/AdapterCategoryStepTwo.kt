/*
 * Shows categories as single-choice rows, each with its title and a count line built from
 * resumeCunt. The row at lastPosition is marked. A click moves lastPosition to that row, reports
 * the category to OnClick and rebinds all rows. updateFilter swaps in a new list and uses
 * selectedItem to find where the chosen category now sits, matching by id.
 */
package ir.ixviren.android.page.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Category
import kotlinx.android.synthetic.main.rec_single_item.view.*

class AdapterCategoryStepTwo(private val context: Context, private var list: List<Category>, private var lastPosition: Int, private val onClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(
            view
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder.itemView.apply {
            // Colour and radio state are reset on every bind so that recycled views don't keep a
            // stale check.
            if (lastPosition == position) {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                radio.isChecked = true
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                radio.isChecked = false
            }
            txtTitle.text = list[position].name
            txtCount.text = "کارجویان: ${list[position].resumeCunt} نفر"

            recItem.setOnClickListener {
                // lastPosition is updated before the callback and the rebind, so the new choice is
                // drawn when the rows redraw.
                lastPosition = position
                onClick.onClickSubCategory(list[position], position)
                notifyDataSetChanged()
            }
            radio.setOnClickListener {
                lastPosition = position
                onClick.onClickSubCategory(list[position], position)
                notifyDataSetChanged()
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

    // Set at construction from the first list and lastPosition; it is null when lastPosition is
    // out of range.
    private var selectedItem: Category? = list.getOrNull(lastPosition)

    // lastPosition is mapped to the chosen item's index in the filtered list, matched by id since the
    // lists are separate database reads, or -1 if it is not shown.
    fun updateFilter(list: java.util.ArrayList<Category>) {
        // Example: in the list [A,B,C] with lastPosition 1, selectedItem becomes B. A new list
        // [C,B] gives 1. A new list [C] gives -1, and selectedItem stays B because -1 is not an
        // index, so a later list containing B marks it again.
        if (lastPosition in this.list.indices) selectedItem = this.list[lastPosition]
        this.list = list
        lastPosition = selectedItem?.let { selected -> list.indexOfFirst { it.id == selected.id } } ?: -1
        notifyDataSetChanged()
    }

    interface OnClick {
        fun onClickSubCategory(model: Category, position: Int)
    }


}
