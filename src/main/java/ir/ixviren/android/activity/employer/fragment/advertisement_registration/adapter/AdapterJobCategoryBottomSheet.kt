/*
 * Lists job categories and marks the ones the user already has with a check mark and accent text.
 * A category counts as held when some CategoryResume in userJobCategory names it as parentId. Taps
 * are forwarded through OnClickItem and do not change the display themselves. A row's look changes
 * only when it is rebound against userJobCategory.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecMultipleChoiceItemBinding
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.widget.MyText

import java.util.ArrayList

class AdapterJobCategoryBottomSheet(
    private val context: Context,
    private val list: List<Category>,
    private var userJobCategory: ArrayList<CategoryResume>,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterJobCategoryBottomSheet.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * With attachToRoot false the inflated item has no parent yet, so rootView is the item
         * view itself.
         */
        val binding: RecMultipleChoiceItemBinding =
            RecMultipleChoiceItemBinding.bind(itemView.rootView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // The category name must be non-null.
        holder.binding.txtTitle.text = list[position].name!!

        holder.binding.recItem.setOnClickListener {
            onClick.onClickJobCategory(list[position])
        }

        // A category shows as chosen when any user category has it as parentId. The row starts
        // unselected, so an empty userJobCategory leaves it unselected.
        unSelectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
        for (i in userJobCategory.indices) {
            // Example: category id 4 with parentIds [1, 4]: the first entry misses, the second
            // matches, the check shows and the loop stops.
            if (list[position].id == userJobCategory[i].parentId) {
                selectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
                break
            } else {
                unSelectedItem(holder.binding.txtTitle, holder.binding.btnRemove)
            }
        }

        // The last row hides its divider line and other rows show it, since recycled holders may
        // carry either state.
        if (position == list.size - 1) {
            holder.binding.line.visibility = View.GONE
        } else {
            holder.binding.line.visibility = View.VISIBLE
        }
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift between
        // states.
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface OnClickItem {
        fun onClickJobCategory(model: Category)
    }
}
