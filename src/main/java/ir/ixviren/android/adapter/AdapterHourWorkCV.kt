/*
 * Lists working-hour ranges and lets the user delete one after confirming. Each row shows its
 * start and end hours. A tap opens ConfirmMessageDialog, and only an ok answer forwards the item
 * with its label and loader views to the OnClickItem listener. The caller then uses setList,
 * addHourWork and removeItem to change listData, and each of these tells RecyclerView what
 * changed.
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
import ir.ixviren.android.model.HourWorkItem

class AdapterHourWorkCV(
    private val context: AppCompatActivity,
    private val list: ArrayList<HourWorkItem>?,
    internal val onClick: OnClickItem

) : RecyclerView.Adapter<AdapterHourWorkCV.ListViewHolder>() {

    interface OnClickItem {
        fun onClickDeleteHourWork(model: HourWorkItem, txtBtn: View, btnLoader: View)
    }

    /**
     * Starts as the constructor list, or as an empty list when that is null, so getItemCount never
     * sees null.
     */
    var listData: ArrayList<HourWorkItem> = list ?: ArrayList()

    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemStringDeleteBinding.bind(itemView.rootView)

        fun onBind(hourWork: HourWorkItem) {
            binding.txtTitle.text = hourWork.startHour
            binding.txtTitle.append("  تا ")
            binding.txtTitle.append(hourWork.endHour)

            binding.root.setOnClickListener {
                ConfirmMessageDialog(
                    "حذف ساعت کاری",
                    "آیا میخواهید ساعت کاری را حذف کنید؟",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {
                            if (status == "ok") {
                                onClick.onClickDeleteHourWork(
                                    hourWork,
                                    binding.txtTitle,
                                    binding.loader
                                )
                            }
                        }
                    }
                ).show(context.supportFragmentManager, "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_string_delete, parent, false)
        )
    }

    fun setList(list: ArrayList<HourWorkItem>) {
        // The given list object itself becomes listData, not a copy, and every row is redrawn.
        this.listData = list
        notifyDataSetChanged()
    }

    fun addHourWork(hourWorkItem: HourWorkItem): ArrayList<HourWorkItem> {
        listData.add(hourWorkItem)
        notifyDataSetChanged()
        // Returns the adapter's own list so the caller can hold the current data.
        return listData
    }

    fun removeItem(hourWork: HourWorkItem): ArrayList<HourWorkItem> {
        // indexOf uses equals, and a missing item gives -1, in which case nothing is removed or
        // notified. Example: removing the item at index 2 notifies only position 2, and the rows
        // after it shift up.
        val position = listData.indexOf(hourWork)
        if (position >= 0) {
            listData.remove(hourWork)
            notifyItemRemoved(position)
        }
        return listData
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.onBind(listData[position])
    }

    override fun getItemCount() = listData.size
}
