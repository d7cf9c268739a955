/*
 * Shows categories as single-choice rows for a bottom-sheet step. The row matching the category at
 * lastPosition is drawn in the accent colour with its radio checked. That selection is fixed when
 * the adapter is built. A click on a row or its radio only tints that title and reports the
 * category and its position to OnClick. The divider line is hidden on the last row.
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

class AdapterCategoryStepOne(private val context: Context, var list: List<Category>, val lastPosition: Int, private val onClick: OnClick) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // This is resolved once from the constructor's list. Because getOrNull is used, an
    // out-of-range lastPosition such as -1 gives null and no row is marked.
    private val selectedCategory: Category? = list.getOrNull(lastPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            // Rows are matched by Category equality, not by index. So after updateFilter the same
            // category stays marked even if its index has changed, for example from 3 to 0.
            if (selectedCategory != null && list[position] == selectedCategory) {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                radio.isChecked = true
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                radio.isChecked = false
            }
            txtTitle.text = list[position].name
            // The row and its radio report the same callback, with the position captured when the
            // row was bound.
            recItem.setOnClickListener {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                onClick.onClickJobCategory(list[position], position)
            }

            holder.itemView.radio.setOnClickListener {
                holder.itemView.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                onClick.onClickJobCategory(list[position], position)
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

    // The list is replaced wholesale; the category first selected stays marked wherever it now sits.
    fun updateFilter(list: java.util.ArrayList<Category>) {
        this.list = list
        // A full refresh is needed because the new list can differ in size and order from the old
        // one.
        notifyDataSetChanged()
    }

    interface OnClick {
        fun onClickJobCategory(model: Category, position: Int)
    }


}
