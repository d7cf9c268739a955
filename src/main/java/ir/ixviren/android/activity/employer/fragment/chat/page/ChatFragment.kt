/*
 * Runs the support chat screen, which has a bottom-anchored message list, a text box with a send
 * button, and a polling loop that reloads messages. onViewCreated creates the ChatModel and wires
 * the listeners, and startRequest then polls getMessage every ten seconds while sendRequest is
 * true. Sending locks the input, and a successful send triggers a reload. Each loaded list unlocks
 * the input, clears the box unless typing is set, and refreshes the adapter. sendRequest is shared
 * with the polling thread, and both onDestroy and a blocked result clear it.
 */
package ir.ixviren.android.activity.employer.fragment.chat.page

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.chat.adapter.AdapterChat
import ir.ixviren.android.activity.employer.fragment.chat.mvp.ChatModel
import ir.ixviren.android.activity.employer.fragment.chat.mvp.ChatView
import ir.ixviren.android.activity.faq.page.FaqActivity
import ir.ixviren.android.api_model.MessageList
import ir.ixviren.android.databinding.FragmentChatBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager

/**
 * Android recreates fragments through the no-arg constructor, which leaves chatActivity null.
 * Steps guarded by chatActivity are then skipped; message lists fall back to the host activity.
 */
class ChatFragment : Fragment, View.OnClickListener, TextWatcher, ChatView {

    private var chatAdapter : AdapterChat?=null
    private var presenter : ChatModel?=null
    /**
     * True while the box holds text that should be kept; getMessageSuccess clears the box only
     * when this is false.
     */
    private var typing = false
    private lateinit var binding : FragmentChatBinding
    private var chatActivity : AppCompatActivity?= null
    @Volatile
    var sendRequest = true

    constructor(chatActivity : AppCompatActivity) : super() {
        this.chatActivity = chatActivity
    }

    constructor() : super()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChatBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendRequest = true
        presenter = ChatModel(this)
        binding.toolbar?.apply {

            // With the no-arg constructor chatActivity is null, so the title text is set to null.
            txtTitleToolbar.text = chatActivity?.resources?.getString(R.string.support)
        }

        val layoutManager = LinearLayoutManager(chatActivity)
        // reverseLayout places item 0 at the bottom, next to the input box.
        layoutManager.reverseLayout = true
        binding.apply {
            recyclerView.layoutManager = layoutManager
            btnSend.isEnabled = false
            toolbar?.btnFaq?.visibility = View.VISIBLE
            btnSend.setOnClickListener(this@ChatFragment)
            toolbar?.btnFaq?.setOnClickListener(this@ChatFragment)
            edtGetMessage.addTextChangedListener(this@ChatFragment)
        }
    }

    fun startRequest() {
        sendRequest = true
        // The flag is checked once per cycle, between a ten-second sleep and the next request, so
        // a stop takes effect within one sleep.
        Thread(Runnable {
            while (sendRequest) {
                presenter?.getMessage()
                Thread.sleep(10_000)
            }
        }).start()
        // The hint dialog shows only when the stored value is exactly false. The flag is saved as
        // true first, so the next call skips the dialog unless the stored value changes.
        val faqHelperShown = SessionManager.getInstance().getBoolean("show_faq_helper")
        if (faqHelperShown == false){
            SessionManager.getInstance().putExtra("show_faq_helper" , true)
            val dialog =
                ConfirmMessageDialog(
                    "سوالات متداول",
                    "خواهشمندیم پیش از مطرح کردن هر گونه سوال یا مشکلی، سوالات متداول در بالای صفحه را ملاحظه بفرمایید.",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {

                        }

                    })
            dialog.invisibleBtn()
            chatActivity?.apply {
                // With no chatActivity, or with a null fragment manager, nothing is shown,
                // although the flag has already been saved.
                dialog.show(this.supportFragmentManager ?: return, "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendRequest = false
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnFaq -> {
                startActivity(Intent(chatActivity , FaqActivity::class.java))
            }
            R.id.btnSend -> {
                // Clearing typing lets the reload that follows a successful send empty the box.
                typing = false
                binding.btnSend.visibility = View.GONE
                binding.loaderSend.visibility = View.VISIBLE
                // Input stays locked until getMessageSuccess or sendMessageError re-enables it.
                binding.edtGetMessage.isEnabled = false
                presenter?.sendMessage(binding.edtGetMessage.text.toString())
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        val size = s.toString().length
        if (size > 0){
            chatActivity?.apply {
                // Tinting needs a Context, so it is skipped when chatActivity is null, while the
                // enabled state and rotation still change.
                binding.btnSend.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent))
            }
            binding.btnSend.isEnabled = true
            binding.btnSend.rotation = -30f
            typing = true
        }else{
            typing = false
            chatActivity?.apply {
                binding.btnSend.setColorFilter(ContextCompat.getColor(this, R.color.text))
            }
            binding.btnSend.isEnabled = false
            binding.btnSend.rotation = 0f
        }
    }

    override fun sendMessageSuccess() {
        // Reloads at once instead of waiting for the next poll; the input unlocks when that reload
        // arrives.
        presenter?.getMessage()
    }

    override fun sendMessageError() {
        // The unsent text stays in the box; typing keeps the next poll from clearing it.
        typing = true
        binding.loaderSend.visibility = View.GONE
        binding.btnSend.visibility = View.VISIBLE
        binding.edtGetMessage.isEnabled = true
        CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
    }

    override fun getMessageSuccess(list: MutableList<MessageList>) {
        (chatActivity ?: activity)?.apply {
            runOnUiThread {
                binding.linEditText.visibility = View.VISIBLE
                binding.loaderMain.visibility = View.GONE
                binding.edtGetMessage.isEnabled = true
                // typing is true, for example, after a failed send or while the user is drafting
                // when a poll returns.
                if (!typing){
                    binding.edtGetMessage.setText("")
                    (chatActivity ?: activity)?.apply {
                        binding.btnSend.setColorFilter(ContextCompat.getColor(this, R.color.text))
                    }
                    binding.btnSend.isEnabled = false
                    binding.btnSend.rotation = 0f
                }
                binding.loaderSend.visibility = View.GONE
                binding.btnSend.visibility = View.VISIBLE
                // The first list creates and attaches the adapter; later lists go through setList.
                if (chatAdapter == null){
                    chatAdapter = AdapterChat(list)
                    binding.recyclerView.adapter = chatAdapter
                }else{
                    chatAdapter?.setList(list)
                }
            }
        }
    }

    override fun blockedUser() {
        binding.loaderMain.visibility = View.GONE
        binding.linEditText.visibility = View.GONE
        binding.txtBlock.visibility = View.VISIBLE
        // Detaching the adapter clears the shown messages, and clearing sendRequest ends polling
        // at the loop's next check.
        binding.recyclerView.adapter = null
        sendRequest = false
    }
}
