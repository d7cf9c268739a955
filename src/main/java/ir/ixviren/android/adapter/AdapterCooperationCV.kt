/*
 * Shows cooperation types as toggle buttons whose state follows the shared selectedList. On bind,
 * a row is flagged when its id appears in selectedList. On tap, selecting adds a copy of the item
 * to the list, while deselecting hands the item's index to the listener to remove. The row is then
 * toggled and redrawn.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Cooperation

class AdapterCooperationCV(
    private val context: Context,
    private val list: List<Cooperation>,
    private val selectedList: ArrayList<Cooperation>,
    private val listener: OnClickListener
) : RecyclerView.Adapter<AdapterCooperationCV.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_button, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The loop only ever sets the flag, never clears it, so a row stays highlighted while its
        // id remains in selectedList.
        for (i in selectedList.indices) {
            if (list[position].id == selectedList[i].id) {
                list[position].selected = true
                break
            }
        }

        if (list[position].selected)
            holder.itemView.setBackgroundResource(R.drawable.bg_border_selected)
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_border_accent)
        holder.itemView.findViewById<TextView>(R.id.txtBtn).text = list[position].name
        holder.itemView.setOnClickListener {
            // onClickItem runs on every tap, before the selection changes.
            listener.onClickItem()
            if (list[position].selected) {
                for (i in selectedList.indices) {
                    if (list[position].id == selectedList[i].id) {
                        // The adapter does not remove the entry itself; the listener receives its
                        // index in selectedList.
                        listener.onRemoveItem(i)
                        break
                    }
                }
            } else {
                // The copy carries only the id and name.
                val model = Cooperation()
                model.id = list[position].id
                model.name = list[position].name
                selectedList.add(model)
            }
            list[position].selected = !list[position].selected
            // Rebinding reruns the check above, so if the listener has not removed the entry, the
            // row is flagged again.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount() = list.size

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnClickListener {
        fun onRemoveItem(position: Int)
        fun onClickItem()
    }
}
