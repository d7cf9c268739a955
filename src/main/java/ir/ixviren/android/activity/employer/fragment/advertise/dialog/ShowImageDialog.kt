/*
 * Displays one SelectedFile's image in a full-width dialog with close and delete buttons. The
 * Context, file and listener all arrive through the constructor. onViewCreated needs the first two
 * non-null and loads the image with Glide, while onActivityCreated sizes the window. Delete
 * dismisses the dialog and hands the same SelectedFile back to OnListener; close only dismisses.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide

import ir.ixviren.android.R
import ir.ixviren.android.databinding.DialogShowImageBinding
import ir.ixviren.android.model.SelectedFile

class ShowImageDialog(
    private var activity: Context? = null,
    private var selectedFile: SelectedFile? = null,
    private var listener: OnListener? = null,
) : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogShowImageBinding
    /**
     * Controls whether the bottom bar lin is visible; it starts true and this class never changes
     * it.
     */
    private var showLinBottom: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the dialog closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before the dialog's content view is set, which the
        // framework does with the view returned here.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogShowImageBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (showLinBottom) {
            binding.lin.visibility = View.VISIBLE
        } else {
            binding.lin.visibility = View.GONE
        }

        // A non-null uri takes precedence and url is loaded only when uri is null, with ic_image
        // shown while loading.
        if (selectedFile!!.uri != null) {
            Glide.with(activity!!).load(selectedFile!!.uri).placeholder(R.drawable.ic_image)
                .into(binding.img)
        } else {
            Glide.with(activity!!).load(selectedFile!!.url).placeholder(R.drawable.ic_image)
                .into(binding.img)
        }

        binding.btnClose.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }



    override fun onClick(v: View) {
        when (v.id) {

            R.id.btnClose -> {
                this.dismiss()
            }

            R.id.btnDelete -> {
                this.dismiss()
                listener?.onListener(selectedFile!!)
            }
        }
    }


    interface OnListener {
        fun onListener(selectedFile: SelectedFile)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window!!
        // Widens the dialog to the screen width while keeping its height fitted to the content;
        // the window exists by this point in the lifecycle.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
