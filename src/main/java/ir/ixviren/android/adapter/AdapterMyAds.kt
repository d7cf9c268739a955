/*
 * Lists the user's advertisements in two row kinds, chosen by each item's isAd value: 0 gets
 * SiteAdViewHolder and any other value gets AdViewHolder, though both inflate the same
 * rec_advertising layout. Binding fills the title, status, location, category and date, colors the
 * status by its id, shows the special and VIP markers, and sets each item's bookmark flag from a
 * bookmark id list read from DbHelper. A tap opens MyAdvertisementViewActivity for kind 0 and
 * MySiteAdViewActivity otherwise, passing the item's id and title.
 */
package ir.ixviren.android.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.my_site_ad_view.page.MySiteAdViewActivity
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.RecAdvertisingBinding
import ir.ixviren.android.helper.DbHelper

class AdapterMyAds(
    private val context: AppCompatActivity,
    private val list: List<Advertising>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val db = DbHelper()
    /**
     * Holds the value db.bookMarks returned when the adapter was built; this adapter never
     * reassigns it.
     */
    private var bookMarkList = db.bookMarks

    override fun getItemViewType(position: Int): Int {
        // isAd!! throws when isAd is null. The value becomes the view type that onCreateViewHolder
        // and onBindViewHolder compare with 0.
        return list[position].isAd!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        return if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.rec_advertising, parent, false)
            SiteAdViewHolder(view)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.rec_advertising, parent, false)
            AdViewHolder(
                view
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Kind 0 shows the full category path, the province row and the create_at date, and opens
        // MyAdvertisementViewActivity.
        if (holder.itemViewType == 0) {
            val binding = (holder as SiteAdViewHolder).binding
            binding.bookMark.visibility = View.GONE
            binding.txtTitle.text = list[position].title
            binding.txtStatus.text = list[position].status?.title

            // Without a workPlace, this text is replaced further down by the plain
            // province-and-city form.
            if (list[position].workPlace.isNullOrEmpty())
                binding.txtProvince.text =
                    "استان ${list[position].province?.name}، شهر ${list[position].province?.city?.name}"
            else binding.txtProvince.text =
                "استان ${list[position].province?.name}، شهر ${list[position].province?.city?.name}، محدوده ${
                    list[position].workPlace
                }"
            binding.txtProvince.isSelected = true

            // status!! throws when status is null. Ids not listed get the layout's original color.
            when (list[position].status!!.id) {
                // Status ids 11, 12 and 18 get orange, 13, 15 and 16 get redLight, and 14 gets
                // green. For example, status id 15 turns the text redLight.
                11, 12, 18 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange
                    )
                )
                13, 15, 16 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.redLight
                    )
                )
                14 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
                else -> binding.txtStatus.setTextColor(holder.defaultStatusColors)
            }

            // Only isSpecial equal to 1 shows the special marker. 0, null or any other value hides
            // it, which also clears the marker on a recycled row.
            if (list[position].isSpecial == 1) binding.special.visibility = View.VISIBLE
            else binding.special.visibility = View.GONE

            // Sets bookmark to 1 on the first id match and stops, and each earlier mismatch sets
            // it to 0. For example, bookmarks [5, 9] and id 9 give 0, then 1. With an empty
            // bookmark list the loop does not run, and bookmark keeps its old value.
            for (i in 0 until bookMarkList.size) {
                if (list[position].id == bookMarkList[i]) {
                    list[position].bookmark = 1
                    break
                } else {
                    list[position].bookmark = 0
                }
            }

            binding.txtJobCategory.text =
                list[position].category?.parent?.name + "، " + list[position].category?.name
            if (list[position].workPlace.isNullOrEmpty())
                binding.txtProvince.text =
                    list[position].province?.name + "، " + list[position].province?.city?.name
            binding.txtDate.text = list[position].create_at

            binding.linProvince.visibility = View.VISIBLE

            holder.itemView.rootView.setOnClickListener {
                val intent = Intent(context, MyAdvertisementViewActivity::class.java)
                intent.putExtra("id", list[position].id)
                intent.putExtra("title", list[position].title)
                context.startActivity(intent)
            }

            // A null vip, or an isVip other than 1, hides the VIP row, so a recycled row never
            // shows an earlier item's count.
            if (list[position].vip?.isVip == 1) {
                binding.linVip.visibility = View.VISIBLE
                binding.txtVipStatus.text = list[position].vip?.status
                binding.txtCount.text = list[position].vip?.count.toString() + " نفر"
            } else binding.linVip.visibility = View.GONE
        } else {
            // Other kinds show categoryName and timeFriendly instead of the category path and
            // create_at, and they hide linProvince.
            val binding = (holder as AdViewHolder).binding
            binding.bookMark.visibility = View.GONE
            binding.txtTitle.text = list[position].title
            binding.txtStatus.text = list[position].status?.title

            if (list[position].workPlace.isNullOrEmpty())
                binding.txtProvince.text =
                    "استان ${list[position].province?.name}، شهر ${
                        list[position].province?.city?.name
                    }"
            else binding.txtProvince.text =
                "استان ${list[position].province?.name}، شهر ${
                    list[position].province?.city?.name
                }، محدوده ${list[position].workPlace}"
            binding.txtProvince.isSelected = true

            // This uses the same status color mapping as kind 0. The else branch restores the
            // colors captured in defaultStatusColors.
            when (list[position].status!!.id) {
                11, 12, 18 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.orange
                    )
                )
                13, 15, 16 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.redLight
                    )
                )
                14 -> binding.txtStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.green
                    )
                )
                else -> binding.txtStatus.setTextColor(holder.defaultStatusColors)
            }

            if (list[position].isSpecial == 1) binding.special.visibility = View.VISIBLE
            else binding.special.visibility = View.GONE

            for (i in 0 until bookMarkList.size) {
                if (list[position].id == bookMarkList[i]) {
                    list[position].bookmark = 1
                    break
                } else {
                    list[position].bookmark = 0
                }
            }

            binding.txtJobCategory.text = list[position].categoryName
            binding.linProvince.visibility = View.GONE
            binding.txtDate.text = list[position].timeFriendly

            // Unlike kind 0, this tap opens MySiteAdViewActivity, with the same id and title
            // extras.
            binding.root.setOnClickListener {
                val intent = Intent(context, MySiteAdViewActivity::class.java)
                intent.putExtra("id", list[position].id)
                intent.putExtra("title", list[position].title)
                context.startActivity(intent)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecAdvertisingBinding = RecAdvertisingBinding.bind(itemView.rootView)
        /**
         * Read once when the holder is built, before any bind changes the color. It keeps the
         * layout's own colors, which the else branch of the status mapping restores on recycled
         * rows.
         */
        val defaultStatusColors = binding.txtStatus.textColors
    }

    class SiteAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecAdvertisingBinding = RecAdvertisingBinding.bind(itemView.rootView)
        /**
         * This is the same capture as in AdViewHolder, for rows of kind 0.
         */
        val defaultStatusColors = binding.txtStatus.textColors
    }
}
