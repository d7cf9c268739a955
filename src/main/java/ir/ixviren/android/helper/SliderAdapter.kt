/*
 * RecyclerView adapter for a ViewPager2 slider of Slider items. Each bind loads the item's image
 * and title. A tap opens AdvertisingViewActivity when the item has an advertisement_id, and
 * otherwise passes its link to the listener. Binding the last item posts the adapter itself as a
 * Runnable to the pager. run() then appends the list to itself and refreshes, which adds more
 * pages ahead of the user.
 */
package ir.ixviren.android.helper

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import ir.ixviren.android.R
import ir.ixviren.android.activity.advertisement_view.page.AdvertisingViewActivity
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.databinding.SliderBinding

class SliderAdapter(
    private val context: AppCompatActivity,
    private val viewPager: ViewPager2,
    private var list: ArrayList<Slider>,
    val listener: OnClickListener?
) :
    RecyclerView.Adapter<SliderAdapter.ListViewHolder>(), Runnable {
    /**
     * Captured once at construction. run() uses it as the length of the first block, while
     * getItemCount follows the grown list.
     */
    val count: Int = list.size
    private var loopCount: Long = 1L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.slider, parent, false)
        return ListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        context.runOnUiThread {
            // image wins when it is non-null and non-empty. Otherwise picName is loaded.
            if (list[position].image != null && list[position].image!!.isNotEmpty())
                Glide.with(context)
                    .load(list[position].image)
                    .into(holder.binding.img)
            else
                Glide.with(context)
                    .load(list[position].picName)
                    .into(holder.binding.img)
            holder.binding.txtTitle.text = list[position].title

        }
        holder.binding.root.setOnClickListener {
            // When listener is null, taps do nothing, even on advertisement items that would not
            // use the listener.
            if (listener != null) {
                if (list[position].advertisement_id != null) {
                    val intent = Intent(context, AdvertisingViewActivity::class.java)
                    intent.putExtra("id", list[position].advertisement_id)
                    intent.putExtra("title", list[position].title)
                    context.startActivity(intent)
                } else {
                    if (list[position].link != null)
                        listener.onClickSlider(list[position].link!!)
                }
            }
        }
        // Posting defers run(), so the list is not changed and notified while RecyclerView is
        // still binding.
        if (position == list.size - 1) {
            viewPager.post(this)
        }
    }

    // Appends the list to itself so the slider keeps going
    override fun run() {
        // Trace with 4 items: the first run goes 4→8 and the second 8→16. The third sees loopCount
        // 3, removes the first 4 items and doubles the remaining 12 to 24. ArrayList.addAll copies
        // its argument to an array first, so adding the list to itself simply doubles it.
        if (loopCount == 3L) {
            for (i in 0 until count) {
                list.removeAt(0)
            }
        }
        list.addAll(list)
        loopCount++
        notifyDataSetChanged()
    }


    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws if the slider layout is not a data-binding layout.
         */
        val binding: SliderBinding = DataBindingUtil.bind(itemView.rootView)!!

    }

    interface OnClickListener {
        fun onClickSlider(link: String)
    }
}
