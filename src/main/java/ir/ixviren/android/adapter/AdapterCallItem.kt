/*
 * Shows an editable list of contact entries whose rows can be deleted after a confirmation and
 * reordered by dragging. The adapter implements ItemMoveCallback's contract, so a drag helper can
 * call onRowMoved, and it passes each row touch to the OnListener, which decides what to do with
 * the holder. Deletes, moves and addItem all change the list passed in, so the caller sees those
 * changes.
 */
package ir.ixviren.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecCallItemBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.model.CallItem
import java.util.Collections

class AdapterCallItem(
    val context: AppCompatActivity,
    val list: ArrayList<CallItem>,
    val listener: OnListener
) : RecyclerView.Adapter<AdapterCallItem.ListViewHolder>(),
    ItemMoveCallback.ItemTouchHelperContract {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.rec_call_item, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            txtType.text = list[position].title

            // Telegram values are shown with a leading at sign, and every other type is shown as
            // stored.
            if (list[position].type == "telegram")
                txtValue.text = "@${list[position].value}"
            else
                txtValue.text = list[position].value

            btnDelete.setOnClickListener {
                ConfirmMessageDialog(
                    "حذف راه ارتباطی",
                    "آیا میخواهید این راه ارتباطی را حذف کنید؟",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {
                            val current = holder.adapterPosition
                            if (status == "ok" && current != RecyclerView.NO_POSITION) {
                                // The holder's current position is read at delete time, so rows
                                // moved by drag are removed at their new position.
                                list.removeAt(current)
                                // Redraws every row after the removal.
                                notifyDataSetChanged()
                            }
                        }
                    }
                ).show(context.supportFragmentManager, "")
            }

            // Any touch on the row hands the holder to the listener (e.g. to start a drag)
            root.setOnTouchListener { _, _ ->
                listener.onSelectListener(holder)
                // Returning true consumes every touch event on the row.
                true
            }
        }
    }

    /**
     * Both overloads append to the end of the list and refresh all rows.
     */
    fun addItem(callItem: CallItem) {
        list.add(callItem)
        notifyDataSetChanged()
    }

    fun addItem(callItem: List<CallItem>) {
        list.addAll(callItem)
        notifyDataSetChanged()
    }

    /**
     * Moves one element by a series of adjacent swaps, so the items in between shift one place
     * toward the gap. Moving from 1 to 3 swaps (1,2) and then (2,3): the item at 1 ends at 3, and
     * the former items 2 and 3 now sit at 1 and 2.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(list, i, i + 1)
            }
        } else {
            // The mirror case: moving from 3 to 1 swaps (3,2) and then (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(list, i, i - 1)
            }
        }
        // Reports only this one move, so the RecyclerView can animate it instead of rebinding all
        // rows.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Implemented by the caller, which receives the holder of any touched row.
     */
    interface OnListener {
        fun onSelectListener(viewHolder: RecyclerView.ViewHolder)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecCallItemBinding.bind(itemView.rootView)
    }
}
