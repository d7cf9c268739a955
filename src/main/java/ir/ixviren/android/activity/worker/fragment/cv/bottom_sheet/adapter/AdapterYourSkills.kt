/*
 * Shows skills as tappable labels whose border shows each UserSkill's selected flag. A tap flips
 * the flag on the model object itself, rebinds only that row, then reports the skill to
 * onClickAddSkill or onClickRemoveSkill depending on the new state. Because the flag lives on the
 * shared objects, the caller sees the change in its own list.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecTitleBinding
import ir.ixviren.android.model.UserSkill

class AdapterYourSkills(private val context: Context, private val list: List<UserSkill>, private val onClick: OnClick) : RecyclerView.Adapter<AdapterYourSkills.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_title, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.apply {
            txt.text = list[position].title
            // The drawable depends only on selected, so the model flag is the single source of the
            // displayed state.
            txt.background = if (list[position].selected) ContextCompat.getDrawable(context, R.drawable.bg_border_selected) else ContextCompat.getDrawable(context, R.drawable.bg_border_accent)
            txt.setOnClickListener {
                // The flag is flipped before the callback, so the receiver sees the skill's new
                // state: false in onClickRemoveSkill, true in onClickAddSkill.
                if (list[position].selected) {
                    list[position].selected = false
                    // Only this row's look changes, so a single-item rebind is enough.
                    notifyItemChanged(position)
                    onClick.onClickRemoveSkill(list[position])
                } else {
                    list[position].selected = true
                    notifyItemChanged(position)
                    onClick.onClickAddSkill(list[position])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecTitleBinding.bind(itemView.rootView)

    }

    interface OnClick {
        fun onClickAddSkill(model: UserSkill)
        fun onClickRemoveSkill(model: UserSkill)
    }

}
