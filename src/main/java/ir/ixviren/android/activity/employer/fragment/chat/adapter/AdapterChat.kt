/*
 * Shows chat messages in a RecyclerView where each row inflates rec_chat, which holds both a user
 * bubble and a support bubble. onBindViewHolder compares each message's senderID with the userID
 * stored in SessionManager and shows only the matching bubble. setList replaces the whole list and
 * redraws every row.
 */
package ir.ixviren.android.activity.employer.fragment.chat.adapter

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.api_model.MessageList
import ir.ixviren.android.databinding.RecChatBinding
import ir.ixviren.android.helper.SessionManager

class AdapterChat(private var list: MutableList<MessageList>) : RecyclerView.Adapter<AdapterChat.ListViewHolder>() {

    class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = RecChatBinding.bind(itemView.rootView)
        init {
            // Link movement is set once per holder on both text views, so links stay tappable
            // whichever bubble a recycled row shows.
            binding.txtMessageSupport.movementMethod = LinkMovementMethod.getInstance()
            binding.txtMessageUser.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rec_chat, parent, false)
        return ListViewHolder(view)
    }

    fun setList(list: MutableList<MessageList>) {
        this.list = list
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val binding = holder.binding
        val senderID: Int? = list[position].senderID
        val userID: Int = SessionManager.getInstance().getInt("userID")
        // A null senderID never equals userID, so that message is drawn as support. For example,
        // with userID 5, a senderID of 5 shows the user bubble and a senderID of 7 shows the
        // support one.
        if (senderID == userID) {
            // Each branch sets both visibilities because a recycled row may still carry the other
            // side's state.
            binding.linSupport.visibility = View.GONE
            binding.linUser.visibility = View.VISIBLE
            binding.txtMessageUser.text = list[position].message
            binding.txtTimeUser.text = "${list[position].createAt} (${list[position].timeFriendly})"
        } else {
            binding.linUser.visibility = View.GONE
            binding.linSupport.visibility = View.VISIBLE
            binding.txtMessageSupport.text = list[position].message
            binding.txtTimeSupport.text = "${list[position].createAt} (${list[position].timeFriendly})"
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
