/*
 * Shows an editable list of work-experience records in a RecyclerView, backed by the caller's
 * ArrayList, which the adapter changes in place. Each row shows its record's titles, start and end
 * month-year and an optional description, and has remove and edit buttons. Remove asks for
 * confirmation first; edit hands the record to the host through OnListener, and the host later
 * passes the changed model to editItem. Every change refreshes the whole list with
 * notifyDataSetChanged, and checkItemsIsNotNull checks all records.
 */
package ir.ixviren.android.activity.work_experience.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecWorkExperienceBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.model.WorkExperience

class AdapterWorkExperience(
    val context: AppCompatActivity,
    val list: ArrayList<WorkExperience>,
    val listener: OnListener
) : RecyclerView.Adapter<AdapterWorkExperience.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        return ListViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.rec_work_experience, parent, false
            )
        )
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        binding.txtTitle.text = data.jobTitle
        binding.txtCompanyTitle.text = data.companyTitle

        // startMonth must be non-null and within 1..12, because getMonth uses it as an index; for
        // example, startMonth 3 with startYear 1399 shows the third month's name, then - 1399.
        binding.txtStartDate.text = "${getMonth(data.startMonth!!)} - ${data.startYear}"
        // The end date is shown only when endMonth is set and notFinished is not 1; otherwise a
        // fixed still-working label takes its place.
        if (data.endMonth != null && data.notFinished != 1)
            binding.txtEndDate.text = "${getMonth(data.endMonth!!)} - ${data.endYear}"
        else
            binding.txtEndDate.text = "هنوز مشغولم"


        // description must be non-null; an empty one hides the whole description container instead
        // of showing a blank line.
        if (data.description!!.length > 0) {
            binding.txtDescription.text = data.description
            binding.linDescription.visibility = View.VISIBLE
        } else {
            binding.txtDescription.text = ""
            binding.linDescription.visibility = View.GONE
        }

        binding.btnRemove.setOnClickListener {
            ConfirmMessageDialog(
                "حذف سابقه شغلی",
                "آیا میخواهید این سابقه را حذف کنید؟",
                object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        // Only an ok status removes the record, and it removes the index this row
                        // held when it was bound.
                        if (status == "ok") {
                            list.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                }
            ).show(context.supportFragmentManager, "")
        }
        binding.btnEdit.setOnClickListener {
            listener.onEditListener(list[position], position)
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecWorkExperienceBinding = RecWorkExperienceBinding.bind(itemView.rootView)

    }

    /**
     * Maps a 1-based month number to its Persian calendar name, so month 1 reads index 0; values
     * outside 1..12 throw IndexOutOfBoundsException.
     */
    private fun getMonth(month: Int): String {
        val monthList = arrayListOf(
            "فروردین",
            "اردیبهشت",
            "خرداد",
            "تیر",
            "مرداد",
            "شهریور",
            "مهر",
            "آبان",
            "آذر",
            "دی",
            "بهمن",
            "اسفند"
        )
        return monthList[month - 1]
    }

    fun addNewItem(model: WorkExperience) {
        list.add(model)
        notifyDataSetChanged()
    }

    fun editItem(model: WorkExperience, position: Int) {
        list[position] = model
        notifyDataSetChanged()
    }

    /**
     * Returns false at the first record that has an empty job or company title, a startMonth of 0,
     * or an endMonth of 0 while notFinished is 0; a null endMonth passes, and an empty list
     * returns true.
     */
    fun checkItemsIsNotNull(): Boolean {
        for (i in 0 until list.size) {
            if (list[i].jobTitle!!.length == 0)
                return false
            if (list[i].companyTitle!!.length == 0)
                return false
            if (list[i].startMonth!! == 0)
                return false
            if (list[i].endMonth != null) {
                if (list[i].endMonth == 0 && list[i].notFinished == 0)
                    return false
            }
        }
        return true
    }

    /**
     * The host implements this to edit a record and passes the same position back to editItem.
     */
    interface OnListener {
        fun onEditListener(model: WorkExperience, position: Int)
    }

}
