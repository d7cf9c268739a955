/*
 * Shows a bottom sheet with a title, a list driven by a caller-supplied RecyclerView adapter and
 * an optional OK button, and reports back through an OnClickListener. The caller passes the
 * adapter, title and button flag to setAdapter, and onViewCreated applies the stored values when
 * the view is built. The back key reports through onClickBackBSh and closes the sheet.
 */
package ir.ixviren.android.bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.databinding.JobCategoryBinding
import ir.ixviren.android.helper.CustomToast

class MyBottomSheet(private val listener: OnClickListener) : BottomSheetDialogFragment(), DialogInterface.OnKeyListener {

    private lateinit var binding: JobCategoryBinding

    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var title: String = ""
    private var showButton = false
    /**
     * Must be set true from outside before OK closes the sheet; while false, OK only shows a toast
     * asking the user to select an item.
     */
    var clicked = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JobCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)

        binding.txtTitle.text = title
        binding.recyclerView.adapter = adapter

        if (!showButton) {
            binding.btnOk.visibility = View.GONE
            binding.shadowBtn.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            if (clicked) {
                listener.onClickBSh()
                dismiss()
            } else {
                CustomToast.show(activity!!.getString(R.string.pleaseSelectOneItem))
            }
        }

        dialog!!.setOnKeyListener(this)
    }

    /**
     * Stores the values for onViewCreated and also applies them to the views at once, so binding
     * must already be inflated or the lateinit access throws; a false showButton leaves the
     * buttons' current visibility unchanged.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, title: String, showButton: Boolean) {
        this.adapter = adapter
        this.title = title
        this.showButton = showButton

        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        binding.recyclerView.adapter = adapter
        binding.txtTitle.text = title
        if (showButton) {
            binding.btnOk.visibility = View.VISIBLE
            binding.shadowBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false so the key event is not consumed and the dialog's own back handling still
     * runs.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            listener.onClickBackBSh()
            dismiss()
        }
        return false
    }

    interface OnClickListener {
        fun onClickBackBSh()
        fun onClickBSh()
    }
}
