/*
 * Full-width dialog that shows a list of SelectedFile images as swipeable pages, with a row of
 * circles marking the current one. The caller passes the host activity and the list through the
 * constructor. onCreateView removes the title bar and inflates the binding. onViewCreated hides
 * the single-image views, attaches a SlideShowImageAdapter and registers the dialog as page
 * listener. onActivityCreated then stretches the window to full width. onPageSelected moves the
 * circle indicator, and onClick dismisses the dialog for either of two button ids.
 */
package ir.ixviren.android.helper

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import ir.ixviren.android.R
import ir.ixviren.android.databinding.DialogShowImageBinding
import ir.ixviren.android.model.SelectedFile

/**
 * Both parameters have defaults so a no-argument constructor exists. An instance built that way
 * has no activity.
 */
class SlideShowImageDialog(
    private var activity: AppCompatActivity? = null,
    private var list: List<SelectedFile> = emptyList()
) : DialogFragment(), View.OnClickListener, ViewPager.OnPageChangeListener {
    private var showLinBottom = true
    private lateinit var binding: DialogShowImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's images: the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window = dialog!!.window!!
        // requestFeature has to happen before any content reaches the window, so it comes before
        // the layout is inflated and returned.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogShowImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            lin.visibility = View.GONE
            img.visibility = View.GONE
            slider.visibility = View.VISIBLE
            // activity!! throws if the dialog was created without an activity.
            slider.adapter = SlideShowImageAdapter(activity!!, list)
            // The indicator row is only made visible for two or more images. With zero images the
            // pager has no pages at all.
            if (list.size > 1) {
                linSliderCircle.visibility = View.VISIBLE
            }
            sliderCircle.setCircleCount(list.size)
            slider.addOnPageChangeListener(this@SlideShowImageDialog)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDelete -> {
                dismiss()
            }
            R.id.btnClose -> {
                dismiss()
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog's window exists. Width matches the parent and height wraps the
        // content.
        val window = dialog!!.window!!
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Positions start at zero but the indicator counts from one, so selecting position 2 fills
        // circle 3.
        binding.sliderCircle.setFillCircleNumber(position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    interface OnListener {
        fun onListener(selectedFile: SelectedFile)
    }
}
