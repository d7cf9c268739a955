/*
 * Shows a support chat screen with a message list, a text box, a send button and a shortcut to the
 * FAQ page. Once startRequest runs, a background thread asks ChatModel for messages every ten
 * seconds. Each successful fetch replaces the list adapter on the UI thread. Sending locks the
 * input and swaps the button for a progress bar. On success the next fetch restores the input; on
 * error sendMessageError restores it at once. The typing flag decides whether a fetch may clear
 * the text box.
 */
package ir.ixviren.android.page.employer.fragment.chat.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import ir.ixviren.android.R
import ir.ixviren.android.api_model.MessageList
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.page.employer.fragment.chat.adapter.AdapterChat
import ir.ixviren.android.page.employer.fragment.chat.mvp.ChatModel
import ir.ixviren.android.page.employer.fragment.chat.mvp.ChatView
import ir.ixviren.android.page.faq.page.FaqActivity
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyTextViewBold

/**
 * Views, dialogs and colors all read activity, which the first constructor or onAttach sets.
 */
class ChatFragment : Fragment, View.OnClickListener, TextWatcher, ChatView {
    /**
     * Loop flag for the poll thread. onViewCreated and startRequest set it true, onDestroy sets it
     * false, and the thread reads it before each fetch.
     */
    var sendRequest: Boolean = true
    private var activity: AppCompatActivity? = null
    private var presenter: ChatModel? = null
    /**
     * True while the box holds text that a fetched list must not wipe. afterTextChanged, onClick
     * and sendMessageError set it.
     */
    private var typing: Boolean = false

    constructor(activity: AppCompatActivity) : super() {
        this.activity = activity
    }

    constructor() : super() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps an activity passed to the constructor. The as? cast yields null when the host is
        // not an AppCompatActivity.
        if (activity == null) activity = context as? AppCompatActivity
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sendRequest = true
        // The presenter is created here, so a poll that runs before this point finds it null and
        // skips the fetch.
        presenter = ChatModel(this)
        requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar)
                .text = activity!!.resources.getString(R.string.support)
        var layoutManager = LinearLayoutManager(activity)
        // Reverse layout puts adapter position 0 at the bottom, beside the input, and stacks later
        // items above it.
        layoutManager.reverseLayout = true
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // Send stays disabled until afterTextChanged sees non-empty text.
        requireView().findViewById<ImageView>(R.id.btnSend).isEnabled = false
        requireView().findViewById<CardView>(R.id.btnFaq).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.btnSend).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnFaq).setOnClickListener(this)

        requireView().findViewById<MyEditText>(R.id.edtGetMessage).addTextChangedListener(this)
    }

    /**
     * Call this after onViewCreated, because it needs presenter for the fetches and activity for
     * the dialog. Each call starts one more polling thread, so repeated calls run loops side by
     * side.
     */
    fun startRequest() {
        sendRequest = true
        // Polls for messages every 10 seconds until the fragment is destroyed
        Thread(Runnable {
            while (sendRequest) {
                presenter?.getMessage()
                // The thread sleeps after each fetch, so the first request goes out at once. After
                // sendRequest turns false, the thread finishes its current sleep before it exits.
                Thread.sleep(10000)
            }
        }).start()
        // The flag is stored before the dialog shows, so later calls skip the reminder while the
        // stored value stays true.
        if (!SessionManager.getInstance().getBoolean("show_faq_helper")) {
            SessionManager.getInstance().putExtra("show_faq_helper", true)
            var dialog1 = ConfirmMessageDialog(
                    "سوالات متداول",
                    "خواهشمندیم پیش از مطرح کردن هر گونه سوال یا مشکلی، سوالات متداول در بالای صفحه را ملاحظه بفرمایید.",
                    object : ConfirmMessageDialog.OnListener {
                        // The result is ignored because the dialog only informs.
                        override fun onListener(status: String) {
                        }

                    })
            dialog1.invisibleBtn()
            dialog1.show(activity!!.supportFragmentManager, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendRequest = false

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnFaq -> {
                startActivity(Intent(activity, FaqActivity::class.java))
            }
            R.id.btnSend -> {
                // Clearing typing lets the fetch that follows a successful send empty the box.
                typing = false
                requireView().findViewById<ImageView>(R.id.btnSend).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.loaderSend).visibility = View.VISIBLE
                // The field stays locked until getMessageSuccess or sendMessageError re-enables it,
                // so the text cannot change mid-send.
                requireView().findViewById<MyEditText>(R.id.edtGetMessage).isEnabled = false
                presenter?.sendMessage(
                        requireView().findViewById<MyEditText>(R.id.edtGetMessage).text.toString()
                )
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text enables the button, tints it and tilts it 30 degrees. Empty text undoes
        // all three.
        if (s.toString().isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btnSend)
                    .setColorFilter(ContextCompat.getColor(activity!!, R.color.colorAccent));
            requireView().findViewById<ImageView>(R.id.btnSend).isEnabled = true
            requireView().findViewById<ImageView>(R.id.btnSend).rotation = -30f
            typing = true
        } else {
            typing = false
            requireView().findViewById<ImageView>(R.id.btnSend)
                    .setColorFilter(ContextCompat.getColor(activity!!, R.color.text));
            requireView().findViewById<ImageView>(R.id.btnSend).isEnabled = false
            requireView().findViewById<ImageView>(R.id.btnSend).rotation = 0f
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }


    override fun sendMessageSuccess() {
        // This fetches at once instead of waiting up to ten seconds for the poll. That fetch's
        // success is what hides the progress bar and unlocks the box.
        presenter?.getMessage()
    }

    override fun sendMessageError() {
        // The unsent text stays in the box; typing keeps the next poll from clearing it.
        typing = true
        requireView().findViewById<ProgressBar>(R.id.loaderSend).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.btnSend).visibility = View.VISIBLE
        requireView().findViewById<MyEditText>(R.id.edtGetMessage).isEnabled = true
        CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
    }

    override fun getMessageSuccess(list: List<MessageList>) {
        // runOnUiThread makes sure the views are touched on the main thread, whatever thread
        // delivers the callback.
        activity!!.runOnUiThread {
            // Polling runs until onDestroy, which comes after the view is torn down. A response
            // that arrives with no view is dropped.
            if (view == null) return@runOnUiThread
            requireView().findViewById<LinearLayout>(R.id.linEditText).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.loaderMain)
                    .visibility = View.GONE
            requireView().findViewById<MyEditText>(R.id.edtGetMessage).isEnabled = true
            if (!typing) {
                // setText("") fires afterTextChanged with empty text, which resets typing and the
                // button. The lines below repeat that reset.
                requireView().findViewById<MyEditText>(R.id.edtGetMessage).setText("")
                requireView().findViewById<ImageView>(R.id.btnSend)
                        .setColorFilter(ContextCompat.getColor(activity!!, R.color.text));
                requireView().findViewById<ImageView>(R.id.btnSend).isEnabled = false
                requireView().findViewById<ImageView>(R.id.btnSend).rotation = 0f
            }
            requireView().findViewById<ProgressBar>(R.id.loaderSend).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.btnSend).visibility = View.VISIBLE

            // A new adapter replaces the whole list on every fetch, even when nothing changed.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterChat(list)

        }
    }
}
