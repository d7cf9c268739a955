/*
 * Shows a bottom sheet with two number pickers, one for month and one for year, and hands the
 * chosen pair to the caller's OnClickItem when OK is pressed, then closes. The layout is inflated
 * in onCreateView and the pickers are set up in onViewCreated. Once the activity is created, the
 * sheet's container is made transparent.
 */
package ir.ixviren.android.activity.education_records.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.databinding.DateBottomSheetBinding
import ir.ixviren.android.helper.Utilities

class BottomSheetDate constructor(val onClick: OnClickItem? = null):BottomSheetDialogFragment() {

    private lateinit var binding: DateBottomSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picker values are 1-based: the first of the twelve labels below maps to 1 and the
        // twelfth to 12, and onClickDate receives that number.
        binding.month.minValue = 1
        binding.month.maxValue = 12

        // The year range runs from 1320 up to the year Utilities.getYear returns, and the picker
        // starts at that upper end.
        binding.year.minValue = 1320
        binding.year.maxValue = Utilities.getYear().toInt()

        val value = arrayOf("فروردين",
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
        binding.month.displayedValues = value
        binding.month.wrapSelectorWheel = false
        binding.year.wrapSelectorWheel = false
        binding.year.value = Utilities.getYear().toInt()
        binding.btnOk.setOnClickListener {
            onClick?.onClickDate(binding.month.value,binding.year.value)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DateBottomSheetBinding.inflate(inflater,container,false)
        return binding.root
    }

    interface OnClickItem{
        fun onClickDate(month:Int,year:Int)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The parent is the container the material bottom sheet wraps around this view; clearing
        // its color leaves only the layout's own background visible.
        val parentView = view!!.parent as View
        parentView.setBackgroundColor(Color.TRANSPARENT)
    }
}
