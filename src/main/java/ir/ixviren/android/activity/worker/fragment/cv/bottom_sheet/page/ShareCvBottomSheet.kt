/*
 * Shows a two-button bottom sheet that closes itself on a tap and reports the choice, link or
 * file, to the listener given at construction.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.databinding.ShareCvBottomSheetBinding

class ShareCvBottomSheet(val listener: ShareCvListener) : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ShareCvBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShareCvBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        binding.btnShareLink.setOnClickListener(this)
        binding.btnShareFile.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // The sheet is dismissed before the listener runs, so the callback fires after dismissal
        // has begun.
        dismiss()

        if (v.id == R.id.btnShareLink) {
            listener.shareLink()
        } else {
            listener.shareFile()
        }
    }

    interface ShareCvListener {
        fun shareLink()
        fun shareFile()
    }
}
