/*
 * Shows a long toast near the bottom of the screen, with its view inflated from a custom layout.
 * It builds everything from App.context, so it can be called without an Activity.
 */
package ir.ixviren.android.helper

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import ir.ixviren.android.R

class CustomToast {
    companion object {
        fun show(message: String) {
            val view: View
            val toast = Toast(App.context)
            toast.duration = Toast.LENGTH_LONG
            val mInflater = LayoutInflater.from(App.context)
            view = mInflater.inflate(R.layout.custom_toast, null)
            val text: TextView
            toast.view = view
            // The offset of 120 is in pixels above the bottom edge, so the visible gap changes
            // with screen density.
            toast.setGravity(Gravity.BOTTOM, 0, 120)
            text = view.findViewById(R.id.message)
            text.text = message
            toast.show()
        }
    }
}
