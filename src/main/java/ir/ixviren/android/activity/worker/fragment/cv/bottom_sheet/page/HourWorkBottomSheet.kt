/*
 * Lets the user pick a work period as a start and an end time on four number pickers, with hours 0
 * to 23 and minutes in five-minute steps. onViewCreated sets up the pickers with defaults of 07:00
 * and 16:00. Tapping OK turns the picker positions into two zero-padded "HH:mm" strings, hands
 * them to the listener as one HourWorkItem and closes the sheet.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.databinding.HourWorkBottomSheetBinding
import ir.ixviren.android.model.HourWorkItem

/**
 * The listener comes in through the constructor, so it is present only when the caller built the
 * sheet itself.
 */
class HourWorkBottomSheet(private val onClick: OnClickOk? = null) : BottomSheetDialogFragment() {

    interface OnClickOk {
        fun onClickHourWork(hourWork: HourWorkItem)
    }

    private lateinit var binding: HourWorkBottomSheetBinding
    /**
     * Labels for both minute pickers: twelve entries from "00" and "05" up to "55", rebuilt on
     * each onViewCreated.
     */
    lateinit var minuteList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HourWorkBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        minuteList = arrayListOf()
        // Steps of 5 from 0 while i <= 59 stop at 55, and values under 10 get a leading zero, so 5
        // becomes "05".
        var i = 0
        while (i <= 59) {
            if (i < 10)
                minuteList.add("0$i")
            else
                minuteList.add("$i")
            i += 5
        }

        binding.hourStart.minValue = 0
        binding.hourStart.maxValue = 23

        binding.minuteStart.minValue = 0
        // The range is tied to the label list, which gives positions 0 to 11; the picker value is
        // that position, not the minute.
        binding.minuteStart.maxValue = minuteList.size - 1
        binding.minuteStart.displayedValues = minuteList.toTypedArray()


        binding.hourStart.value = 7
        binding.minuteStart.value = 0


        binding.hourEnd.minValue = 0
        binding.hourEnd.maxValue = 23

        binding.minuteEnd.minValue = 0
        binding.minuteEnd.maxValue = minuteList.size - 1
        binding.minuteEnd.displayedValues = minuteList.toTypedArray()


        binding.hourEnd.value = 16
        binding.minuteEnd.value = 0



        // With wrapping off, scrolling stops at the ends instead of jumping from 23 to 0 or from
        // 55 back to 00.
        binding.minuteEnd.wrapSelectorWheel = false
        binding.hourEnd.wrapSelectorWheel = false
        binding.minuteStart.wrapSelectorWheel = false
        binding.hourStart.wrapSelectorWheel = false

        // Minute pickers hold indexes into minuteList, so the minutes are index * 5
        binding.btnOk.setOnClickListener {
            val hSart =
                if (binding.hourStart.value < 10) "0${binding.hourStart.value}" else "${binding.hourStart.value}"
            // Only positions 0 and 1 (0 and 5 minutes) need padding. Position 3 gives "15", so
            // hour 7 with minute position 3 reads "07:15".
            val mSart =
                if (binding.minuteStart.value < 2) "0${binding.minuteStart.value * 5}" else "${binding.minuteStart.value * 5}"
            val hEnd =
                if (binding.hourEnd.value < 10) "0${binding.hourEnd.value}" else "${binding.hourEnd.value}"
            val mEnd =
                if (binding.minuteEnd.value < 2) "0${binding.minuteEnd.value * 5}" else "${binding.minuteEnd.value * 5}"
            onClick?.onClickHourWork(HourWorkItem("$hSart:$mSart", "$hEnd:$mEnd"))
            dismiss()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the view's parent, so only the inflated layout's own background
        // is drawn.
        val bottomSheet = requireView().parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

}
