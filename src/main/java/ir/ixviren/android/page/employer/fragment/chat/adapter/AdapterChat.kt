/*
 * Shows chat messages in a RecyclerView, one row layout per message, each holding a user block and
 * a support block. Binding shows one block and hides the other, depending on whether the sender
 * matches the session's userID. The holder makes links in both message texts clickable once, when
 * it is created.
 */
package ir.ixviren.android.page.employer.fragment.chat.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.api_model.MessageList
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.widget.MyText

class AdapterChat(private val list: List<MessageList>) :
    RecyclerView.Adapter<AdapterChat.ListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        ListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.rec_chat,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val itemView = holder.itemView

        // A null sender or any other id goes to the support side. With a stored userID of 12,
        // sender 12 shows the user block, while sender 7 or null shows the support block.
        if (list[position].senderID == null || list[position].senderID != SessionManager.getInstance()
                .getInt("userID")
        ) {
            // Both visibilities are set on every bind because holders are recycled. Otherwise a
            // row reused from the other side could show both blocks.
            itemView.findViewById<LinearLayout>(R.id.linUser).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.linSupport).visibility = View.VISIBLE

            itemView.findViewById<MyText>(R.id.txtMessageSupport).text = list[position].message
            itemView.findViewById<MyText>(R.id.txtTimeSupport).text = list[position].createAt
        } else {
            itemView.findViewById<LinearLayout>(R.id.linSupport).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.linUser).visibility = View.VISIBLE

            itemView.findViewById<MyText>(R.id.txtMessageUser).text = list[position].message
            itemView.findViewById<MyText>(R.id.txtTimeUser).text = list[position].createAt
        }
    }

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The movement method stays on the view across rebinds, so setting it once per holder is
         * enough to make links respond to taps.
         */
        init {
            itemView.findViewById<MyText>(R.id.txtMessageSupport).movementMethod =
                LinkMovementMethod.getInstance();
            itemView.findViewById<MyText>(R.id.txtMessageUser).movementMethod =
                LinkMovementMethod.getInstance();
        }

    }
}
