/*
 * A bottom sheet that lists contact entries through AdapterCallInfo and optionally shows extra
 * info text, a title and a message. Every piece of content comes from constructor arguments. For
 * that reason the sheet dismisses itself when the system recreates it from saved state.
 * onViewCreated shows or hides each section depending on whether its argument is null or empty,
 * and a show listener forces the sheet fully expanded. onActivityCreated makes the sheet's parent
 * transparent.
 */
package ir.ixviren.android.activity.advertisement_view.bottom_sheet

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

import ir.ixviren.android.adapter.AdapterCallInfo
import ir.ixviren.android.databinding.CallInfoBottomSheetBinding
import ir.ixviren.android.model.CallItem

class CallInfoBottomSheet(
    private val activity: AppCompatActivity? = null, private val list: ArrayList<CallItem> = arrayListOf(),
    private val moreInfo: String? = null, private val moreInfoTitle: String? = null,
    private val isDivar: Int? = 0, private val divarMessage: String? = null,
    private val isSiteAd: Boolean = false
) : BottomSheetDialogFragment() {
    private lateinit var binding: CallInfoBottomSheetBinding
    private var showTxt: Boolean = true
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's contacts: the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CallInfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole block is hidden only when both values are null or empty. Otherwise the text
        // and the title are shown or hidden separately.
        if (moreInfo.isNullOrEmpty() && moreInfoTitle.isNullOrEmpty()) {
            binding.moreInfoRoot.visibility = View.GONE
        } else {
            if (!moreInfo.isNullOrEmpty()) {
                binding.moreInfoTxt.visibility = View.VISIBLE
                // For site ads a fixed warning text replaces moreInfo, but it still appears only
                // when moreInfo is non-empty.
                if (isSiteAd) {
                    binding.moreInfoTxt.text =
                        "کاربر عزیز؛ لطفاً به هیچ وجه قبل از مطمئن شدن از اعتبار، مجوز و... تبلیغ دهنده مبلغی به حساب ایشان واریز ننمایید.\nدقت بفرمایید در صورت واریز وجه، مجموعه کارکو هیچ مسئولیتی ندارد و هیچ گونه پیگیری انجام نخواهد داد."
                } else {
                    binding.moreInfoTxt.text = moreInfo
                }
            } else {
                binding.moreInfoTxt.visibility = View.GONE

            }
            if (!moreInfoTitle.isNullOrEmpty()) {
                binding.moreInfoTxtTitle.visibility = View.VISIBLE
                binding.moreInfoTxtTitle.text = moreInfoTitle
            } else {
                binding.moreInfoTxtTitle.visibility = View.GONE
            }
        }

        if (showTxt) {
            binding.txt.visibility = View.VISIBLE

            // Only 1 shows divarMessage. 0, null or any other value hides it.
            if (isDivar != 1) {
                binding.txtDivarMessage.visibility = View.GONE
            } else {
                binding.txtDivarMessage.visibility = View.VISIBLE
                binding.txtDivarMessage.text = divarMessage
            }

        } else {
            binding.txt.visibility = View.GONE
            binding.txtTitle.text = title
        }

        // activity must have been passed non-null, since it is handed to the adapter together with
        // the contact list.
        binding.recCallItem.adapter = AdapterCallInfo(activity!!, list)

        // Runs each time the dialog shows. It finds the Material sheet container and sets its
        // behavior to expanded, so the sheet opens fully rather than half-collapsed.
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet =
                d.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val view = requireView()
        // The parent is the sheet container from the dialog. Making it transparent leaves only the
        // inflated layout's own background visible.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

}
