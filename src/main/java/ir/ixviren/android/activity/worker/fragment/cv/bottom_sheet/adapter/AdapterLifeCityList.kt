/*
 * Lists Province entries as cities with a check mark for one picked row, and forwards the tapped
 * Province to OnClick. Selection is kept as an adapter position in lastPosition. A tap first calls
 * onClickCityItem, then stores the position and rebinds every row, so the mark moves to the tapped
 * row and leaves all others.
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
import ir.ixviren.android.databinding.RecSingleItemImageCheckBinding
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterLifeCityList(
    private val context: Context,
    private val list: List<Province>,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterLifeCityList.ListViewHolder>() {
    /**
     * -1 matches no position, so no row is marked until the first tap.
     */
    private var lastPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_single_item_image_check, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        with(holder.binding) {
            txtTitle.setText((list[position].name))

            // Both branches reset the colour and mark because holders are reused; the unselected
            // mark uses GONE, which frees its space.
            if (position == lastPosition) {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                selected.visibility = View.VISIBLE
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                selected.visibility = View.GONE
            }
            recItem.setOnClickListener {
                // The listener receives the Province before the adapter updates its own highlight.
                onClick.onClickCityItem(list[position])
                lastPosition = position
                notifyDataSetChanged()
            }
            if (position == list.size - 1) line.visibility = View.GONE else line.visibility =
                View.VISIBLE
        }
    }

    /**
     * Applies the accent colour and shows the check icon.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used in
        // onBindViewHolder.
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecSingleItemImageCheckBinding =
            RecSingleItemImageCheckBinding.bind(itemView.rootView)

    }

    interface OnClick {
        fun onClickCityItem(model: Province)
    }
}
