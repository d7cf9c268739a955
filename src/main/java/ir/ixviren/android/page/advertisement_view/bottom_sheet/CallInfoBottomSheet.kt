/*
 * Bottom-sheet dialog that lists the CallItem entries handed to its constructor through
 * AdapterCallInfo. onViewCreated fills the views and registers a show listener that opens the
 * sheet fully expanded. onActivityCreated, which runs afterward, makes the background of the
 * view's parent transparent.
 */
package ir.ixviren.android.page.advertisement_view.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCallInfo
import ir.ixviren.android.model.CallItem
import kotlinx.android.synthetic.main.call_info_bottom_sheet.*

class CallInfoBottomSheet(private val activity: AppCompatActivity, private val list: ArrayList<CallItem>) :
    BottomSheetDialogFragment() {

    private var showTxt = true
    private var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.call_info_bottom_sheet, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With showTxt false, txt is removed from the layout (GONE, not INVISIBLE) and txtTitle
        // shows the stored title instead.
        if (showTxt) txt.visibility = View.VISIBLE
        else {
            txt.visibility = View.GONE
            txtTitle.text = title
        }

        recCallItem.adapter = AdapterCallInfo(activity, list)

        // The listener runs when the dialog appears, and it looks up design_bottom_sheet, the
        // frame the material dialog wraps the content in. Forcing STATE_EXPANDED opens the whole
        // list at once instead of stopping at the collapsed peek height.
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal =
                d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from<FrameLayout?>(bottomSheetInternal!!)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // make the parent layout transparent
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
}
