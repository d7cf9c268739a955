/*
 * Lets the user pick an age range on two number wheels inside a bottom sheet and hands the pair to
 * the caller's OnClickItem. The constructor supplies the starting values, onViewCreated bounds the
 * wheels, and OK reports the range and dismisses only when the maximum is not below the minimum.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.databinding.AgeBottomSheetBinding
import ir.ixviren.android.helper.CustomToast

/**
 * The constructor values are kept as fields and are only read in onViewCreated to preset the
 * wheels.
 */
class BottomSheetAge(
    val onClick: OnClickItem? = null,
    private val minAge: Int = 0,
    private val maxAge: Int = 0
) : BottomSheetDialogFragment() {

    private lateinit var binding: AgeBottomSheetBinding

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
        binding = AgeBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lower wheel spans 18 to 59 and the upper wheel spans 19 to 60.
        binding.min.minValue = 18
        binding.min.maxValue = 59

        binding.max.minValue = 19
        binding.max.maxValue = 60

        // The preset values are set after the ranges, so they are applied against these bounds.
        binding.min.value = minAge
        binding.max.value = maxAge

        binding.min.wrapSelectorWheel = false
        binding.max.wrapSelectorWheel = false

        // Equal ages pass the check. For example, min 30 and max 25 shows the toast and keeps the
        // sheet open, while 30 and 30 is reported.
        binding.btnOk.setOnClickListener {
            if (binding.max.value < binding.min.value) {
                CustomToast.show("حداکثر سن نمی تواند کمتر از حداقل سن باشد")
                return@setOnClickListener
            }
            onClick?.onClickAge(
                binding.min.value,
                binding.max.value
            )
            dismiss()
        }


    }

    interface OnClickItem {
        fun onClickAge(min: Int, max: Int)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the sheet's container so that only the layout's own background
        // shows.
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }
}
