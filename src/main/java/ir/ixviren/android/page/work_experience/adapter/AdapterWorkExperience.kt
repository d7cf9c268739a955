/*
 * Shows a list of work experiences in a RecyclerView and lets the user edit or remove each row.
 * The host supplies the backing list and an OnListener, and the adapter changes that same list in
 * place when items are added, replaced or removed. Edits go out through the listener, and come
 * back in through editItem. After each change the adapter calls notifyDataSetChanged, so every row
 * is bound again.
 */
package ir.ixviren.android.page.work_experience.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.model.WorkExperience
import ir.ixviren.android.widget.MyText
import kotlinx.android.synthetic.main.rec_work_experience.view.*

class AdapterWorkExperience(val context: AppCompatActivity,
                            val list: ArrayList<WorkExperience>,
                            val listener: OnListener)
    : RecyclerView.Adapter<AdapterWorkExperience.ListViewHolder>() {


    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rec_work_experience, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val view = holder.itemView
        val model = list[position]

        // The start month must be non-null here, or the !! throws.
        view.txtTitle.setText(model.jobTitle)
        view.txtCompanyTitle.setText(model.companyTitle)
        view.txtStartDate.setText(getMonth(model.startMonth!!) + " - " + model.startYear)

        // The fixed end-date text wins whenever notFinished is 1, even with an end month set:
        // endMonth 5 with notFinished 1 still shows that text.
        if (model.endMonth == null || model.notFinished == 1) {
            view.txtEndDate.setText("هنوز مشغولم")
        } else {
            view.txtEndDate.setText(getMonth(model.endMonth!!) + " - " + model.endYear)
        }

        // The description must be non-null. An empty one hides its block, and the text is cleared
        // because a recycled row may still hold an older description.
        if (model.description!!.length > 0) {
            view.txtDescription.setText(model.description)
            view.linDescription.visibility = View.VISIBLE
        } else {
            view.txtDescription.setText("")
            view.linDescription.visibility = View.GONE
        }


        // The item is removed only when the dialog reports "ok". Cancelling leaves the list
        // unchanged.
        view.btnRemove.setOnClickListener {
            val dialog = ConfirmMessageDialog("حذف سابقه شغلی",
                    "آیا میخواهید این سابقه را حذف کنید؟",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {
                            if (status == "ok") {
                                list.removeAt(position)
                                notifyDataSetChanged()
                            }
                        }
                    })
            dialog.show(context.supportFragmentManager, "")
        }

        view.btnEdit.setOnClickListener {
            // The item and its index go to the host, which can pass a changed copy back to
            // editItem.
            listener.onEditListener(list[position], position)
        }
    }

    private fun getMonth(month: Int): String {
        val months = arrayListOf<String>("فروردین", "اردیبهشت", "خرداد", "تیر",
                "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
        // Month 1 maps to the first name and 12 to the last. A value outside 1..12 throws
        // IndexOutOfBoundsException.
        return months[month - 1]
    }

    public fun addNewItem(model: WorkExperience) {
        list.add(model)
        notifyDataSetChanged()
    }

    public fun editItem(model: WorkExperience, position: Int) {
        list[position] = model
        notifyDataSetChanged()
    }

    // Returns false at the first item with an empty title, an empty company, or a start month of
    // 0. An empty list returns true.
    fun checkItemsIsNotNull(): Boolean {
        for (x in 0 until list.size) {
            if (list[x].jobTitle!!.length == 0) {
                return false
            }
            if (list[x].companyTitle!!.length == 0) {
                return false
            }

            if (list[x].startMonth!! == 0) {
                return false
            }

            // A missing end month is accepted. An end month of 0 fails only when notFinished is 0.
            if (list[x].endMonth == null) {
                continue
            } else {
                if (list[x].endMonth!! == 0 && list[x].notFinished == 0) {
                    return false
                }
            }
        }



        return true
    }


    // Implemented by the host to open editing for the tapped item and its position.
    interface OnListener {
        fun onEditListener(model: WorkExperience, position: Int)
    }

}
