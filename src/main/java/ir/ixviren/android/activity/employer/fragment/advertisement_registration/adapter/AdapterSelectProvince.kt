/*
 * Shows provinces as single-choice radio rows, with the selected index kept in lastPosition.
 * Tapping either the row or its radio button stores that index, redraws every row so only it is
 * checked, and passes the province and its index to onClickProvince.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecSingleItemBinding
import ir.ixviren.android.model.Province

/**
 * lastPosition is a list index; -1 or any out-of-range value leaves every radio unchecked.
 */
class AdapterSelectProvince(
    private val context: Context,
    val list: List<Province>,
    var lastPosition: Int,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterSelectProvince.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecSingleItemBinding.bind(itemView.rootView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            if (lastPosition == position) {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                radio.isChecked = true
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.text))
                radio.isChecked = false
            }
            txtTitle.text = list[position].name

            recItem.setOnClickListener {
                // The immediate colour change is overwritten by the rebind that follows, which
                // applies the same colour.
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                notifyDataSetChanged()
                onClick.onClickProvince(list[position], position)
            }
            // The radio button handles its own clicks, so it repeats the row's action; without
            // this, a tap on the radio would check it without updating lastPosition or calling
            // back.
            radio.setOnClickListener {
                txtTitle.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                notifyDataSetChanged()
                onClick.onClickProvince(list[position], position)
            }
            // The last row hides its divider line.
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

    interface OnClick {
        fun onClickProvince(model: Province, position: Int)
    }
}
