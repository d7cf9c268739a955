/*
 * Shows a fixed list of eight credit amounts as bordered rows, highlighting the row whose index is
 * stored in lastPosition and reporting taps through OnClickItem. Calling addCustomItem appends one
 * more label and sets isCustom, after which a tap on the last row goes to onClickOtherItem instead
 * of onClickItemAddCredit.
 */
package ir.ixviren.android.page.add_credit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import kotlinx.android.synthetic.main.rec_border.view.*

class AdapterAddCredit(private val onClick: OnClickItem) :
    RecyclerView.Adapter<AdapterAddCredit.ListViewHolder>() {
    // -1 matches no row index, so nothing is highlighted until the first tap.
    private var lastPosition = -1
    private var isCustom = false

    private val list = arrayListOf(
        "1.000 تومان",
        "2.000 تومان",
        "3.000 تومان",
        "4.000 تومان",
        "5.000 تومان",
        "10.000 تومان",
        "20.000 تومان",
        "30.000 تومان"
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.rec_border, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if (lastPosition == position) holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        else holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)

        holder.itemView.txtTitle.text = list[position]

        holder.itemView.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition = position
            notifyDataSetChanged()

            // The row index is passed, not a parsed amount. For example, after addCustomItem the
            // list has 9 rows, so tapping index 8 calls onClickOtherItem while tapping index 5
            // calls onClickItemAddCredit(5).
            if (position == list.size - 1 && isCustom) onClick.onClickOtherItem()
            else onClick.onClickItemAddCredit(position)
        }

    }

    override fun getItemCount() = list.size

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun addCustomItem() {
        list.add("مبالغ دیگر")
        isCustom = true
        notifyDataSetChanged()
    }

    interface OnClickItem {
        fun onClickItemAddCredit(amount: Int)
        fun onClickOtherItem()
    }

}
