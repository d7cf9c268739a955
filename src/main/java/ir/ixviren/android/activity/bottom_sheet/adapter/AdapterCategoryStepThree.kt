/*
 * Lists plain strings as single-choice rows and keeps the selection in lastPosition. A click on a
 * row or its radio stores that position and redraws every row, so only the new row shows the
 * accent color and a checked radio. It then passes the position and its string to OnClick. The
 * list is set at construction and never replaced.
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

import java.util.ArrayList

class AdapterCategoryStepThree(private val context: Context, private var list: ArrayList<String>,
                               private val onClick: OnClick) : RecyclerView.Adapter<AdapterCategoryStepThree.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: RecSingleItemBinding

        init {
            binding = DataBindingUtil.bind<ViewDataBinding>(itemView.rootView)!! as RecSingleItemBinding
        }
    }

    interface OnClick {
        fun onClickWorkExperience(position: Int, value: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    /**
     * Starts at -1, which matches no position, so no row is checked until the first click.
     */
    private var lastPosition=-1
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding: RecSingleItemBinding = holder.binding
        // The else resets recycled holders that may still show an earlier selection.
        if (lastPosition == position) {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            binding.radio.isChecked=true
        } else {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.text))
            binding.radio.isChecked=false
        }

        binding.txtTitle.text = list!![position]
        // For example, if row 0 is selected and row 2 is tapped, lastPosition becomes 2. The full
        // redraw then returns row 0 to the normal color and unchecks it.
        binding.recItem.setOnClickListener {
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            lastPosition = position
            notifyDataSetChanged()
            onClick.onClickWorkExperience(position, list!![position])
        }

        binding.radio.setOnClickListener{
            binding.txtTitle.setTextColor(ContextCompat.getColor(context,R.color.colorAccent))
            lastPosition = position
            notifyDataSetChanged()
            onClick.onClickWorkExperience(position, list!![position])
        }

        // Only the final row hides its divider. The else restores the divider on recycled holders.
        if (position == list!!.size - 1)
            binding.line.visibility = View.GONE
        else binding.line.visibility = View.VISIBLE
    }
    override fun getItemCount(): Int {
        return list!!.size
    }

}
