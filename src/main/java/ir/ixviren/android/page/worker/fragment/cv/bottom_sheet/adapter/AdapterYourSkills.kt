/*
 * Shows skills as toggleable titled chips. Each UserSkill's own selected flag chooses its border
 * drawable. A tap flips that flag, rebinds the row and then reports the new state through the add
 * or remove callback. The flag lives on the model objects, so it stays across rebinds and is
 * shared with any other code holding the same list.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.UserSkill
import kotlinx.android.synthetic.main.rec_title.view.*

class AdapterYourSkills(
    private val context: Context,
    private val list: List<UserSkill>,
    private val onClick: OnClick
) : RecyclerView.Adapter<AdapterYourSkills.ListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_title, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.itemView.txt.text = list[position].title

        // selected = true gives bg_border_selected, and false gives bg_border_accent.
        if (list[position].selected) {
            holder.itemView.txt.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_border_selected
            )
        } else {
            holder.itemView.txt.background = ContextCompat.getDrawable(
                context,
                R.drawable.bg_border_accent
            )
        }

        // The flag is flipped before the callback runs, so the listener already sees the new
        // state. A selected skill becomes false and is sent to onClickRemoveSkill, and an
        // unselected one becomes true and is sent to onClickAddSkill.
        holder.itemView.txt.setOnClickListener {
            if (list[position].selected) {
                list[position].selected = false
                notifyItemChanged(position)
                onClick.onClickRemoveSkill(list[position])
            } else {
                list[position].selected = true
                notifyItemChanged(position)
                onClick.onClickAddSkill(list[position])
            }
        }
    }

    // Exactly one of these methods is called per tap, matching the flag's new value.
    interface OnClick {
        fun onClickRemoveSkill(model: UserSkill)
        fun onClickAddSkill(model: UserSkill)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
