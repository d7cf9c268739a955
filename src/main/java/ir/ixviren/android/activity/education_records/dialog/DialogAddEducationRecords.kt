/*
 * Runs a form for one education record: degree, field, place title, an end date or an ongoing
 * flag, and a description. Values passed to the long constructor prefill the form, the end date is
 * picked in a BottomSheetDate, and the checkbox switches between a picked date and the ongoing
 * state. endMonth, endYear and notFinished are shared state: the date callback and
 * onCheckedChanged write them, and onClick reads them. When OK passes validation, onListener
 * receives the text and those three values, and the dialog closes.
 */
package ir.ixviren.android.activity.education_records.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.education_records.bottom_sheet.BottomSheetDate
import ir.ixviren.android.databinding.DialogAddEducationRecordsBinding
import ir.ixviren.android.helper.CustomToast

/**
 * Form for adding or editing an education record. The long constructor fills the form; the no-arg
 * one, which the system uses to rebuild it, leaves every field unset.
 */
class DialogAddEducationRecords : DialogFragment, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: DialogAddEducationRecordsBinding
    private var activity: AppCompatActivity? = null
    private var degree: String? = null
    private var field: String? = null
    private var placeTitle: String? = null
    /**
     * Zero means no end month picked, and onClick treats it as missing unless the checkbox is
     * checked.
     */
    private var endMonth: Int = 0
    private var endYear: Int? = null
    /**
     * Set to 1 while the checkbox is checked and to 0 after it is unchecked; prefill shows the
     * ongoing state only for 1.
     */
    private var notFinished: Int? = null
    private var description: String? = null
    private var listener: OnListener? = null

    constructor()

    constructor(
        activity: AppCompatActivity,
        degree: String,
        field: String,
        placeTitle: String,
        endMonth: Int,
        endYear: Int,
        notFinished: Int,
        description: String,
        listener: OnListener
    ) {
        this.activity = activity
        this.degree = degree
        this.field = field
        this.placeTitle = placeTitle
        this.endMonth = endMonth
        this.endYear = endYear
        this.notFinished = notFinished
        this.description = description
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the form closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog sets its content after this method returns, so the title feature is requested
        // here, before that happens.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogAddEducationRecordsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefill runs only when a non-empty degree was passed, so the no-arg constructor or an
        // empty degree opens a blank form.
        if (!degree.isNullOrEmpty()) {
            binding.edtDegree.setText(degree)
            binding.edtField.setText(field)
            binding.edtPlaceTitle.setText(placeTitle)
            if (endMonth != 0) {
                binding.txtEndDate.text = getMonth(endMonth) + " - " + endYear
                binding.txtEndDate.gravity = Gravity.CENTER
            }
            // This comes after the date line, so with notFinished of 1 the ongoing text replaces
            // any date already shown.
            if (notFinished != null) {
                if (notFinished == 1) {
                    binding.txtEndDate.text = "هنوز مشغولم"
                    binding.txtEndDate.isEnabled = false
                    binding.txtEndDate.gravity = Gravity.CENTER
                    binding.checkBox.isChecked = true
                }
            }
            binding.edtDescription.setText(description)
        }
        // Listeners are attached after prefill, so setting isChecked above does not call
        // onCheckedChanged.
        binding.btnOk.setOnClickListener(this)
        binding.txtEndDate.setOnClickListener(this)
        binding.checkBox.setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            // Only these three fields are required, and they are checked after trimming, while the
            // values passed on are the untrimmed text.
            if (binding.edtDegree.text.toString().trim().isEmpty() ||
                binding.edtField.text.toString().trim().isEmpty() ||
                binding.edtPlaceTitle.text.toString().trim().isEmpty()
            ) {
                CustomToast.show("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید")
            } else if (endMonth == 0) {
                if (!binding.checkBox.isChecked()) {
                    CustomToast.show("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید")
                } else {
                    listener!!.onListener(
                        binding.edtDegree.getText().toString(),
                        binding.edtField.getText().toString(),
                        binding.edtPlaceTitle.getText().toString(),
                        endMonth,
                        endYear!!,
                        notFinished!!,
                        binding.edtDescription.getText().toString()
                    )
                    dismiss()
                }
            } else {
                listener!!.onListener(
                    binding.edtDegree.text.toString(),
                    binding.edtField.text.toString(),
                    binding.edtPlaceTitle.text.toString(),
                    endMonth,
                    endYear!!,
                    notFinished!!,
                    binding.edtDescription.text.toString()
                )
                dismiss()
            }
        } else if (v.id == R.id.txtEndDate) {
            // Example: picking the seventh label and some year Y calls onClickDate(7, Y), which
            // stores both values and shows getMonth(7) followed by " - " and Y.
            val bottomSheetDate = BottomSheetDate(object : BottomSheetDate.OnClickItem {
                override fun onClickDate(month: Int, year: Int) {
                    endMonth = month
                    endYear = year
                    binding.txtEndDate.text = getMonth(month) + " - " + year
                    binding.txtEndDate.setGravity(Gravity.CENTER)
                }
            })

            bottomSheetDate.show(activity!!.supportFragmentManager,"")
        }
    }

    /**
     * Maps a 1-based month to its label, so 1 reads index 0 and 12 reads index 11; any value
     * outside 1 to 12 throws IndexOutOfBoundsException.
     */
    private fun getMonth(month: Int): String {
        val calendarList =
            arrayListOf("فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند")
        return calendarList[month - 1]
    }

    /**
     * Checking the box keeps any picked endMonth and endYear and marks the record ongoing.
     * Unchecking it resets the date to 0, so a new date must be picked before OK is accepted.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.txtEndDate.text = "هنوز مشغولم"
            binding.txtEndDate.isEnabled = false
            binding.txtEndDate.gravity = Gravity.CENTER
            notFinished = 1
        } else {
            binding.txtEndDate.text = ""
            endMonth = 0
            endYear = 0
            binding.txtEndDate.isEnabled = true
            binding.txtEndDate.gravity = Gravity.RIGHT
            endMonth = 0
            notFinished = 0
        }
    }

    interface OnListener {
        fun onListener(
            degree: String,
            field: String,
            placeTitle: String,
            endMonth: Int,
            endYear: Int,
            notFinished: Int,
            description: String
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is set to full screen width, with its height fitted to the content.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

}
