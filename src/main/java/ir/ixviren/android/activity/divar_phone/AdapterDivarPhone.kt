/*
 * Feeds a RecyclerView with Advertising rows, showing each title and opening WebViewActivity on
 * the row's link when tapped. The caller owns list: it appends later pages to it and notifies this
 * adapter itself.
 */
package ir.ixviren.android.activity.divar_phone

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.RecDivarPhoneBinding

class AdapterDivarPhone(
    val context: AppCompatActivity,
    val list: ArrayList<Advertising>,
    var hasNextPage: Boolean
) : RecyclerView.Adapter<AdapterDivarPhone.ListViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.rec_divar_phone, viewGroup, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        holder.binding.title.text = list[position].title

        // position is captured when the row is bound, so a tap reads whatever item sits at that
        // index in list at the time of the tap.
        holder.binding.recItem.setOnClickListener {
            val webView = Intent(context, WebViewActivity::class.java)
            webView.putExtra("url", list[position].link)
            webView.putExtra("title", "http://" + list[position].link)
            context.startActivity(webView)
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds the row layout once per holder so that onBindViewHolder can reach its views
         * directly.
         */
        val binding = RecDivarPhoneBinding.bind(itemView.rootView)
    }
}
