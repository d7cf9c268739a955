/*
 * Lists cities as single-choice rows, each with a title and a radio button. The row whose index
 * equals lastPosition gets a checked radio and an accent-coloured title. A tap on the row or on
 * its radio stores that index in lastPosition and rebinds every row through notifyDataSetChanged,
 * which clears the previous choice. It then passes the tapped item to the OnClick listener.
 * Passing -1 as lastPosition leaves no row marked.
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

class AdapterSelectCity(
    private val context: Context,
    val list: List<Province>,
    var lastPosition: Int,
    private val onClick: OnClick
) :
    RecyclerView.Adapter<AdapterSelectCity.ListViewHolder>() {

    /**
     * Holds no view references, so every bind looks up each child again with findViewById.
     */
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.rec_single_item, parent, false)
        return ListViewHolder(v)
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val itemView = holder.itemView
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

        // The listener captures the position at bind time, and notifyDataSetChanged after each tap
        // rebinds all rows, so the listeners stay in step with the list.
        itemView.findViewById<LinearLayout>(R.id.recItem)
            .setOnClickListener {
                itemView.findViewById<MyText>(R.id.txtTitle)
                    .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                lastPosition = position
                this.notifyDataSetChanged()
                onClick.onClickCity(model = list[position])
            }
        itemView.findViewById<RadioButton>(R.id.radio).setOnClickListener {
            itemView.findViewById<MyText>(R.id.txtTitle)
                .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            lastPosition = position
            this.notifyDataSetChanged()
            onClick.onClickCity(model = list[position])
        }
        // The divider is hidden only under the last row: with 5 cities, position 4 hides it and
        // positions 0 to 3 show it.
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
     * Receives the tapped city once per tap, after lastPosition has been updated and the rows
     * rebound.
     */
    interface OnClick {
        fun onClickCity(model: Province)
    }
}
