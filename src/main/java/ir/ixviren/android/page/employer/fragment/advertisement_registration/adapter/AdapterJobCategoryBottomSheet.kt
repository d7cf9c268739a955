/*
 * Lists job categories in a bottom sheet and marks those already chosen by the user. A category
 * counts as chosen when its id equals the parentId of any entry in userJobCategory. Chosen rows
 * get accent-coloured text and a check icon. A click only forwards the Category to OnClickItem, so
 * neither userJobCategory nor any highlight changes here. The divider is hidden on the last row.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.widget.MyText
import kotlinx.android.synthetic.main.rec_multiple_choice_item.view.*

class AdapterJobCategoryBottomSheet(
    private val context: Context,
    private val list: MutableList<Category>,
    private var userJobCategory: ArrayList<CategoryResume>,
    private val onClick: OnClickItem
) : RecyclerView.Adapter<AdapterJobCategoryBottomSheet.ListViewHolder>() {

    interface OnClickItem {
        fun onClickJobCategory(model: Category)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(
            view
        )
    }


    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // name!! throws if a category has no name.
        holder.itemView.txtTitle.text = list[position].name!!
        holder.itemView.recItem.setOnClickListener {
            onClick.onClickJobCategory(list[position])
        }

        // Earlier non-matching entries apply unSelectedItem, and a match overrides it and stops
        // the loop. A null category id never matches. Example: parentIds [5, 9] with category id 9
        // end in the selected look. An empty userJobCategory runs neither helper, so a recycled
        // row keeps its previous look.
        for (i in userJobCategory.indices) {
            if (list[position].id != null && list[position].id == userJobCategory[i].parentId) {
                selectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
                break
            } else {
                unSelectedItem(holder.itemView.txtTitle, holder.itemView.btnRemove)
            }
        }

        // The else branch is needed because a recycled view may come from the last row with its
        // divider already hidden.
        if (position == list.size - 1) {
            holder.itemView.line.visibility = View.GONE
        } else {
            holder.itemView.line.visibility = View.VISIBLE
        }
    }

    // Setting the icon VISIBLE here undoes the INVISIBLE set by unSelectedItem on a recycled row.
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
        icChecked.setImageResource(R.drawable.ic_check)
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        // INVISIBLE rather than GONE keeps the icon's space, so the title stays in the same place
        // whether or not the row is chosen.
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
