/*
 * Shows a bottom sheet with a camera button and a gallery button and reports the tap to an
 * ActionBottomSheetFragmentListener. onCreateView inflates the binding, and onViewCreated wires
 * both buttons to the fragment's own onClick. onActivityCreated makes the sheet's container
 * transparent. A tap always dismisses the sheet before the listener hears of it.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.databinding.ActionImageBottomSheetFragmentBinding

/**
 * Camera-or-gallery picker shown as a bottom sheet. The choice reaches the listener through the
 * constructor, so a sheet the system rebuilds without it closes.
 */
class ImageItemBottomSheetFragment(
    val listener: ActionBottomSheetFragmentListener? = null,
) : BottomSheetDialogFragment(),
    View.OnClickListener {

    private lateinit var binding : ActionImageBottomSheetFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater : LayoutInflater,
                              container : ViewGroup?,
                              savedInstanceState : Bundle?
    ) : View? {
        binding = ActionImageBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share this fragment as handler, so onClick must tell them apart by view id.
        binding.btnCamera.setOnClickListener(this)
        binding.btnGallery.setOnClickListener(this)
    }

    override fun onClick(v : View) {
        this.dismiss()

        // Only two buttons are wired, so any id other than btnCamera means the gallery button.
        if (v.id == R.id.btnCamera){
            listener?.selectCamera()
        }else{
            listener?.selectGallery()
        }
    }

    interface ActionBottomSheetFragmentListener{
        fun selectCamera()
        fun selectGallery()
    }

    override fun onActivityCreated(savedInstanceState : Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The inflated root's parent is the sheet container; clearing its colour lets only the
        // layout's own background show.
        val bottomSheet: View = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }
}
