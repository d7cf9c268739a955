/*
 * Shows a fixed list of seven top-up amounts as selectable bordered rows and reports taps to an
 * `OnClickItem` listener. The adapter keeps the single selected row in `lastPosition`. Each bind
 * paints that row with the selected border and every other row with the accent border. A tap
 * stores the new position and redraws the whole list, so the earlier selection loses its
 * highlight, then passes the row position to the listener.
 */
package ir.ixviren.android.activity.employer.fragment.account.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecBorderBinding

class AdapterAddCredit(private val onClick: OnClickItem) :
    RecyclerView.Adapter<AdapterAddCredit.ListViewHolder>() {

    /**
     * A value of -1 means no row is selected yet, so every row starts with the accent border.
     */
    private var lastPosition = -1
    /**
     * Display labels only. The listener receives the row index, not the number parsed from these
     * strings.
     */
    private val list: ArrayList<String> = arrayListOf(
        "5.000 تومان",
        "10.000 تومان",
        "20.000 تومان",
        "30.000 تومان", "40.000 تومان", "50.000 تومان", "100.000 تومان"
    )


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterAddCredit.ListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.rec_border, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: AdapterAddCredit.ListViewHolder, position: Int) {
        // Bound rows are recycled, so both branches must set a background. Otherwise a reused view
        // would keep a stale highlight.
        if (lastPosition == position) {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        }
        holder.binding.txtTitle.text = list[position]

        // The captured `position` is the one from this bind. `notifyDataSetChanged` rebinds every
        // row, so each row's listener is refreshed.
        holder.binding.root.setOnClickListener {
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
            lastPosition = position
            notifyDataSetChanged()
            onClick.onClickItemAddCredit(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecBorderBinding.bind(itemView.rootView)
    }

    interface OnClickItem {
        /**
         * Called with the tapped row index (0–6), despite the parameter name.
         */
        fun onClickItemAddCredit(amount: Int)
        fun onClickOtherItem()
    }
}
