/*
 * Shows a titleless, full-width dialog with a title, a message and OK and cancel buttons, and
 * reports the choice to an optional listener. The binding is created in onCreateView, filled and
 * wired in onViewCreated, and dropped in onDestroyView. The cancel button can be hidden at any
 * point through a flag that survives until the view is built.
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
import ir.ixviren.android.databinding.DialogConfirmMessageBinding

/**
 * OK reports "ok" and then onClickOk; cancel reports "cancel". Both close the dialog first.
 */
class ConfirmMessageDialog(val title: String = "", val message: String = "", val listener: OnListener? = null) : DialogFragment() {

    private var binding: DialogConfirmMessageBinding? = null

    /**
     * Holds the choice from invisibleBtn when it runs before the view exists, so onViewCreated can
     * still hide the button.
     */
    private var showCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the dialog closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be removed before the window gets its content, so this precedes
        // inflation.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogConfirmMessageBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.txtTitle.text = title
        binding!!.txtMessage.text = message
        // Applies a hide requested before the view existed.
        if (!showCancel) binding!!.btnCancel.visibility = View.GONE
        binding!!.btnOk.setOnClickListener {
            dismiss()
            listener?.onListener("ok")
            listener?.onClickOk()
        }
        binding!!.btnCancel.setOnClickListener {
            dismiss()
            listener?.onListener("cancel")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the screen width and lets the height follow the content.
        dialog!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding after the view is gone leaves invisibleBtn to set only the flag.
        binding = null
    }

    /**
     * Works before or after the view exists: the flag covers the first case and the safe call the
     * second.
     */
    fun invisibleBtn() {
        showCancel = false
        binding?.btnCancel?.visibility = View.GONE
    }

    interface OnListener {
        /**
         * Empty defaults let a listener override only the callback it needs.
         */
        fun onListener(status: String) {}
        fun onClickOk() {}
    }
}
