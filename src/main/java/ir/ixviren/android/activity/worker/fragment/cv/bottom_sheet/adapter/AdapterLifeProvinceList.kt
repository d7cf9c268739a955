/*
 * Lists Province entries as plain tappable rows with no selection state of their own, and hands
 * the tapped Province to OnClick. It reuses the single-item layout that has a radio, and hides
 * that radio once per holder.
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
import ir.ixviren.android.databinding.RecSingleItemBinding
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterLifeProvinceList(
    private val context: Context,
    private val list: ArrayList<Province>,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterLifeProvinceList.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        with(holder.binding) {
            // The !! throws a NullPointerException if a Province has a null name.
            txtTitle.setText((list[position].name)!!)

            recItem.setOnClickListener {
                onClick.onClickProvince(list[position])
            }
            if (position == list.size - 1) line.visibility = View.GONE else line.visibility =
                View.VISIBLE
        }
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        // Unlike the other adapters' helper, this one also sets the check drawable on the icon.
        icChecked.setImageResource(R.drawable.ic_check)
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        // INVISIBLE keeps the icon's space, so row height and text position do not shift.
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecSingleItemBinding = RecSingleItemBinding.bind(itemView.rootView)

        init {
            // init runs once per created holder; onBindViewHolder never touches radio, so it stays
            // hidden across rebinds.
            binding.radio.visibility = View.GONE
        }
    }

    interface OnClick {
        fun onClickProvince(model: Province)
    }
}
