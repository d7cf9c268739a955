/*
 * Implements the confirm dialog callback with a handler that ignores every status it receives.
 */
package ir.ixviren.android.activity.edit_advertisement.page

import ir.ixviren.android.dialog.ConfirmMessageDialog

class EditAdvertisementHelpDialogListener: ConfirmMessageDialog.OnListener {
    override fun onListener(status: String) {
    }
}
