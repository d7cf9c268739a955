/*
 * Lists sub job categories and marks those the user already holds by matching Category.id against
 * CategoryResume.subID. A matched row gets the accent colour, a visible remove button and a
 * work-experience label. Each bind writes Category.selected, and the row click reads that flag to
 * tell the listener whether the item is "edit" or "new". updateFilter swaps both lists and rebinds
 * every row.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter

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

class AdapterSubJobCategoryBottomSheet(
    private val context: Context,
    var list: List<Category>,
    private var userCategoryList: List<CategoryResume>,
    private val onClick: OnClickItemSubJobCategory
) : RecyclerView.Adapter<AdapterSubJobCategoryBottomSheet.ListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rec_multiple_choice_item, parent, false)
        return ListViewHolder(view)
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        with(holder.binding) {
            txtTitle.setText(list[position].name)
            // Writes the job-seeker count only when resumeCunt is positive; the experience logic
            // below either overwrites this text or hides it.
            if (list[position].resumeCunt != null && list[position].resumeCunt!! > 0) txtWorkExperience.setText(
                "کارجویان: ${list[position].resumeCunt} نفر"
            )
            recItem.setOnClickListener {
                // selected was set by the last bind of this row, so the status follows what the
                // row currently shows.
                if (list[position].selected)
                    onClick.onClickSubJobCategory(list[position], "edit")
                else
                    onClick.onClickSubJobCategory(list[position], "new")
            }

            btnRemove.setOnClickListener {
                // Sends only the id; the !! throws if the Category has a null id.
                onClick.onClickRemoveSubCategory(list[position].id!!)
            }

            // Each non-matching entry resets the row to unselected; the first match sets it
            // selected and stops. If userCategoryList is empty the loop never runs, so the row is
            // reset to unselected before it.
            if (userCategoryList.isEmpty()) {
                txtWorkExperience.visibility = View.INVISIBLE
                unSelectedItem(txtTitle, btnRemove)
                list[position].selected = false
            }
            for (i in userCategoryList.indices) {
                // Matching is by Category.id against CategoryResume.subID, not CategoryResume's
                // own id.
                if (list[position].id == userCategoryList[i].subID) {

                    txtWorkExperience.visibility = View.VISIBLE

                    selectedItem(txtTitle, btnRemove)
                    list[position].selected = true


                    // 0 and 11 get fixed labels; any other value, such as 3, is printed as the
                    // number with a year suffix.
                    when (userCategoryList[i].workExperience) {
                        0 -> {
                            txtWorkExperience.setText("بدون سابقه")
                        }
                        11 -> {
                            txtWorkExperience.setText("بالای 10 سال")

                        }
                        else -> {
                            txtWorkExperience.setText("${userCategoryList[i].workExperience} سال")

                        }
                    }

                    // The break keeps the first match: without it, later entries that do not match
                    // would reset this row to unselected.
                    break
                } else {
                    txtWorkExperience.visibility = View.INVISIBLE

                    unSelectedItem(txtTitle, btnRemove)
                    list[position].selected = false
                }

            }

            if (position == list.size - 1) line.visibility = View.GONE else line.visibility =
                View.VISIBLE
        }
    }

    private fun selectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        icChecked.visibility = View.VISIBLE
    }

    private fun unSelectedItem(txt: MyText, icChecked: ImageView) {
        txt.setTextColor(ContextCompat.getColor(context, R.color.text))
        icChecked.visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Takes both lists together so matches are computed against the same data;
     * notifyDataSetChanged rebinds every visible row with them.
     */
    fun updateFilter(list: ArrayList<Category>, userCategoryList: List<CategoryResume>) {
        this.list = list
        this.userCategoryList = userCategoryList
        this.notifyDataSetChanged()
    }


    interface OnClickItemSubJobCategory {
        /**
         * status is "edit" when the category was already matched to the user and "new" otherwise.
         */
        fun onClickSubJobCategory(model: Category, status: String)
        fun onClickRemoveSubCategory(id: Int)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        val binding: RecMultipleChoiceItemBinding =
            RecMultipleChoiceItemBinding.bind(itemView.rootView)
    }
}
