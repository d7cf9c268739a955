/*
 * Shows four fixed credit amounts as bordered rows, and one row at a time can be marked as
 * selected. A click stores that row's position, reports it to OnClickItem and redraws every row.
 * removeItem clears the selection from outside.
 */
package ir.ixviren.android.activity.add_credit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R

class AdapterAddCredit(private val onClick: OnClickItem) : RecyclerView.Adapter<AdapterAddCredit.ListViewHolder>() {

    private val list = arrayListOf("5.000 تومان", "10.000 تومان", "20.000 تومان", "30.000 تومان")
    /**
     * Position of the selected row, or -1 when none is selected. onBindViewHolder compares each
     * position with it to pick the row's background.
     */
    private var lastPosition = -1

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    //this method is to inflate the layout file which is created for the items of the Recyclerview.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(mView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (lastPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }
        val txtTitle = holder.itemView.findViewById<TextView>(R.id.txtTitle)

        txtTitle.text = list[position]

        holder.itemView.setOnClickListener {
            lastPosition = position
            // The listener gets the row index, not an amount: tapping "20.000 تومان" passes 2.
            onClick.onClickItemAddCredit(position)
            // Every row is rebound so that the previously selected row returns to the plain
            // background.
            notifyDataSetChanged()
        }
    }

    //this method is for the number of items in the Recyclerview list.
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Clears the selection and rebinds only the row that had it. Does nothing when no row is
     * selected.
     */
    fun removeItem() {
        if (lastPosition > -1) {
            val position = lastPosition
            lastPosition = -1
            notifyItemChanged(position)
        }
    }

    interface OnClickItem {
        fun onClickItemAddCredit(amount: Int)
    }
}
