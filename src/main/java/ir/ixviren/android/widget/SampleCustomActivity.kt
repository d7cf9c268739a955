/*
 * Callers open it through start, which launches it for a result under RQ_IMAGE. On first creation
 * it opens the system content picker under RQ_PICK, copies the chosen stream into a new cache file
 * named with the current time, and finishes with the result. The picker opens only when
 * savedInstanceState is null, so a recreated activity does not open a second picker while the
 * first is pending.
 */
package ir.ixviren.android.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.databinding.ExtendedActivityBinding
import java.io.File
import java.io.FileOutputStream

/**
 * Lets the user pick an image and returns RESULT_OK with the "imgUri" extra, the file Uri (as a
 * string) of a copy in the cache folder. Picking nothing returns RESULT_CANCELED.
 */
class SampleCustomActivity : AppCompatActivity() {

    private lateinit var binding: ExtendedActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.extended_activity)
        if (savedInstanceState == null) {
            val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            pickIntent.type = "image/*"
            startActivityForResult(pickIntent, RQ_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored here.
        if (requestCode != RQ_PICK) return
        val picked = data?.data
        if (resultCode == RESULT_OK && picked != null) {
            val file = File(cacheDir, "picked_" + System.currentTimeMillis())
            // copied holds the byte count from copyTo, so it is null only when no input stream
            // could be opened; the code then falls through to RESULT_CANCELED.
            val copied = contentResolver.openInputStream(picked)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            }
            if (copied != null) {
                setResult(RESULT_OK, Intent().putExtra("imgUri", Uri.fromFile(file).toString()))
                finish()
                // Returning here keeps the cancel result below from replacing the OK result.
                return
            }
        }
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object {
        const val RQ_PICK = 203
        const val RQ_IMAGE = 204

        fun start(activity: Activity, aspectRatio: Int?) {
            activity.startActivityForResult(Intent(activity, SampleCustomActivity::class.java), RQ_IMAGE)
        }
    }
}
