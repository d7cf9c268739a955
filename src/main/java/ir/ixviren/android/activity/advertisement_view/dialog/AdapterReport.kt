/*
 * Shows Report entries as single-choice rows, each with a radio button and a title, and passes the
 * picked entry to an OnClickItem. The chosen row is kept as an adapter position in lastPosition. A
 * tap stores that position, calls onClickReport, then calls notifyDataSetChanged so every row is
 * rebound and only the stored position stays checked and accent-coloured.
 */
package ir.ixviren.android.activity.advertisement_view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Report
import ir.ixviren.android.databinding.RecSingleItemBinding
import ir.ixviren.android.widget.MyText

class AdapterReport(
    private val context: Context,
    private val list: List<Report>,
    private val onClick: OnClickItem
) :
    RecyclerView.Adapter<AdapterReport.ListViewHolder>() {

    /**
     * -1 matches no position, so every row binds unchecked in the text colour until the first tap.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view);
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding

        // The !! throws if a Report has a null name.
        binding.txtTitle.text = list[position].name!!

        // A tap on the row or on its radio runs the same steps. The row that was checked before is
        // cleared only by the full rebind that notifyDataSetChanged triggers.
        binding.recItem.setOnClickListener {
            lastPosition = position
            binding.radio.isChecked = true
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            onClick.onClickReport(list[position])
            notifyDataSetChanged()
        }

        binding.radio.setOnClickListener {
            lastPosition = position
            binding.radio.isChecked = true
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            onClick.onClickReport(list[position])
            notifyDataSetChanged()
        }

        // Recycled views keep their last radio and colour state, so each bind must set both, in
        // either branch.
        if (lastPosition == position) {
            binding.radio.isChecked = true
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        } else {
            binding.radio.isChecked = false
            binding.txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
        }

        // Only the last row has no divider. With 4 reports, position 3 hides its line and
        // positions 0 to 2 show theirs.
        if (position == list.size - 1) {
            binding.line.visibility = View.GONE
        } else {
            binding.line.visibility = View.VISIBLE
        }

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

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder : RecyclerView.ViewHolder {

        var binding: RecSingleItemBinding

        constructor(itemView: View) : super(itemView) {
            binding = DataBindingUtil.bind<RecSingleItemBinding>(itemView.rootView)!!
        }
    }

    /**
     * The host gets the chosen Report on every tap, including repeat taps on a row that is already
     * selected.
     */
    interface OnClickItem {
        fun onClickReport(model: Report)
    }

}
