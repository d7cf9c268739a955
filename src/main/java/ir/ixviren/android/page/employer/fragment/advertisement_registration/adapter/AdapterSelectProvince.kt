/*
 * Lists provinces as single-choice rows and keeps the chosen index in lastPosition. The chosen row
 * gets a checked radio and the accent title colour, while every other row gets the plain text
 * colour. A tap on the row or its radio updates lastPosition and rebinds all rows so only one
 * stays marked. It then reports both the item and its index to OnClick, so the caller can pass
 * that index back as lastPosition when it builds the adapter again.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyText

class AdapterSelectProvince(
    private val context: Context,
    val list: List<Province>,
    var lastPosition: Int,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<AdapterSelectProvince.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(v)
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val itemView = holder.itemView
        // Both branches set the colour and the check state, because recycled row views keep
        // whatever the previous binding left on them.
        if (lastPosition == position) {
            itemView.findViewById<MyText>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            itemView.findViewById<RadioButton>(R.id.radio)
                .isChecked = true
        } else {
            itemView.findViewById<MyText>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(context, R.color.text))
            itemView.findViewById<RadioButton>(R.id.radio)
                .isChecked = false
        }
        itemView.findViewById<MyText>(R.id.txtTitle)
            .text = list[position].name

        itemView.findViewById<LinearLayout>(R.id.recItem)
            .setOnClickListener {
                itemView.findViewById<MyText>(R.id.txtTitle)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                this.notifyDataSetChanged()
                onClick.onClickProvince(model = list[position], position = position)
            }
        // Tapping the radio runs the same three steps as tapping the row, so both lead to the same
        // selection and callback.
        itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener {
            itemView.findViewById<MyText>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            lastPosition = position
            this.notifyDataSetChanged()
            onClick.onClickProvince(model = list[position],position = position)
        }
        if (position == list.size - 1) {
            itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The position argument is the adapter index of the tapped province, which the caller can
     * store and reuse as lastPosition.
     */
    interface OnClick {
        fun onClickProvince(model: Province,position:Int)
    }
}
