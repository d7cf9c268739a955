/*
 * Shows a popup whose title and description come from the intent extras "title" and "description";
 * the close button finishes the activity.
 */
package ir.ixviren.android.page.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class DialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView, so this call must stay ahead
        // of it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Zero for both animation ids turns off the enter transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.activity_dialog)
        // The window takes the full screen width, and its height fits the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        findViewById<MyTextViewBold>(R.id.txtTitle).text = intent.getStringExtra("title")
        findViewById<MyText>(R.id.txtDescription).text = intent.getStringExtra("description")
        // LinkMovementMethod makes links in the description text tappable.
        findViewById<MyText>(R.id.txtDescription).movementMethod = LinkMovementMethod.getInstance()

        findViewById<ImageView>(R.id.btnClose).setOnClickListener {
            finish()
        }
    }

}
