/*
 * Lists skill strings, and each row asks for confirmation before a delete. listData starts as the
 * constructor list, or a new empty one if that is null. setList replaces it, while addSkill and
 * removeItem change it in place, refresh the view and return that same list object. Tapping a row
 * opens ConfirmMessageDialog, and only an "ok" status hands the skill and the row's title and
 * loader views to OnClickItem.
 */
package ir.ixviren.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.ItemStringDeleteBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog

class AdapterSkill(private val context: AppCompatActivity, val list: ArrayList<String>?, internal val onClick: OnClickItem) :
        RecyclerView.Adapter<AdapterSkill.ListViewHolder>() {
    /**
     * A non-null constructor list is shared with the caller, so later additions and removals show
     * up in the caller's list too.
     */
    var listData = list ?: ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_string_delete, parent, false))
    }

    fun setList(list: ArrayList<String>) {
        this.listData = list
        notifyDataSetChanged()
    }

    fun addSkill(skill: String): ArrayList<String> {
        listData.add(skill)
        notifyDataSetChanged()

        return listData
    }

    fun removeItem(skill: String): ArrayList<String> {
        // indexOf and remove both act on the first equal entry, so the index passed to
        // notifyItemRemoved matches the removed row. An index of -1 leaves the list and the view
        // unchanged.
        listData.indexOf(skill).apply {
            if (this >= 0) {
                listData.remove(skill)
                notifyItemRemoved(this)
            }
            return listData
        }
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.onBind(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    interface OnClickItem {
        fun onClickDeleteSkill(model: String, txtBtn: View, btnLoader: View)
    }

    /**
     * Declared inner so it can use the adapter's context for the fragment manager and onClick for
     * the callback.
     */
    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemStringDeleteBinding = ItemStringDeleteBinding.bind(itemView.rootView)

        fun onBind(value: String) {
            binding.txtTitle.text = value

            // The whole row is the tap target, and value is the string bound to this row at bind
            // time.
            binding.root.setOnClickListener {
                ConfirmMessageDialog("حذف مهارت", "آیا میخواهید مهارت را حذف کنید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            onClick.onClickDeleteSkill(value, binding.txtTitle, binding.loader)
                        }
                    }
                }).show(context.supportFragmentManager, "")
            }
        }
    }
}
