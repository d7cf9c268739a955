/*
 * Shows a full-screen pager of slides taken from DbHelper.slider, with a circle indicator that
 * follows the current page. Next moves one page forward. On the last page Next is swapped for Ok.
 * Ok and Close both open SelectUserTypeActivity and finish this screen.
 */
package ir.ixviren.android.page.slide_show

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import ir.ixviren.android.R
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SlideShowAdapter
import ir.ixviren.android.page.select_user_type.SelectUserTypeActivity

import kotlinx.android.synthetic.main.activity_slide_show.*

class SlideShowActivity : AppCompatActivity() {
    private val db = DbHelper()
    // This reads db, so db must be declared above it to be initialised first.
    private val list = db.slider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title feature is dropped before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_slide_show)

        slider.adapter = SlideShowAdapter(this, list)
        indector.setCircleCount(list.size)
        // The indicator counts from 1 while pages count from 0, so page 0 fills circle 1.
        indector.setFillCircleNumber(1)

        btnNext.setOnClickListener{
            // Next is hidden on the last page, so this step never runs past the final slide.
            slider.currentItem = slider.currentItem + 1
        }

        btnOk.setOnClickListener{
            startActivity(Intent(this ,  SelectUserTypeActivity::class.java))
            // Finishing keeps Back from returning to the slides.
            finish()
        }

        btnClose.setOnClickListener{
            startActivity(Intent(this ,  SelectUserTypeActivity::class.java))
            finish()
        }

        slider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                indector.setFillCircleNumber(position + 1)
                // With 3 slides, position 2 fills circle 3, hides Next and shows Ok. Moving back
                // to position 1 restores Next.
                if (position == list.size - 1) {
                    btnNext.visibility = View.GONE
                    btnOk.visibility = View.VISIBLE
                }else {
                    btnNext.visibility = View.VISIBLE
                    btnOk.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
