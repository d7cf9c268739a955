/*
 * Renders a province list in which any number of provinces can be marked as chosen, using the ids
 * in selectedProvince to decide which rows show the accent colour and check icon. A click only
 * reports the Province to OnClick; the adapter never edits selectedProvince itself, so a row's
 * mark changes only after the caller updates that list and rebinds the adapter.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecMultipleChoiceItemBinding
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterWorkProvinceList(private val context: Context, private val list: ArrayList<Province>, private val selectedProvince: ArrayList<Int>, private val onClick: OnClick) : RecyclerView.Adapter<AdapterWorkProvinceList.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            // The !! throws if a province has a null name.
            txtTitle.text = list[position].name!!
            // Reset first so a recycled view never keeps an earlier highlight, and so rows stay
            // unmarked when selectedProvince is empty and the loop does not run.
            unSelectedItem(txtTitle, btnRemove)
            // Linear search of the chosen ids: with selectedProvince [3, 7] and a row id of 7,
            // index 0 leaves it unselected, index 1 marks it and breaks.
            for (i in 0 until selectedProvince.size) {
                if (list[position].id == selectedProvince[i]) {
                    selectedItem(txtTitle, btnRemove)
                    break
                } else {
                    unSelectedItem(txtTitle, btnRemove)
                }
            }
            recItem.setOnClickListener {
                onClick.onClickProvince(list[position])
            }
            line.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    /**
     * Marks a row as chosen: accent text plus the visible check icon.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when a row is
     * toggled.
     */
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecMultipleChoiceItemBinding.bind(itemView.rootView)

    }

    interface OnClick {
        fun onClickProvince(model: Province)
    }

}
