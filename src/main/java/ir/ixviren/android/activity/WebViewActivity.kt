/*
 * Shows one web page: onCreate binds the layout, puts the "title" extra in the toolbar, makes the
 * toolbar's back control finish the activity, and loads the "url" extra in a WebView with
 * JavaScript on.
 */
package ir.ixviren.android.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.databinding.ActivityWebViewBinding

/**
 * Shows the page at the "url" extra, with the "title" extra in the toolbar.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is first assigned here, so every later binding access must come
        // after this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.toolbar.txtTitleToolbar.text = intent.getStringExtra("title")
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        // With no "url" extra nothing is loaded and the WebView stays blank.
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }
}
