/*
 * Fills a list of contact entries, each a CallItem with a title, a type string and a value, and
 * makes each row a tap target for the matching action. onBindViewHolder runs two separate switches
 * on the type. The first styles and fills the value text. The second picks the icon and its tint
 * and sets a click listener whose intent dials, texts, opens a chat link, opens the in-app web
 * view or composes an email. The adapter only reads the list passed in and never changes it.
 */
package ir.ixviren.android.adapter

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.databinding.RecCallInfoBinding
import ir.ixviren.android.model.CallItem

/**
 * Holds the activity used for colors, drawables and starting activities, and the list that rows
 * are read from by position.
 */
class AdapterCallInfo(val context: AppCompatActivity, val list: ArrayList<CallItem>) :
    RecyclerView.Adapter<AdapterCallInfo.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.rec_call_info,
                parent,
                false
            )
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            txtTitle.text = item.title

            // Every branch sets text, color, background and padding, because holders are recycled
            // and a row last bound as a website would otherwise keep its red background and
            // padding.
            when (list[position].type) {
                "telegram" -> {
                    // Telegram values are stored without the at sign, which is added only for
                    // display; the click handler below puts the bare value in the link.
                    txtValue.text = "@${list[position].value}"
                    txtValue.setTextColor(ContextCompat.getColor(context, R.color.text))
                    txtValue.background = null
                    txtValue.setPadding(0, 0, 0, 0)
                }
                "website" -> {
                    // Website rows show a fixed label instead of the address; the address itself
                    // is used only when the row is tapped.
                    txtValue.text = "باز کردن لینک"
                    // setPadding takes pixels, so this is 8 px on the left and right, not scaled
                    // by screen density.
                    txtValue.setPadding(8, 0, 8, 0)
                    txtValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                    txtValue.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_border_red_full)
                }
                else -> {
                    txtValue.setPadding(0, 0, 0, 0)
                    txtValue.setTextColor(ContextCompat.getColor(context, R.color.text))
                    txtValue.background = null
                    txtValue.text = list[position].value
                }
            }

            // Chooses the icon, the tint and the tap action; "website" and "telegram" are handled
            // here as well as in the text switch above.
            when (item.type) {
                "mobile" -> {
                    icon.setImageResource(R.drawable.ic_phone)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
                    root.setOnClickListener {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. Building the tel URI from parts uses the value as the
                        // scheme-specific part as it stands.
                        val intent =
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts("tel", item.value, null)
                            )
                        // Any exception, such as no app being able to handle the intent, is
                        // swallowed, so the tap does nothing instead of crashing.
                        try {
                            context.startActivity(intent)
                        } catch (_: Exception) {
                        }
                    }
                }
                "phone" -> {
                    icon.setImageResource(R.drawable.ic_call)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.redLight))
                    root.setOnClickListener {
                        val intent =
                            Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts("tel", item.value, null)
                            )
                        try {
                            context.startActivity(intent)
                        } catch (_: Exception) {
                        }
                    }
                }
                "sms" -> {
                    icon.setImageResource(R.drawable.ic_sms)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.yellowLight))
                    root.setOnClickListener {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        // ACTION_SENDTO with an smsto: URI targets messaging apps with the
                        // recipient already set.
                        intent.data = Uri.parse("smsto:${item.value}")
                        try {
                            context.startActivity(intent)
                        } catch (_: Exception) {
                        }
                    }
                }
                "whatsapp" -> {
                    icon.setImageResource(R.drawable.ic_whatsapp)
                    // Clearing the filter keeps the icon's own colors instead of a single tint.
                    icon.setColorFilter(null)
                    root.setOnClickListener {
                        val url = "https://wa.me/+98${item.value.substring(1)}"
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        try {
                            context.startActivity(intent)
                        } catch (_: java.lang.Exception) {
                        }
                    }
                }
                "website" -> {
                    icon.setImageResource(R.drawable.ic_web_site)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.yellowLight))
                    root.setOnClickListener {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", item.value)
                        intent.putExtra("title", "http://${item.value}")
                        context.startActivity(intent)
                    }
                }
                "email" -> {
                    icon.setImageResource(R.drawable.ic_email)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.email))
                    root.setOnClickListener {
                        composeEmail(item.value)
                    }
                }
                "telegram" -> {
                    icon.setImageResource(R.drawable.ic_telegram)
                    icon.setColorFilter(ContextCompat.getColor(context, R.color.telegram))
                    root.setOnClickListener {
                        val appIntent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://telegram.me/${item.value}")
                            )
                        try {
                            context.startActivity(appIntent)
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an ACTION_SEND intent that carries the address in EXTRA_EMAIL as a one-element array,
     * limited by setPackage to a single mail app.
     */
    private fun composeEmail(addresses: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(addresses))
        intent.setPackage("com.google.android.gm")
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * At creation the inflated view is not yet attached to a parent, so its rootView is the
         * row view itself, and that row view is what the binding wraps.
         */
        val binding = RecCallInfoBinding.bind(itemView.rootView)
    }
}
