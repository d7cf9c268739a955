/*
 * Displays a title and description passed as intent extras in a window that spans the screen width
 * and wraps its content height, with a close button that finishes the activity.
 */
package ir.ixviren.android.activity.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.databinding.ActivityDialogBinding

class DialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView adds the content, so this call
        // comes ahead of the binding.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Passing zero for both animation resources suppresses the opening transition.
        overridePendingTransition(0, 0)

        val activity = this
        with(DataBindingUtil.setContentView<ActivityDialogBinding>(this, R.layout.activity_dialog)) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // A missing extra yields null, which the TextView shows as empty text.
            txtTitle.text = intent.getStringExtra("title")
            txtDescription.text = intent.getStringExtra("description")
            // Lets link spans in the description text respond to taps.
            txtDescription.movementMethod = LinkMovementMethod.getInstance()
            btnClose.setOnClickListener {
                activity.finish()
            }
        }
    }
}
