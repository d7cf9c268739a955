/*
 * Collects one work-experience entry (job title, company, start and end month and year, an ongoing
 * flag and a description) in a full-width dialog and passes it back through OnListener. The caller
 * supplies the values and the listener through the constructor, and a non-empty title makes the
 * dialog prefill the form for editing. Dates are not typed in. They are picked in BottomSheetDate
 * sheets, whose callbacks write the chosen month and year into the dialog's own fields and the
 * matching text view. The checkbox toggles the ongoing state and clears the end date, and OK
 * validates the form, reports it and dismisses.
 */
package ir.ixviren.android.page.work_experience.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
 * Months use 0 for "not chosen" and 1 to 12 otherwise, and notFinished is 1 for an ongoing job and
 * 0 otherwise. These constructor values are the dialog's working state: the pickers and the
 * checkbox overwrite them, and OK reports them.
 */
class DialogAddWorkExperience(
    private var activity: AppCompatActivity? = null,
    private var title: String = "",
    private var companyTitle: String = "",
    private var startMonth: Int = 0,
    private var startYear: Int = 0,
    private var endMonth: Int = 0,
    private var endYear: Int = 0,
    private var notFinished: Int = 0,
    private var description: String = "",
    private var listener: OnListener? = null
) : DialogFragment(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the form closes.
        if (listener == null) dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Window.requestFeature must run before the dialog window receives its content, so it is
        // called here, before the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return inflater.inflate(R.layout.layout_work_experience, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty title is taken as a new entry, so the form stays blank; with a title, every
        // field is filled from the constructor values.
        if (title.isNotEmpty()) {
            requireView().findViewById<MyEditText>(R.id.edtTitle).setText(title)

            requireView().findViewById<MyEditText>(R.id.edtCompanyTitle).setText(companyTitle)

            requireView().findViewById<MyText>(R.id.txtStartDate).setText("${getMonth(startMonth)} - $startYear")
            requireView().findViewById<MyText>(R.id.txtStartDate).gravity = Gravity.CENTER

            // An end month of 0 means no end date is stored, and getMonth would fail on it, so the
            // end label is only set when an end date exists.
            if (endMonth != 0) {
                requireView().findViewById<MyText>(R.id.txtEndDate).setText("${getMonth(endMonth)} - $endYear")
                requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER
            }

            if (notFinished == 1) {

                requireView().findViewById<MyText>(R.id.txtEndDate).setText("هنوز مشغولم")

                requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = false

                requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER

                // The checkbox is checked before its listener is attached below, so
                // onCheckedChanged does not run here. notFinished is already 1 from the
                // constructor.
                requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = true

            }

            requireView().findViewById<MyEditText>(R.id.edtDescription).setText(description)
        }

        requireView().findViewById<MyText>(R.id.btnOk).setOnClickListener(this)
        requireView().findViewById<MyText>(R.id.txtEndDate).setOnClickListener(this)
        requireView().findViewById<MyText>(R.id.txtStartDate).setOnClickListener(this)
        requireView().findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener(this)
    }

    override fun onClick(v: View) {
        // Click ids are resolved against the application's generated R class
        when (v.id) {

            R.id.btnOk -> {
                if (checkItemsIsNotNull()) {

                    // The text fields are read from the views untrimmed. The dates and the ongoing
                    // flag come from the fields that the pickers and the checkbox keep current.
                    listener?.onListener(
                        requireView().findViewById<MyEditText>(R.id.edtTitle).text.toString(),
                        requireView().findViewById<MyEditText>(R.id.edtCompanyTitle).text.toString(),
                        startMonth,
                        startYear,
                        endMonth,
                        endYear,
                        notFinished,
                        requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString()
                    )

                    dismiss()
                } else {
                    CustomToast.show("لطفا اطلاعات سابقه شغلی خود را کامل کنید")
                }
            }
            R.id.txtEndDate -> {

                // The sheet reports the picked month and year through this callback. Storing them
                // in endMonth and endYear is what lets checkItemsIsNotNull accept the form.
                var bottomSheetDate = BottomSheetDate(object : BottomSheetDate.OnClickItem {
                    override fun onClickDate(month: Int, year: Int) {

                        endMonth = month

                        endYear = year

                        requireView().findViewById<MyText>(R.id.txtEndDate).setText("${getMonth(month)} - $year")

                        requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER
                    }
                })

                // The sheet is shown on the fragment manager of the activity passed to the
                // constructor, so that activity must be set.
                bottomSheetDate.show(activity!!.supportFragmentManager, "")

            }
            R.id.txtStartDate -> {


                var bottomSheetDate = BottomSheetDate(object : BottomSheetDate.OnClickItem {
                    override fun onClickDate(month: Int, year: Int) {

                        startMonth = month

                        startYear = year

                        requireView().findViewById<MyText>(R.id.txtStartDate).setText("${getMonth(month)} - $year")

                        requireView().findViewById<MyText>(R.id.txtStartDate).gravity = Gravity.CENTER
                    }
                })

                bottomSheetDate.show(activity!!.supportFragmentManager, "")
            }
        }
    }

    /**
     * Maps a 1-based month to one of twelve names, so 1 reads index 0 and 12 reads index 11. Any
     * value outside 1 to 12 throws IndexOutOfBoundsException.
     */
    private fun getMonth(month: Int): String {
        val months: ArrayList<String> = arrayListOf(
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
        return months.get(month - 1)
    }

    private fun checkItemsIsNotNull(): Boolean {
        // Requires a non-blank title and company after trimming, a start month, and either an end
        // month or the checked box. For example, title "a", company "b", startMonth 3, endMonth 0
        // and the box unchecked gives false, so onClick shows a toast and the dialog stays open.
        // The years and the description are not checked.
        return if (requireView().findViewById<MyEditText>(R.id.edtTitle).text.toString().trim()
                .isNotEmpty() && requireView().findViewById<MyEditText>(R.id.edtCompanyTitle).text.toString()
                .trim().isNotEmpty() && startMonth != 0 && (endMonth != 0 || requireView().findViewById<CheckBox>(
                R.id.checkBox
            ).isChecked)
        ) {

            true

        } else {

            false

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The size is set once the dialog window exists, making it as wide as the screen and as
        // tall as its content.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking the box marks the job as ongoing and disables the end-date picker. Any stored
        // endMonth and endYear are left unchanged.
        if (isChecked) {

            requireView().findViewById<MyText>(R.id.txtEndDate).setText("هنوز مشغولم")
            requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = false
            requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.CENTER

            notFinished = 1


        } else {

            // Unchecking the box clears the end date both on screen and in the fields, so an end
            // date must be picked again before OK passes validation.
            requireView().findViewById<MyText>(R.id.txtEndDate).setText("")

            endMonth = 0

            endYear = 0

            requireView().findViewById<MyText>(R.id.txtEndDate).isEnabled = true
            requireView().findViewById<MyText>(R.id.txtEndDate).gravity = Gravity.RIGHT

            endMonth = 0

            notFinished = 0
        }
    }

    /**
     * Called once per successful OK, with startMonth from 1 to 12, endMonth 0 when no end date was
     * picked, and notFinished as 0 or 1.
     */
    interface OnListener {
        fun onListener(
            title: String,
            companyTitle: String,
            startMonth: Int,
            startYear: Int,
            endMonth: Int,
            endYear: Int,
            notFinished: Int,
            description: String
        )
    }
}
