/*
 * Shows a paged RecyclerView list that mixes job advertisements with site ad banners, and picks
 * each row's layout from the item's isAd value. A regular row shows the details, the special and
 * unvisited markers and a bookmark toggle, and a tap on it opens the detail screen. A banner row
 * loads a thumbnail and opens the site ad screen. Bookmark state is kept both on the items and in
 * a local database. A tap flips the item at once, then the server call either stores the confirmed
 * state or flips the item back. Binding the last row while hasNextPage is true asks the listener
 * for more, and the new page arrives through setNextPage.
 */
package ir.ixviren.android.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ir.ixviren.android.R
import ir.ixviren.android.activity.advertisement_view.page.AdvertisingViewActivity
import ir.ixviren.android.activity.site_ad_view.page.SiteAdActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.RecAdvertisingBinding
import ir.ixviren.android.databinding.RecSiteAdvertisingBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdapterAdvertising(
    private val context: AppCompatActivity, var list: ArrayList<Advertising>,
    var hasNextPage: Boolean, var listener: OnClickListener, var hasVip: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val db = DbHelper()
    /**
     * Bookmarked ids read from the local database when the adapter is built, and reloaded by
     * updateBookMark and after each confirmed bookmark call.
     */
    private var bookMarkList: List<Int?> = db.getBookMarks();

    /**
     * When true, unread items (isVisited == 0) show the visited marker. Otherwise the marker stays
     * gone.
     */
    var showNewResult = false
    /**
     * Position of the row whose bookmark was just tapped, so that its next bind plays the
     * animation. -1 means no such row.
     */
    private var lastPosition = -1

    /**
     * The item's isAd value is also the view type: 1 selects the site ad layout and 0 the regular
     * one.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].isAd!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.rec_site_advertising, parent, false)
            SiteAdViewHolder(view, context)
        } else {
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.rec_advertising, parent, false)
            ListViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val binding = (holder as ListViewHolder).binding

            binding.txtTitle.text = list[position].title
            binding.txtJobCategory.text =
                list[position].category?.parent?.name + "، " + list[position].category?.name
            // The work area is added to the location text only when workPlace is non-empty.
            if (list[position].workPlace.isNullOrEmpty()) {
                binding.txtProvince.text =
                    "استان " + list[position].province?.name + "، شهر " + list[position].province?.city?.name
            } else {
                binding.txtProvince.text =
                    "استان " + list[position].province?.name + "،شهر " + list[position].province?.city?.name + "، محدوده " + list[position].workPlace
            }
            binding.txtDate.text = list[position].create_at

            // The special marker uses INVISIBLE and keeps its space, while the visited marker
            // below uses GONE and gives its space up.
            if (list[position].isSpecial != null && list[position].isSpecial == 1) {
                binding.special.visibility = View.VISIBLE
            } else {
                binding.special.visibility = View.INVISIBLE
            }
            if (list[position].isVisited != null && list[position].isVisited == 0 && this.showNewResult) {
                binding.visited.visibility = View.VISIBLE
            } else {
                binding.visited.visibility = View.GONE
            }
            // A bookmarked row normally jumps straight to frame 100, the end state. Only the row
            // just tapped replays the animation from frame 0, and lastPosition is then reset so
            // that later rebinds do not animate again.
            if (list[position].bookmark == 1) {
                if (lastPosition == position) {
                    binding.bookMark.frame = 0
                    binding.bookMark.playAnimation()
                    lastPosition = -1
                } else {
                    binding.bookMark.cancelAnimation()
                    binding.bookMark.frame = 100
                }
            } else {
                binding.bookMark.frame = 0
            }


            // The flag is flipped and the row redrawn before the server replies, and bookmark()
            // later confirms the change or reverts it.
            binding.bookMark.setOnClickListener {
                if (list[position].bookmark == 1) {
                    list[position].bookmark = 0
                } else {
                    list[position].bookmark = 1
                }
                bookmark(list[position].id!!, position)
                lastPosition = position
                notifyItemChanged(position)
            }

            // An unread item is marked as visited before the detail screen opens, and its id,
            // title and position are passed along.
            holder.itemView.rootView.setOnClickListener {
                if (list[position].isVisited != null && list[position].isVisited == 0)
                    list[position].isVisited = 1
                val intent = Intent(context, AdvertisingViewActivity::class.java)
                intent.putExtra("id", list[position].id as Serializable?)
                intent.putExtra("title", list[position].title)
                intent.putExtra("position", position)
                context.startActivity(intent)
            }

            // Binding the last row while more pages exist shows the loader and requests the next
            // page. For example, with 20 items, binding position 19 triggers the request.
            if (position == list.size - 1 && hasNextPage) {
                binding.loader.visibility = View.VISIBLE
                listener.getNextPage()
            } else {
                binding.loader.visibility = View.GONE
            }
        } else {
            val binding = (holder as SiteAdViewHolder).binding

            // Only the first image's thumbnail is shown.
            Glide.with(context).load(list[position].images!![0].thumbnail)
                .into(binding.img)

            binding.root.setOnClickListener {

                val intent = Intent(context, SiteAdActivity::class.java)
                intent.putExtra("id", list[position].id as Serializable?)
                intent.putExtra("title", list[position].title)
                context.startActivity(intent)
            }
        }
    }

    /**
     * Resyncs every item's bookmark flag with the local database. All flags are cleared first,
     * then set to 1 for ids found among the stored bookmarks.
     */
    fun updateBookMark() {
        for (i in list.indices) {
            list[i].bookmark = 0
        }
        bookMarkList = db.getBookMarks()
        for (i in list.indices) {
            if (bookMarkList.contains(list[i].id)) {
                list[i].bookmark = 1
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: RecAdvertisingBinding = RecAdvertisingBinding.bind(itemView.rootView)

        init {
            binding.txtProvince.isSelected = true
        }

    }


    class SiteAdViewHolder(itemView: View, context: AppCompatActivity) :
        RecyclerView.ViewHolder(itemView) {
        val binding: RecSiteAdvertisingBinding = RecSiteAdvertisingBinding.bind(itemView.rootView)

        init {
            // Each banner row is as tall as half the device width.
            binding.root.layoutParams.height = App.getDeviceWidth(context) / 2
        }
    }

    /**
     * getNextPage is called when the last row is bound. onClickBookmark is called only after the
     * server confirms that a bookmark was removed.
     */
    interface OnClickListener {
        fun getNextPage()
        fun onClickBookmark(position: Int)
    }

    /**
     * Appends a loaded page, takes over its hasNextPage flag and redraws the whole list.
     */
    fun setNextPage(data: AdvertisingIndex) {
        hasNextPage = data.hasNextPage!!
        list.addAll(data.data!!)
        notifyDataSetChanged()
    }

    /**
     * Runs after the item's flag has already been flipped. On an HTTP error, a non-success status
     * or a network failure, it restores the flag with 1 - bookmark (1 becomes 0, 0 becomes 1) and
     * redraws the row.
     */
    fun bookmark(
        id: Int,
        position: Int
    ) {

        ApiClient.getClient().bookmark(id).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    val data = response.body()!!.data!!
                    if (!data.status.equals("success")) {
                        CustomToast.show("مجدد تلاش کنید.")
                        list[position].bookmark = 1 - list[position].bookmark
                        notifyItemChanged(position)
                    } else {
                        val data_ = response.body()!!.data!!

                        // v == 1 means the server now holds the bookmark. Any other value,
                        // including null, removes the id from the local database.
                        if (data_.v == 1) {
                            db.insertBookMark(id)
                            CustomToast.show("آگهی نشان شد.")
                        } else {
                            db.removeBookMark(id)
                            CustomToast.show("نشان آگهی حذف شد.")
                        }

                        // When the server's v differs from the local flag, the server's value
                        // replaces it so that the row shows the confirmed state.
                        if (response.body()!!.data!!.v != null) {
                            if (list[position].bookmark != response.body()!!.data!!.v) {
                                list[position].bookmark = response.body()!!.data!!.v!!
                                notifyItemChanged(position)
                            }
                        }
                        // The cached ids are reloaded to match the database row just inserted or
                        // removed.
                        bookMarkList = db.getBookMarks()
                        // The host is told of a removed bookmark last, as it may drop the row.
                        if (data_.v != 1) listener.onClickBookmark(position)
                    }
                } else {
                    CustomToast.show("مجدد تلاش کنید.")
                    list[position].bookmark = 1 - list[position].bookmark
                    notifyItemChanged(position)
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                CustomToast.show("مجدد تلاش کنید.")
                list[position].bookmark = 1 - list[position].bookmark
                notifyItemChanged(position)
            }
        })


    }
}
