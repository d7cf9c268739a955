/*
 * Shows marital statuses as buttons in rec_button rows, with the same tap-to-load flow as the
 * gender buttons. A tap hides the label, shows the loader and passes the Marital item and both
 * views to onClickMarital. The selected look comes only from comparing each id with lastPosition,
 * which no code here changes.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.databinding.RecButtonBinding

class AdapterMaritalCV(
    private val context: Context,
    private val list: List<Marital>,
    private var lastPosition: Int,
    private val onClick: OnClickItem

) : RecyclerView.Adapter<AdapterMaritalCV.ListViewHolder>() {

    /**
     * One flag guards all rows, so only the first tap reaches the listener until the caller sets
     * it back to true.
     */
    var clickable = true

    interface OnClickItem {
        fun onClickMarital(model: Marital, txtBtn: View, btnLoader: View)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecButtonBinding.bind(itemView.rootView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.rec_button, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {

        // Example: with lastPosition 2, the status with id 2 gets bg_border_selected and all the
        // others get bg_border_accent.
        if (lastPosition != list[position].id) {
            holder.binding.root.setBackgroundResource(R.drawable.bg_border_accent)
        } else {
            holder.binding.root.setBackgroundResource(R.drawable.bg_border_selected)
        }

        holder.binding.txtBtn.text = list[position].name

        holder.binding.root.setOnClickListener {
            if (clickable) {
                clickable = false
                holder.binding.txtBtn.visibility = View.GONE
                holder.binding.btnLoader.visibility = View.VISIBLE

                onClick.onClickMarital(list[position], holder.binding.txtBtn, holder.binding.btnLoader)
            }

        }

    }

    override fun getItemCount() = list.size
}
