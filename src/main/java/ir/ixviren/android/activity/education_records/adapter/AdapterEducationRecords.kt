/*
 * Shows an editable list of education records in a RecyclerView. The list is held in the adapter
 * and mutated in place. Rows show degree, field, place, an optional description and an end date
 * built from month and year. Remove asks for confirmation in a dialog before deleting. Edit hands
 * the record and its position to the caller's OnListener, which is expected to return the changed
 * record through editItem. addNewItem and editItem change the shared list and refresh every row.
 * checkItemsIsNotNull validates the whole list before it is used.
 */
package ir.ixviren.android.activity.education_records.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.databinding.RecEducationRecordsBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.model.EducationRecords

class AdapterEducationRecords(val context: AppCompatActivity,
                              val list: ArrayList<EducationRecords>,
                              val listener: OnListener
) :
    RecyclerView.Adapter<AdapterEducationRecords.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.rec_education_records, parent, false)
        return ListViewHolder(v)
    }


    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding;
        val model = list[position]

        binding.txtDegree.text = model.degree.toString()
        binding.edtField.text = model.field.toString()

        // Whatever this block sets is overwritten by the end-date block further down.
        if (model.endMonth != null && model.endMonth != 0 && model.notFinished != 1){
            binding.txtEndDate.text = getMonth(model.endMonth!!) + " - " + model.endYear
        }else{
            binding.txtEndDate.text = "هنوز مشغولم"
        }

        binding.edtPlaceTitle.text = model.placeTitle

        // A null description throws here. An empty one hides the description section.
        if (model.description!!.isNotEmpty()) {
            binding.txtDescription.text = model.description
            binding.linDescription.visibility = View.VISIBLE
        } else {
            binding.txtDescription.text = ""
            binding.linDescription.visibility = View.GONE
        }


        // This block decides the final end-date text. When notFinished is 1, it shows the fixed
        // ongoing text. Otherwise, a non-zero month shows the month name, a dash and endYear.
        // Anything else clears the text.
        if (model.notFinished == 1){
            binding.txtEndDate.text = "هنوز مشغولم"
        }else if (model.endMonth != null && model.endMonth != 0){
            binding.txtEndDate.text = getMonth(model.endMonth!!) + " - " + model.endYear
        }else{
            binding.txtEndDate.text = ""
        }

        binding.btnRemove.setOnClickListener {
            val dialog = ConfirmMessageDialog("حذف سابقه تحصیلی / آموزشی" ,
                "آیا میخواهید این سابقه را حذف کنید؟" ,
                object : ConfirmMessageDialog.OnListener{
                    override fun onListener(status: String) {
                        // Only an "ok" status deletes the record. Any other status leaves the list
                        // unchanged.
                        if (status == "ok"){
                            list.removeAt(position)
                            notifyDataSetChanged()
                        }
                    }
                })

            dialog.show(context.supportFragmentManager , "")
        }

        binding.btnEdit.setOnClickListener {
            listener.onEditListener(list[position] , position)
        }
    }

    /**
     * Maps 1 to 12 onto the twelve names in order, so 1 gives the first entry and 12 the last.
     * Zero, negative numbers or anything above 12 throw IndexOutOfBoundsException.
     */
    private fun getMonth(number: Int): String =  arrayListOf<String>( "فروردین" , "اردیبهشت" , "خرداد" , "تیر" , "مرداد" , "شهریور" , "مهر" , "آبان" , "آذر" , "دی"  , "بهمن" , "اسفند")[number-1]

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = RecEducationRecordsBinding.bind(itemView.rootView)
    }

    interface OnListener{
        fun onEditListener(model: EducationRecords , position: Int)
    }

    /**
     * Appends at the end and rebinds every row rather than only the new one.
     */
    fun addNewItem(model: EducationRecords){
        list.add(model)
        notifyDataSetChanged()
    }

    /**
     * Returns false at the first record with an empty degree, field or place title, or one whose
     * endMonth is 0 while notFinished is 0. A null endMonth passes, and an empty list returns
     * true. Null text fields throw because of !!.
     */
    fun checkItemsIsNotNull(): Boolean{
        list.forEachIndexed { index, educationRecords ->
            if (educationRecords.degree!!.isEmpty()){
                return false
            }

            if(educationRecords.field!!.isEmpty()){
                return false
            }

            if (educationRecords.placeTitle!!.isEmpty()){
                return false
            }

            if (educationRecords.endMonth != null && educationRecords.endMonth == 0 && educationRecords.notFinished == 0){
                return false
            }
        }

        return true
    }

    /**
     * Replaces the record in place. The position must already exist in the list, or the assignment
     * throws.
     */
    fun editItem(model: EducationRecords , position: Int){
        list[position] = model
        notifyDataSetChanged()
    }

}
