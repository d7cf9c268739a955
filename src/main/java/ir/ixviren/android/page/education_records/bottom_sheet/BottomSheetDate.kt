/*
 * Bottom sheet for picking a month and a year. Two number pickers are set up once the view exists.
 * The OK button reports the chosen values to the OnClickItem given in the constructor and then
 * closes the sheet. A sheet created without a listener dismisses itself in onCreate.
 */
package ir.ixviren.android.page.education_records.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.Utilities

import kotlinx.android.synthetic.main.date_bottom_sheet.view.*

class BottomSheetDate(val onClick: OnClickItem? = null) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.date_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Months run from 1 to 12, matching the twelve displayed names. Years run from 1320 up to
        // the current year from Utilities.getYear, which must parse as an Int.
        requireView().month.minValue = 1
        requireView().month.maxValue = 12
        requireView().year.minValue = 1320
        requireView().year.maxValue = Utilities.getYear().toInt()

        requireView().month.displayedValues = arrayOf("فروردين",
            "ارديبهشت",
            "خرداد",
            "تير",
            "مرداد",
            "شهريور",
            "مهر",
            "آبان",
            "آذر",
            "دي",
            "بهمن",
            "اسفند")

        // With no wrapping, scrolling stops at each end instead of jumping from 12 back to 1, or
        // from the current year back to 1320.
        requireView().month.wrapSelectorWheel = false
        requireView().year.wrapSelectorWheel = false

        // The year starts at the current year; the month keeps the picker's minimum, 1.
        requireView().year.value = Utilities.getYear().toInt()

        requireView().btnOk.setOnClickListener {
            onClick?.onClickDate(requireView().month.value, requireView().year.value)
            dismiss()
        }



    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the container behind the inflated layout transparent, so only the layout's own
        // background shows. The view from onCreateView must exist at this point.
        val bottomSheet = view!!.parent as View  // coerce it to a view
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    interface OnClickItem {
        fun onClickDate(month: Int, year: Int)
    }

}
