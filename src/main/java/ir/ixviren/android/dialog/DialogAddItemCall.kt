/*
 * Shows a dialog for adding one contact method: a spinner of CallItem types and a text field whose
 * hint, keyboard and maximum length follow the selected type. onViewCreated prepares the field
 * from the first list entry and wires up the listeners. Each spinner selection clears the field
 * and rewrites the shared callItem's type, title and itemId. Add checks the trimmed input against
 * the `type` field, stores the input in callItem and hands callItem to the listener. The dialog
 * needs a non-null context and a non-empty list.
 */
package ir.ixviren.android.dialog

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.adapter.SpinnerAdapter
import ir.ixviren.android.databinding.DialogAddCallItemBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.model.CallItem

class DialogAddItemCall(private val context: AppCompatActivity? = null, val list: List<CallItem> = emptyList(), val listener: OnListener? = null) : DialogFragment(), View.OnClickListener, AdapterView.OnItemSelectedListener {

    private lateinit var binding: DialogAddCallItemBinding

    /**
     * Set only by onItemSelected and read by onClick to pick the validation rules; values outside
     * the known cases get only the non-empty check.
     */
    private var type = ""

    /**
     * Created in onViewCreated and reused across selections, so the listener receives this one
     * object, filled in by the last selection plus the entered value.
     */
    private var callItem: CallItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the dialog closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the dialog's content is shown; removing the title bar later has no
        // effect.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogAddCallItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the dialog was built without an activity.
        binding.spinner.adapter = SpinnerAdapter(context!!, list)
        binding.txtAtSign.text = "@"

        // Throws IndexOutOfBounds on an empty list; only `type` is set here, while itemId and
        // title are filled when the spinner reports a selection.
        callItem = CallItem().also { it.type = list[0].type }

        // Phone numbers are limited to 11 digits, everything else to 300 characters
        var length = 300

        when (list[0].type) {
            "telegram" -> {
                binding.txtAtSign.visibility = View.VISIBLE
                binding.edtInput.hint = "telegram_id"
            }
            "whatsapp", "mobile" -> {
                length = 11
                binding.edtInput.hint = "09*********"
            }
            "email" -> binding.edtInput.hint = "example@gmail.com"
            "phone" -> binding.edtInput.hint = "کد شهر به همراه شماره ثابت"
            "website" -> binding.edtInput.hint = "https://www.example.ir"
        }

        // Assigning `filters` replaces any filters already on the field, so this single length
        // filter is the only one.
        val filterArray = arrayOfNulls<InputFilter>(1)

        filterArray[0] = InputFilter.LengthFilter(length)

        binding.edtInput.filters = filterArray

        binding.btnAdd.setOnClickListener(this)

        binding.btnCancel.setOnClickListener(this)

        binding.spinner.onItemSelectedListener = this
    }

    /**
     * Any button other than Add goes straight to dismiss; a failed check returns early, which
     * keeps the dialog open for another try.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAdd -> {
                val inputValue = binding.edtInput.text.toString().trim()

                // This check also guarantees that `first()` below never sees an empty string.
                if (inputValue.isEmpty()) {
                    CustomToast.show("راه ارتباطی را وارد کنید")
                    return
                }

                when (type) {
                    "phone" -> {
                        if (inputValue.first() != '0') {
                            CustomToast.show("شماره تماس باید با 0 شروع شود")
                            return
                        }
                    }
                    "whatsapp" -> {
                        if (inputValue.first() != '0') {
                            CustomToast.show("شماره واتساپ باید با 0 شروع شود")
                            return
                        }
                        // Example: "0912345678" starts with 0 but has only 10 characters, so it is
                        // rejected; the length filter caps input at 11, so a passing number has
                        // exactly 11.
                        if (inputValue.length < 11) {
                            CustomToast.show("شماره واتساپ کمتر از 11 رقم وارد شده است")
                            return
                        }
                    }
                    "mobile" -> {
                        if (inputValue.first() != '0') {
                            CustomToast.show("شماره موبایل باید با 0 شروع شود")
                            return
                        }
                        if (inputValue.length < 11) {
                            CustomToast.show("شماره موبایل کمتر از 11 رقم وارد شده است")
                            return
                        }
                    }
                }

                callItem!!.value = inputValue
                listener?.onListenerCallItem(callItem!!)
            }
        }

        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Called once the dialog window exists, so it can stretch the dialog to full width with
        // height fitted to the content.
        dialog!!.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        // Clears text typed for the previous type, so a value valid for one type is not carried
        // into another.
        binding.edtInput.setText("")
        binding.txtAtSign.visibility = View.GONE

        type = list[position].type!!

        // Types outside these cases keep the previous input type.
        when (list[position].type) {
            "telegram", "website" -> binding.edtInput.inputType =
                InputType.TYPE_CLASS_TEXT
            "email" -> binding.edtInput.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "phone", "mobile", "whatsapp" -> binding.edtInput.inputType = InputType.TYPE_CLASS_NUMBER

        }

        var length = 300

        // itemId mapping: mobile 1, phone 2, email 3, telegram 4, whatsapp 5, website 6; any other
        // type leaves itemId unchanged and uses the 300-character limit.
        when (list[position].type) {
            "telegram" -> {
                binding.txtAtSign.visibility = View.VISIBLE
                binding.edtInput.hint = "telegram_id"
                callItem!!.itemId = 4
            }
            "whatsapp" -> {
                length = 11
                binding.edtInput.hint = "09*********"
                callItem!!.itemId = 5
            }
            "mobile" -> {
                length = 11
                binding.edtInput.hint = "09*********"
                callItem!!.itemId = 1
            }
            "email" -> {
                binding.edtInput.hint = "example@gmail.com"
                callItem!!.itemId = 3
            }
            "phone" -> {
                binding.edtInput.hint = "کد شهر به همراه شماره ثابت"
                callItem!!.itemId = 2
            }
            "website" -> {
                binding.edtInput.hint = "https://www.example.ir"
                callItem!!.itemId = 6
            }
        }

        val filterArray = arrayOfNulls<InputFilter>(1)

        filterArray[0] = InputFilter.LengthFilter(length)

        binding.edtInput.filters = filterArray

        callItem!!.type = type
        callItem!!.title = list[position].title
    }

    /**
     * Left empty, so the field and callItem keep the last selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    interface OnListener {
        fun onListenerCallItem(callItem: CallItem)
    }

    /**
     * Throws if the dialog was built without an activity.
     */
    fun getContext_2(): AppCompatActivity {
        return context!!
    }
}
