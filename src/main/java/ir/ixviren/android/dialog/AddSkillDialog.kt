/*
 * Shows a titleless, full-width dialog with a text field for one skill and hands the entered text
 * to the caller. The view is inflated in onCreateView, the buttons are wired in onViewCreated, and
 * the window is sized once the activity is created.
 */
package ir.ixviren.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.databinding.DialogAddSkillBinding
import ir.ixviren.android.helper.CustomToast

/**
 * OK passes the trimmed skill to the listener and leaves closing the dialog to it. An empty skill
 * is refused with a message.
 */
class AddSkillDialog(val listener: OnListener) : DialogFragment() {

    /**
     * Set in onCreateView; any use before then throws.
     */
    private lateinit var binding: DialogAddSkillBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be removed before the window gets its content, so this runs
        // before the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogAddSkillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnOk.setOnClickListener {
            // Trimming means whitespace alone counts as empty; for example "  Java " is passed on
            // as "Java".
            val text = binding.edtSkill.text.toString().trim()
            if (text.isEmpty()) {
                CustomToast.show("مهارت را وارد کنید")
                return@setOnClickListener
            }
            listener.onClickOk(text)
        }
        // Cancel closes the dialog without calling the listener.
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the screen width and lets the height follow the content.
        dialog!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    interface OnListener {
        fun onClickOk(text: String)
    }
}
