/*
 * Shows two pickers for a minimum and a maximum age, prefilled with minAge and maxAge. On OK it
 * hands the pair to onClick and closes. If the maximum is below the minimum, it shows a toast
 * instead and the sheet stays open.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import kotlinx.android.synthetic.main.age_bottom_sheet.view.*

class BottomSheetAge(
    val onClick: OnClickItem? = null,
    private val minAge: Int = 0,
    private val maxAge: Int = 0
) : BottomSheetDialogFragment() {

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
        return inflater.inflate(R.layout.age_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The minimum ranges over 18 to 49 and the maximum over 19 to 50, but the OK check still
        // accepts equal values, such as 30 and 30.
        view.min.minValue = 18
        view.min.maxValue = 49
        view.max.minValue = 19
        view.max.maxValue = 50

        view.min.value = minAge
        view.max.value = maxAge

        view.min.wrapSelectorWheel = false
        view.max.wrapSelectorWheel = false
        view.btnOk.setOnClickListener {
            // For example, min 40 with max 25 is rejected, while min 25 with max 40 is sent as
            // onClickAge(25, 40).
            if (view.max.value < view.min.value) {
                CustomToast.show("حداکثر سن نمی تواند کمتر از حداقل سن باشد")
            } else {
                onClick?.onClickAge(min = view.min.value, max = view.max.value)
                dismiss()
            }
        }
    }

    // Clears the background of the view's parent so that only the inflated layout's own background
    // is seen.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)

    }

    interface OnClickItem {
        fun onClickAge(min: Int, max: Int)
    }
}
