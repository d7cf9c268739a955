/*
 * Supplies ViewPager pages, one for each SelectedFile. Each page is an inflated layout whose image
 * Glide fills, with a local uri taking priority over a url. instantiateItem adds the page to the
 * container and returns that same view as the page's key. That is why isViewFromObject compares by
 * identity, and destroyItem removes the view it was handed.
 */
package ir.ixviren.android.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import ir.ixviren.android.R
import ir.ixviren.android.model.SelectedFile

class SlideShowImageAdapter(
    private val context: AppCompatActivity,
    private val list: List<SelectedFile>
) : PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * The key object is the page view itself, so reference equality is the right match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        val img: ImageView = run {
            view = LayoutInflater.from(context).inflate(R.layout.zoom_slider, container, false)
            view.findViewById(R.id.img)
        }
        img.adjustViewBounds = false
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        // When called on the main thread, runOnUiThread runs the block at once, so the view is
        // already in the container when it is returned.
        context.runOnUiThread {
            if (list[position].uri != null) {
                Glide.with(context)
                    .load(list[position].uri)
                    .placeholder(R.drawable.ic_image).into(img)
            } else {
                Glide.with(context)
                    .load(list[position].url)
                    .placeholder(R.drawable.ic_image).into(img)
            }
            container.addView(view)

        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        context.runOnUiThread {
            // The cast requires the zoom_slider root to be a RelativeLayout. Any other root type
            // throws ClassCastException here.
            container.removeView(`object` as RelativeLayout)

        }
    }
}
