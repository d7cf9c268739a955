/*
 * Shows each Slider entry of the list as one pager page with its picture, loaded by Glide, and its
 * title. A tap on any page opens a SlideShowImageDialog built from every entry. instantiateItem
 * returns the inflated view itself, so isViewFromObject can match by identity, and destroyItem
 * removes that same view from the container.
 */
package ir.ixviren.android.activity.site_ad_view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import ir.ixviren.android.R
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.helper.SlideShowImageDialog
import ir.ixviren.android.model.SelectedFile

class SliderAdapter(
    private val context: AppCompatActivity,
    private val list: List<Slider>,
    val listener: SliderAdapter.OnClickListener
) : PagerAdapter() {
    interface OnClickListener {
        fun onClickSlider(link: String)
    }


    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false; the view is added to the container inside the
        // UI-thread block below.
        val slider = LayoutInflater.from(context).inflate(R.layout.slider, container, false)
        val image = slider.findViewById<ImageView>(R.id.img)
        val title = slider.findViewById<TextView>(R.id.txtTitle)
        // Activity.runOnUiThread runs the block at once when already on the UI thread, and
        // otherwise posts it to that thread.
        context.runOnUiThread {
            // The image field is preferred; picName is the fallback when image is null or empty.
            if (list[position].image.isNullOrEmpty()) {
                Glide.with(context).load(list[position].picName).into(image)
            } else {
                Glide.with(context).load(list[position].image).into(image)
            }
            title.text = list[position].title
            container.addView(slider)
        }

        slider.setOnClickListener {

            // Rebuilt on each tap from the whole list, not just the tapped page. Every entry needs
            // a non-null picName and id, or the !! throws.
            val slides: ArrayList<SelectedFile> = arrayListOf()
            for (i in list.indices) {
                slides.add(
                    SelectedFile(
                        list[i].picName!!,
                        SelectedFile.FINAL_STATUS,
                        list[i].id!!
                    )
                )
            }
            val imageFragment =
                SlideShowImageDialog(context, slides)
            imageFragment.show(context.supportFragmentManager, "")
        }
        // This view is the key object later passed to isViewFromObject and destroyItem.
        return slider
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        context.runOnUiThread {
            container.removeView(`object` as CardView)
        }


    }
}
