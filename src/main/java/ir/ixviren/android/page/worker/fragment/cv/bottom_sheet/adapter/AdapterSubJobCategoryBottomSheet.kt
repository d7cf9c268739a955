/*
 * Lists sub-categories as multiple-choice rows and marks each one the user already holds, matching
 * Category.id against CategoryResume.subID in userCategoryList. A matched row gets an accent
 * title, a visible remove button, a work-experience label and selected set to true on the Category
 * itself. A row tap then reports the category as "edit" when selected, else "new", while the
 * remove button reports its id. updateFilter swaps both lists and rebinds, which recomputes every
 * selected flag.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.widget.MyText

import java.util.ArrayList
import java.util.List

/**
 * list is a public var, and binding writes each Category's selected field, so the items are
 * changed in place.
 */
class AdapterSubJobCategoryBottomSheet(private val context: Context, var list: List<Category>, private var userCategoryList: List<CategoryResume>, private val onClick: OnClickItemSubJobCategory) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickItemSubJobCategory {
        fun onClickSubJobCategory(model: Category, status: String)
        fun onClickRemoveSubCategory(id: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        holder.itemView.findViewById<MyText>(R.id.txtTitle).text = list[position].name

        holder.itemView.findViewById<LinearLayout>(R.id.recItem).setOnClickListener {

            // selected is the value written during this row's last bind, so after userCategoryList
            // changes it stays stale until the row is bound again.
            if (list[position].selected) {
                onClick.onClickSubJobCategory(list[position], "edit")
            } else {
                onClick.onClickSubJobCategory(list[position], "new")
            }

        }

        holder.itemView.findViewById<ImageView>(R.id.btnRemove).setOnClickListener {
            // The !! requires a non-null id; a null id throws NullPointerException when remove is
            // tapped.
            onClick.onClickRemoveSubCategory(list[position].id !!)
        }



        // Each non-matching entry resets the row to unselected, and the loop stops at the first
        // match. The row's final state therefore depends on whether any entry matches. If
        // userCategoryList is empty, the loop never runs and the row stays in the reset state set just below.
        unSelectedItem(holder.itemView.findViewById(R.id.txtTitle), holder.itemView.findViewById(R.id.btnRemove))
        holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).visibility = View.INVISIBLE
        // selected is cleared before the search so a row with no match never keeps true from an
        // earlier bind.
        list[position].selected = false
        for (i in userCategoryList.indices) {

            // Matching is by sub-category id, so one resume entry can mark only the category whose
            // id equals its subID.
            if (list[position].id == userCategoryList[i].subID) {
                selectedItem(holder.itemView.findViewById(R.id.txtTitle), holder.itemView.findViewById(R.id.btnRemove))
                holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).visibility = View.VISIBLE
                list[position].selected = true

                // 0 and 11 show fixed labels; any other count shows the number followed by a fixed
                // unit, so 3 gives "3 " plus the unit.
                when (userCategoryList[i].workExperience) {
                    0 -> {
                        holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).text = "\u0628\u062f\u0648\u0646 \u0633\u0627\u0628\u0642\u0647"
                    }
                    11 -> {
                        holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).text = "\u0628\u0627\u0644\u0627\u06cc 10 \u0633\u0627\u0644"
                    }
                    else -> {
                        holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).text = "${userCategoryList[i].workExperience} \u0633\u0627\u0644"
                    }
                }

                // Stopping here means the first matching entry decides the label; later entries
                // with the same subID are ignored.
                break
            } else {
                unSelectedItem(holder.itemView.findViewById(R.id.txtTitle), holder.itemView.findViewById(R.id.btnRemove))
                holder.itemView.findViewById<MyText>(R.id.txtWorkExperience).visibility = View.INVISIBLE
                list[position].selected = false
            }
        }


        // With 6 sub-categories only position 5 hides its divider.
        if (position == list.size - 1) {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
        }

    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Shows the remove button alongside the accent title, so only matched rows offer removal.
     */
    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    /**
     * The remove button is hidden with INVISIBLE, keeping its space so rows line up whether
     * matched or not.
     */
    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }


    /**
     * The new lists replace the fields by reference, and the full rebind recomputes every selected
     * flag against the new userCategoryList.
     */
    fun updateFilter(list : ArrayList<Category>, userCategoryList : List<CategoryResume>) {
        this.list = list
        this.userCategoryList = userCategoryList
        notifyDataSetChanged()
    }

}
