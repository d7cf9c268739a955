/*
 * Shows a fixed list of credit amount labels as selectable bordered grid cells and reports taps
 * through OnClickItem. A tap stores its position in lastPosition and rebinds every cell, so only
 * that cell keeps the selected background. The final label goes to onClickOtherItem instead of
 * onClickItemAddCredit.
 */
package ir.ixviren.android.page.employer.fragment.account.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterAddCredit(private val onClick: OnClickItem) :
    RecyclerView.Adapter<AdapterAddCredit.ListViewHolder>() {
    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Position of the tapped cell; -1 means nothing is selected yet, so every cell starts with the
    // accent border.
    private var lastPosition = -1
    // Order matters: AddCreditActivity turns positions 0 to 6 into amounts, and the custom-amount
    // entry must stay last for the click branch below.
    private val list = arrayListOf(
        "5.000 تومان",
        "10.000 تومان",
        "20.000 تومان",
        "30.000 تومان",
        "40.000 تومان",
        "50.000 تومان",
        "100.000 تومان",
        "سایر مبالغ"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Selection is decided at bind time, so the full rebind after a tap clears the previously
        // selected cell.
        if (lastPosition == position)
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        holder.itemView.apply {
            txtTitle.text = list[position]
        }
        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition = position
            notifyDataSetChanged()
            // the last item lets the user type a custom amount
            if (position == list.size - 1)
                onClick.onClickOtherItem()
            else
                onClick.onClickItemAddCredit(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnClickItem {
        fun onClickItemAddCredit(amount: Int)
        fun onClickOtherItem()
    }
}
