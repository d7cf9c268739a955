/*
 * Shows education records in a RecyclerView. Each row has degree, field, place, end date and an
 * optional description. A row can be removed after a confirm dialog, or handed to the caller's
 * listener for editing. The list passed in is the adapter's own backing store: addNewItem,
 * editItem and confirmed removals change it in place and then redraw every row, so the caller sees
 * these changes through its own reference. checkItemsIsNotNull lets the caller test that every
 * record is complete.
 */
package ir.ixviren.android.page.education_records.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.model.EducationRecords

import kotlinx.android.synthetic.main.rec_education_records.view.*

import java.util.ArrayList

class AdapterEducationRecords(val context: AppCompatActivity, val list: ArrayList<EducationRecords>, val listener: OnListener) :
    RecyclerView.Adapter<AdapterEducationRecords.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The second parameter is RecyclerView's view type, not a position. The row is inflated with
     * attachToRoot false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ListViewHolder {
        val v =
            LayoutInflater.from(context).inflate(R.layout.rec_education_records, parent, false)
        return ListViewHolder(v)
    }

    override fun getItemCount() = list.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val itemView = holder.itemView

        val model = list[position]

        itemView.txtDegree.text = model.degree.toString()

        itemView.edtField.text = model.field.toString()

        // The month name and year show only when a nonzero month is set and notFinished is not 1;
        // otherwise the fixed not-finished label is shown.
        if (model.endMonth != null && model.endMonth != 0 && model.notFinished != 1) {
            itemView.txtEndDate.text = getMonth(model.endMonth!!) + " - " + model.endYear
        } else {
            itemView.txtEndDate.text = "هنوز مشغولم"
        }

        itemView.edtPlaceTitle.text = model.placeTitle

        // The description block is hidden when its text is empty; description must not be null
        // here.
        if (model.description!!.isNotEmpty()) {
            itemView.txtDescription.text = model.description
            itemView.linDescription.visibility = View.VISIBLE
        } else {
            itemView.txtDescription.text = ""
            itemView.linDescription.visibility = View.GONE
        }

        // This sets the end date again from the same fields, and this result is what the row
        // shows. notFinished 1 gives the label. Month 3 with year 1398 gives the third month name
        // followed by " - 1398". A finished record with no month gives an empty text.
        if (model.notFinished == 1) {
            itemView.txtEndDate.text = "هنوز مشغولم"
        } else if (model.endMonth != null && model.endMonth != 0) {
            itemView.txtEndDate.text = getMonth(model.endMonth!!) + " - " + model.endYear
        } else {
            itemView.txtEndDate.text = ""
        }

        // Only the dialog status "ok" removes the record at this row's bound position, and then
        // all rows are redrawn.
        itemView.btnRemove.setOnClickListener {
            ConfirmMessageDialog(
                "حذف سابقه تحصیلی / آموزشی",
                "آیا میخواهید این سابقه را حذف کنید؟",
                object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            list.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                }).show(context.supportFragmentManager, "")
        }

        // The record and its position go to the caller; editItem replaces the record at a given
        // position.
        itemView.btnEdit.setOnClickListener {
            listener.onEditListener(list[position], position)
        }

    }

    /**
     * Maps a 1-based month to a name: 1 gives the first entry and 12 the last. Values outside
     * 1..12 throw on the list index.
     */
    private fun getMonth(month: Int): String {
        val strMonth = arrayListOf<String>()
        strMonth.add("فروردین")
        strMonth.add("اردیبهشت")
        strMonth.add("خرداد")
        strMonth.add("تیر")
        strMonth.add("مرداد")
        strMonth.add("شهریور")
        strMonth.add("مهر")
        strMonth.add("آبان")
        strMonth.add("آذر")
        strMonth.add("دی")
        strMonth.add("بهمن")
        strMonth.add("اسفند")
        return strMonth[month - 1]
    }

    fun addNewItem(model: EducationRecords) {
        list.add(model)
        notifyDataSetChanged()
    }


    /**
     * Returns false at the first record with an empty degree, field or place title, or with
     * endMonth 0 while notFinished is 0. A record with endMonth 0 and notFinished 1 passes, and an
     * empty list returns true. The three text fields must not be null.
     */
    fun checkItemsIsNotNull(): Boolean {
        for (i in list.indices) {
            if (list[i].degree!!.isEmpty()) {
                return false
            } else if (list[i].field!!.isEmpty()) {
                return false
            } else if (list[i].placeTitle!!.isEmpty()) {
                return false
            } else if (list[i].endMonth == 0) {
                if (list[i].notFinished == 0) {
                    return false
                }
            }
        }
        return true
    }

    interface OnListener {
        fun onEditListener(model: EducationRecords, position: Int)
    }

    fun editItem(model: EducationRecords, position: Int) {
        list[position] = model
        notifyDataSetChanged()
    }

}
