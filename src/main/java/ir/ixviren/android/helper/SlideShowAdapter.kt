/*
 * A ViewPager adapter that builds each page's ImageView when the pager asks for it, loads the
 * address into it with Glide and removes it when the page is destroyed. The view itself is the
 * page's key.
 */
package ir.ixviren.android.helper

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * One page per slide image address, shown whole in a full-size ImageView.
 */
class SlideShowAdapter(
    private val context: AppCompatActivity,
    private val list: List<String>
) : PagerAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the view as the key, so an identity check is enough.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val img = ImageView(context)
        img.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        // Glide.with(activity) ties the request to the activity's lifecycle.
        Glide.with(context).load(list[position]).into(img)
        container.addView(img)
        return img
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
