package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import ir.ixviren.android.dialog.ConfirmMessageDialog

/**
 * It holds no state, so one instance can serve any dialog.
 */
internal class HelpDialogListener : ConfirmMessageDialog.OnListener {
    override fun onListener(status: String) {
        // The help dialog is informational; no action is taken on its result
    }

}
