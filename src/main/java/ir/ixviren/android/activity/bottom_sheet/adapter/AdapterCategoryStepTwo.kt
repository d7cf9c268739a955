/*
 * Shows Category items as single-choice rows. The selection is held in lastPosition, which starts
 * from the constructor value and moves on each click. Every bind sets the title and a count label,
 * and showCount decides whether that label is visible. A click on the row or its radio stores the
 * position, hands the item to OnClick and redraws all rows, so the highlight follows the click.
 */
package ir.ixviren.android.activity.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecSingleItemBinding
import ir.ixviren.android.model.Category

import java.util.ArrayList

class AdapterCategoryStepTwo(
    private val context: Context,
    private var list: List<Category>,
    lastPosition: Int,
    showCount: Boolean,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterCategoryStepTwo.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RecSingleItemBinding

        init {
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView.rootView)!! as RecSingleItemBinding
        }
    }

    interface OnClick {
        fun onClickSubCategory(model: Category, position: Int)
    }

    val showCount: Boolean
    /**
     * The init block runs after this initializer and replaces the -1. The first bind therefore
     * sees the constructor's lastPosition.
     */
    private var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding: RecSingleItemBinding = holder.binding
        if (lastPosition == position) {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            binding.radio.isChecked=true
        } else {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.text))
            binding.radio.isChecked=false
        }
        binding.txtTitle.text = list!![position].name
        // The label text is built on every bind whatever resumeCunt holds. Only its visibility
        // depends on showCount.
        binding.txtCount.text = "کارجویان: " + list!![position].resumeCunt + " نفر"
        // INVISIBLE hides the label but keeps its space, so the row layout stays the same whether
        // or not counts are shown.
        if (showCount) binding.txtCount.visibility = View.VISIBLE else binding.txtCount.visibility =
            View.INVISIBLE
        // For example, if the constructor gives lastPosition 0 and row 3 is tapped, lastPosition
        // becomes 3. The redraw then moves the accent and the check from row 0 to row 3.
        binding.recItem.setOnClickListener {
            lastPosition = position
            onClick.onClickSubCategory(list!![position], position)
            notifyDataSetChanged()
        }

        binding.radio.setOnClickListener {
            lastPosition = position
            onClick.onClickSubCategory(list!![position], position)
            notifyDataSetChanged()
        }
        if (position == list!!.size - 1) binding.line.visibility =
            View.GONE else binding.line.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    /**
     * Replaces the list and redraws every row. lastPosition is kept as an index, so it now selects
     * that index in the new list.
     */
    fun updateFilter(list: ArrayList<Category>) {
        this.list = list
        notifyDataSetChanged()
    }

    init {
        this.lastPosition = lastPosition
        this.showCount = showCount
    }
}
