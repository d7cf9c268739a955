/*
 * Reuses the confirm-message layout as a one-button notice that shows the given title and message.
 * The cancel button is hidden, and OK only dismisses. Views are bound in initView during
 * onViewCreated, and only then are the texts and listeners set.
 */
package ir.ixviren.android.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class NotificationDialog(val title: String?, val message: String?) : DialogFragment() {

    lateinit var txtTitle: MyTextViewBold
    lateinit var txtDescription: MyText
    lateinit var btnClose: MyText
    lateinit var btnOk: MyText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_confirm_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        txtTitle.text = title
        txtDescription.text = message
        // Makes any link spans in the message text respond to taps.
        txtDescription.movementMethod = LinkMovementMethod.getInstance()
        // Hidden, so its dismiss listener only takes effect if something makes the button visible
        // again.
        btnClose.visibility = View.GONE
        btnClose.setOnClickListener {
            dismiss()
        }
        btnOk.setOnClickListener {
            dismiss()
        }
    }

    /**
     * The layout is shared with the confirm dialog: txtMessage binds to txtDescription, and
     * btnCancel binds to btnClose.
     */
    private fun initView(view: View) {
        txtTitle = view.findViewById(R.id.txtTitle)
        txtDescription = view.findViewById(R.id.txtMessage)
        btnClose = view.findViewById(R.id.btnCancel)
        btnOk = view.findViewById(R.id.btnOk)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the dialog to full screen width, while its height wraps the content.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}
