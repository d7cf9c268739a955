/*
 * Shows a full-screen slide show of slides read from the local database in a ViewPager, with a
 * circle indicator that follows the current page. The page-change listener keeps the indicator and
 * the Next/OK buttons in step with the pager. Both OK and Close open SelectUserTypeActivity and
 * finish this screen.
 */
package ir.ixviren.android.activity.slide_show

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import ir.ixviren.android.R
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.databinding.ActivitySlideShowBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SlideShowAdapter

class SlideShowActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySlideShowBinding
    private val db = DbHelper()
    /**
     * The slide list is read when the activity object is built, before onCreate runs; its size
     * sets the indicator's circle count and marks the last page below.
     */
    private val list = db.getSlider()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before the content view is set below, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_slide_show)

        binding.slider.adapter = SlideShowAdapter(this, list)
        binding.indector.setCircleCount(list.size)
        // The indicator counts from 1, so page 0 fills circle 1, matching position + 1 in
        // onPageSelected.
        binding.indector.fillCircleNumber = 1

        binding.btnNext.setOnClickListener {
            // Moves one page ahead; ViewPager clamps an index past the last page, and this button
            // is hidden on the last page anyway.
            binding.slider.currentItem = binding.slider.currentItem + 1
        }

        binding.btnOk.setOnClickListener {
            startActivity(Intent(this, SelectUserTypeActivity::class.java))
            finish()
        }

        binding.btnClose.setOnClickListener {
            startActivity(Intent(this, SelectUserTypeActivity::class.java))
            finish()
        }

        binding.slider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                binding.indector.fillCircleNumber = position + 1
                // On the last page (for 3 slides, position 2) Next is swapped for OK, and any
                // other position brings Next back; with an empty list, size - 1 is -1 and never
                // matches.
                if (position == list.size - 1) {
                    binding.btnNext.visibility = View.GONE
                    binding.btnOk.visibility = View.VISIBLE
                } else {
                    binding.btnNext.visibility = View.VISIBLE
                    binding.btnOk.visibility = View.GONE
                }
            }
        })
    }

}
