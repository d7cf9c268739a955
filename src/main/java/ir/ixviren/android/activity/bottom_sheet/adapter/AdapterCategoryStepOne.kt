/*
 * Shows Category items as single-choice rows. The row whose index equals lastPosition, which is
 * fixed when the adapter is built, gets the accent title color and a checked radio. Each bind
 * fills the title and count label, makes the row and its radio report the same item and position
 * to OnClick, and hides the divider under the final row. updateFilter swaps the list and leaves
 * lastPosition unchanged.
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

class AdapterCategoryStepOne(
    private val context: Context,
    var list: List<Category>,
    val lastPosition: Int,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterCategoryStepOne.ListViewHolder>() {
    /**
     * Binds the inflated view once, when the holder is created, so every later bind reuses it. The
     * !! and the cast throw if the view has no RecSingleItemBinding.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RecSingleItemBinding

        init {
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView.rootView)!! as RecSingleItemBinding
        }
    }

    interface OnClick {
        fun onClickJobCategory(model: Category, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding: RecSingleItemBinding = holder.binding
        // Both branches set the color and the radio because holders are recycled. Without the
        // else, a reused row could keep the accent from another position.
        if (lastPosition == position) {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            binding.radio.isChecked = true
        } else {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.text))
            binding.radio.isChecked = false
        }
        binding.txtTitle.text = list!![position].name
        // Count text is shown only when resumeCunt is present and above zero, and cleared otherwise.
        if (list!![position].resumeCunt != null && list!![position].resumeCunt!! > 0) binding.txtCount.text = "کارجویان: " + list!![position].resumeCunt + " نفر" else binding.txtCount.text = ""

        // A click tints this title and reports the item. The adapter never changes lastPosition or
        // redraws here, so the row it paints as checked stays where the constructor put it.
        binding.recItem.setOnClickListener {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            onClick.onClickJobCategory(list!![position], position)
        }

        binding.radio.setOnClickListener {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            onClick.onClickJobCategory(list!![position], position)
        }

        // Only the last index hides its divider. With five items, position 4 has none and
        // positions 0 to 3 keep theirs.
        if (position == list!!.size - 1)
            binding.line.visibility = View.GONE
        else binding.line.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    fun updateFilter(list: ArrayList<Category>) {
        this.list = list
        notifyDataSetChanged()
    }

}
