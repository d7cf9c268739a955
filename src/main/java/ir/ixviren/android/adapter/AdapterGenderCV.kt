/*
 * Shows genders as buttons where a tap starts an action rather than a local selection. The tapped
 * button hides its label, shows a loader, and hands both views to the OnClickItem listener so the
 * caller can restore them when its work ends. lastPosition, which holds an id, only decides which
 * button is drawn selected; taps never change it.
 */
package ir.ixviren.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.databinding.RecButtonBinding

class AdapterGenderCV(
    private val context: Context,
    private val list: List<Gender>,
    private var lastPosition: Int,
    private val onClick: OnClickItem

) : RecyclerView.Adapter<AdapterGenderCV.ListViewHolder>() {

    /**
     * Shared by every row: after one tap, all buttons ignore clicks until something sets this back
     * to true, which this class never does.
     */
    var clickable = true

    interface OnClickItem {
        /**
         * txtBtn and btnLoader are the tapped row's label and loader, already in their swapped
         * visibility.
         */
        fun onClickGender(model: Gender, txtBtn: View, btnLoader: View)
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
                onClick.onClickGender(
                    list[position],
                    holder.binding.txtBtn,
                    holder.binding.btnLoader
                )
            }

        }
    }

    override fun getItemCount() = list.size
}
