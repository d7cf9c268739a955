/*
 * Collects one work-experience entry in a dialog: title, company, start month and year, an end
 * month and year or a "still working" flag, and a description. A non-empty title fills the form
 * from the constructor values for editing. The date fields open BottomSheetDate and store the
 * picked month and year in this dialog's fields, and the checkbox swaps the end date for a fixed
 * label. OK validates the form, hands every value to OnListener and closes, or shows a toast when
 * the check fails.
 */
package ir.ixviren.android.activity.work_experience.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.education_records.bottom_sheet.BottomSheetDate
import ir.ixviren.android.databinding.LayoutWorkExperienceBinding
import ir.ixviren.android.helper.CustomToast

class DialogAddWorkExperience(
    private var activity: AppCompatActivity? = null,
    private var title: String = "",
    private var companyTitle: String = "",
    startMonth: Int = 0,
    startYear: Int = 0,
    private var endMonth: Int = 0,
    endYear: Int = 0,
    notFinished: Int = 0,
    private var description: String = "",
    private var listener: OnListener? = null
) : DialogFragment(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: LayoutWorkExperienceBinding
    /**
     * Kept as mutable fields because date picks and the checkbox overwrite them; a month of 0
     * means "not set", and notFinished is 1 for an ongoing entry and 0 otherwise.
     */
    private var startMonth: Int? = startMonth
    private var startYear: Int? = startYear
    private var endYear: Int? = endYear
    private var notFinished: Int? = notFinished

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the form closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A window feature can only be requested before content is set, so the title bar is
        // dropped before the view is inflated and returned.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutWorkExperienceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Edit mode: the other constructor values are shown as passed in.
        if (!title.isEmpty()) {
            binding.edtTitle.setText(title)
            binding.edtCompanyTitle.setText(companyTitle)
            binding.txtStartDate.text = "${getMonth(startMonth!!)} - $startYear"
            binding.txtStartDate.gravity = Gravity.CENTER
            // An end month of 0 means no end date was stored, so the end field stays blank.
            if (endMonth != 0) {
                binding.txtEndDate.text = "${getMonth(endMonth)} - $endYear"
                binding.txtEndDate.gravity = Gravity.CENTER
            }
            // The box is checked before the change listener is registered below, so
            // onCheckedChanged does not run here and endMonth and endYear keep their passed
            // values.
            if (notFinished == 1) {
                binding.txtEndDate.text = "هنوز مشغولم"
                binding.txtEndDate.isEnabled = false
                binding.txtEndDate.gravity = Gravity.CENTER
                binding.checkBox.isChecked = true
            }
            binding.edtDescription.setText(description)
        }

        binding.btnOk.setOnClickListener(this@DialogAddWorkExperience)
        binding.txtEndDate.setOnClickListener(this@DialogAddWorkExperience)
        binding.txtStartDate.setOnClickListener(this@DialogAddWorkExperience)
        binding.checkBox.setOnCheckedChangeListener(this@DialogAddWorkExperience)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtStartDate -> {
                val date = BottomSheetDate(object : BottomSheetDate.OnClickItem {
                    override fun onClickDate(month: Int, year: Int) {
                        startMonth = month
                        startYear = year
                        binding.txtStartDate.text = "${getMonth(month)} - $year"
                        binding.txtStartDate.gravity = Gravity.CENTER
                    }
                })
                // The sheet is shown through the host activity's fragment manager, not this
                // dialog's child manager.
                date.show(activity!!.supportFragmentManager, "")
            }
            R.id.txtEndDate -> {
                val date = BottomSheetDate(object : BottomSheetDate.OnClickItem {
                    override fun onClickDate(month: Int, year: Int) {
                        endMonth = month
                        endYear = year
                        binding.txtEndDate.text = "${getMonth(month)} - $year"
                        binding.txtEndDate.gravity = Gravity.CENTER
                    }
                })
                date.show(activity!!.supportFragmentManager, "")
            }
            R.id.btnOk -> {
                if (checkItemsIsNotNull()) {
                    // With the box checked, endMonth and endYear still hold any earlier end date
                    // alongside notFinished = 1.
                    listener?.onListener(
                        binding.edtTitle.text.toString(),
                        binding.edtCompanyTitle.text.toString(),
                        startMonth!!,
                        startYear!!,
                        endMonth,
                        endYear!!,
                        notFinished!!,
                        binding.edtDescription.text.toString()
                    )
                    dismiss()
                } else {
                    CustomToast.show("لطفا اطلاعات سابقه شغلی خود را کامل کنید")
                }

            }
        }
    }

    /**
     * Maps a 1-based month number to its name, so valid input is 1 to 12; 1 gives the first entry
     * and 12 the last.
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
     * Passes only when the title and company are non-blank after trimming, a start month is set,
     * and either an end month is set or the box is checked. For example, start month 3, end month
     * 0 and the box unchecked give false, and checking the box makes it true. Years and the
     * description are not checked.
     */
    private fun checkItemsIsNotNull(): Boolean {
        if (binding.edtTitle.text.toString().trim().isNotEmpty()) {
            if (binding.edtCompanyTitle.text.toString().trim().isNotEmpty()) {
                if (startMonth!! != 0) {
                    if (endMonth == 0 && !binding.checkBox.isChecked) {
                        return false
                    } else {
                        return true
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        } else {
            return false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to full width with its height following the content, done once the
        // dialog window exists.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Checking leaves endMonth and endYear untouched and only marks the entry as ongoing.
        if (isChecked) {
            binding.txtEndDate.text = "هنوز مشغولم"
            binding.txtEndDate.isEnabled = false
            binding.txtEndDate.gravity = Gravity.CENTER
            notFinished = 1
        } else {
            // Unchecking resets the end date to 0, so validation again requires a new end pick
            // before OK succeeds.
            binding.txtEndDate.text = ""
            endMonth = 0
            endYear = 0
            binding.txtEndDate.isEnabled = true
            binding.txtEndDate.gravity = Gravity.RIGHT
            endMonth = 0
            notFinished = 0
        }
    }

    /**
     * Receives the finished entry; months are 1 to 12, or 0 for no end month, and notFinished is 1
     * or 0.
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
