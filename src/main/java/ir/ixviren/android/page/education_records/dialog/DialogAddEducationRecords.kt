/*
 * Runs a dialog form that creates or edits one education record: degree, field, place, end month
 * and year, an unfinished flag and a description. The caller passes the current values and a
 * listener through the first constructor. onViewCreated prefills the form when degree is
 * non-empty, and afterwards the date bottom sheet and the checkbox update endMonth, endYear and
 * notFinished. Pressing OK checks the three text fields and the end date, hands every value to the
 * listener and dismisses. The checkbox and the date picker share one end-date text view, so
 * whichever acted last sets its label.
 */
package ir.ixviren.android.page.education_records.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.page.education_records.bottom_sheet.BottomSheetDate
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText

/**
 * The class is its own click and checkbox listener, so onClick tells the button and the date view
 * apart by view id.
 */
class DialogAddEducationRecords : DialogFragment, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private var activity: AppCompatActivity? = null
    private var degree: String? = null
    private var field: String? = null
    private var placeTitle: String? = null
    /**
     * A value of 0 means no date has been picked, and OK refuses it unless the checkbox is ticked;
     * a picked value runs from 1 to 12.
     */
    private var endMonth = 0
    private var endYear: Int? = null
    /**
     * Holds 1 while the checkbox is ticked and 0 once it is cleared; onCheckedChanged keeps it in
     * step.
     */
    private var notFinished: Int? = null
    private var description: String? = null
    private var listener: OnListener? = null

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

    /**
     * This constructor leaves listener null, and onCreate relies on that null to close the form.
     */
    constructor() : super() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the form closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature has to be requested before content is added, so it is done here, before
        // the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_add_education_records, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty degree counts as a new record, so nothing is prefilled.
        if (!degree.isNullOrEmpty()) {
            requireView().findViewById<MyEditText>(R.id.edtDegree).setText(degree)
            requireView().findViewById<MyEditText>(R.id.edtField).setText(field)
            requireView().findViewById<MyEditText>(R.id.edtPlaceTitle).setText(placeTitle)
            // For example, endMonth 3 and endYear 1400 show the third month name followed by " -
            // 1400".
            if (endMonth != 0) {
                requireView().findViewById<MyText>(R.id.txtEndDate).text = getMonth(
                    endMonth
                ) + " - " + endYear
                requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER
            }
            // This runs after the date branch, so an unfinished record's fixed label replaces any
            // stored date.
            if (notFinished != null && notFinished == 1) {
                requireView().findViewById<MyText>(R.id.txtEndDate).text = "هنوز مشغولم"
                requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = false
                requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER
                // The checkbox is ticked before its listener is attached further down, so
                // onCheckedChanged does not fire here and notFinished keeps the caller's value.
                requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = true
            }
            requireView().findViewById<MyEditText>(R.id.edtDescription).setText(description)
        }
        requireView().findViewById<MyText>(R.id.btnOk).setOnClickListener(this)
        requireView().findViewById<MyText>(R.id.txtEndDate).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.checkBox)
            .setOnCheckedChangeListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Text that is only whitespace counts as empty here, but the untrimmed text is what
            // reaches the listener.
            ir.ixviren.android.R.id.btnOk -> if (requireView().findViewById<MyEditText>(R.id.edtDegree).text.toString()
                    .trim().isEmpty() || requireView().findViewById<MyEditText>(
                    R.id.edtField
                ).text.toString()
                    .trim().isEmpty() || requireView().findViewById<MyEditText>(
                    R.id.edtPlaceTitle
                ).text.toString()
                    .trim().isEmpty()
            ) {
                CustomToast.show("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید")
            } else {
                // For example, endMonth 0 with the box unticked shows the toast and keeps the
                // dialog open; with the box ticked the record goes through with endMonth 0.
                if (endMonth == 0 && !requireView().findViewById<CheckBox>(
                        R.id.checkBox
                    ).isChecked
                ) {
                    CustomToast.show("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید")
                    return
                }
                listener!!.onListener(
                    requireView().findViewById<MyEditText>(R.id.edtDegree).text.toString(),
                    requireView().findViewById<MyEditText>(R.id.edtField).text.toString(),
                    requireView().findViewById<MyEditText>(R.id.edtPlaceTitle).text.toString(),
                    endMonth,
                    endYear!!,
                    notFinished!!,
                    requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString()
                )
                // The dialog closes only after the listener has returned.
                dismiss()
            }
            ir.ixviren.android.R.id.txtEndDate -> {
                // The picker's callback writes endMonth and endYear, which OK reads later, and
                // then redraws the date label.
                BottomSheetDate(object : BottomSheetDate.OnClickItem {
                    override fun onClickDate(month: Int, year: Int) {
                        endMonth = month
                        endYear = year
                        requireView().findViewById<MyText>(R.id.txtEndDate).text =
                            getMonth(month).toString() + " - " + year
                        requireView().findViewById<MyText>(R.id.txtEndDate).gravity =
                            Gravity.CENTER
                    }
                }).show(
                    activity!!.supportFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * month is 1-based, so the list of twelve names is read at index month - 1; any value outside
     * 1 to 12 throws.
     */
    private fun getMonth(month: Int): String {
        val monthList = arrayListOf<String>(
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

    /**
     * Ticking disables the date view so no new date can be picked, and it leaves endMonth and
     * endYear as they were. Unticking resets both to 0, so a date must be picked again before OK
     * accepts the form.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            requireView().findViewById<MyText>(R.id.txtEndDate).text = "هنوز مشغولم"
            requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = false
            requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER
            notFinished = 1
        } else {
            requireView().findViewById<MyText>(R.id.txtEndDate).text = ""
            endYear = 0
            endMonth = 0
            requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = true
            // Right alignment is used for the empty label; centered is used whenever a date or the
            // fixed label is shown.
            requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.RIGHT
            endMonth = 0
            notFinished = 0
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs once the dialog's window exists and makes the dialog full width, with its
        // height fitted to the content.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Receives the submitted values; endMonth can be 0 when notFinished is 1.
     */
    interface OnListener {
        fun onListener(
            degree: String?,
            field: String?,
            placeTitle: String?,
            endMonth: Int,
            endYear: Int,
            notFinished: Int,
            description: String?
        )
    }
}
