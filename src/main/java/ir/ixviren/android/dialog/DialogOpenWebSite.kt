/*
 * Shows a titleless, full-width dialog with a title and two buttons; the open button reads the
 * stored support link and opens it in the app's web view screen. The title passed in is both shown
 * and sent on to that screen. Both buttons close the dialog.
 */
package ir.ixviren.android.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.databinding.DialogOpenWebSiteBinding
import ir.ixviren.android.helper.SessionManager

/**
 * Sends the user to the site, at the support link the server gave, for what the app doesn't show.
 */
class DialogOpenWebSite(val title: String = "") : DialogFragment() {

    /**
     * Set in onCreateView; any use before then throws.
     */
    private lateinit var binding: DialogOpenWebSiteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's title: the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature must be removed before the window gets its content, so this precedes
        // inflation.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogOpenWebSiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtTitle.text = title
        binding.btnOpenWebSite.setOnClickListener {
            val link = SessionManager.getInstance().getSupportLink()
            // With a null or empty link no screen opens, yet the dialog still closes below.
            if (!link.isNullOrEmpty()) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // The link and title go under the keys "url" and "title".
                intent.putExtra("url", link)
                intent.putExtra("title", title)
                startActivity(intent)
            }
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the screen width and lets the height follow the content.
        dialog!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }
}
