/*
 * Shows the images picked for an advertise in a RecyclerView, with a trailing add slot that opens
 * image selection. dataList holds SelectedFile rows, and a null entry is the add slot. addImage
 * and deleteImage change the list, then manageDataList moves or drops the slot and refreshes.
 * getItemViewType sends null rows to AddImageHolder and others to ImageHolder. Each image row
 * follows its file's progress LiveData under the given LifecycleOwner and loads a local uri or a
 * remote url with Glide, and taps go back to the listener.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import ir.ixviren.android.R
import ir.ixviren.android.helper.Utilities
import ir.ixviren.android.model.SelectedFile

class SelectImageAdapter(
    val listener: SelectedImageListener,
    val lifecycle: LifecycleOwner

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType, which onCreateViewHolder uses to pick the
     * layout.
     */
    private val DATA_TYPE = 1
    private val SELECT_TYPE = 2

    // A null entry is the trailing "add image" slot, kept while fewer than 9 items are present
    private var dataList: ArrayList<SelectedFile?>

    init {
        dataList = ArrayList()
        // The adapter starts with only the add slot, so it shows one row.
        manageDataList()
    }

    private fun manageDataList() {
        manageDataList(true)
    }

    /**
     * Removing the slot first and appending it again keeps it last after any change. With addImage
     * false the slot is dropped entirely.
     */
    fun manageDataList(addImage: Boolean) {
        dataList.remove(null)
        if (addImage && dataList.size < 9) {
            dataList.add(null)
        }
        notifyDataSetChanged()
    }

    fun addImage(image: SelectedFile) {
        // The image goes after the current slot, and manageDataList then moves the slot to the
        // end: [a, null] becomes [a, null, b], then [a, b, null]. With 8 images, adding a ninth
        // leaves 9 rows and no slot.
        dataList.add(image)
        manageDataList(true)
    }

    fun deleteImage(image: SelectedFile) {
        dataList.remove(image)
        manageDataList(true)
    }

    /**
     * Returns the backing list itself, including the null add slot when present, so callers must
     * skip nulls.
     */
    fun getFiles(): List<SelectedFile?> {
        return dataList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == SELECT_TYPE) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.image_select, parent, false)
            holder = AddImageHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.upload_image_item, parent, false)
            holder = ImageHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddImageHolder) {
            holder.onBind()
        } else if (holder is ImageHolder) {
            // The non-null assertion holds because getItemViewType only yields ImageHolder for
            // non-null rows.
            holder.onBind(dataList[position]!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataList[position] == null) {
            SELECT_TYPE
        } else DATA_TYPE
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * True when no image is present, either for an empty list or for one holding only the add
     * slot.
     */
    val isEmpty: Boolean
        get() {
            if (dataList.size == 0) return true
            return dataList.size == 1 && dataList[0] == null
        }

    inner class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar

        val image: ImageView
        val progressParent: LinearLayout

        /**
         * Remembered so a recycled holder can detach the previous file's observer before binding a
         * new file, or old uploads would keep updating this row.
         */
        private var observedFile: SelectedFile? = null
        private var progressObserver: Observer<Int?>? = null

        fun onBind(selectedFile: SelectedFile) {
            progressObserver?.let { observedFile?.progress?.removeObserver(it) }
            val observer = Observer<Int?> { integer ->
                when (integer) {
                    SelectedFile.START_STATUS -> {
                        progressParent.visibility = View.VISIBLE
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = 0
                    }
                    SelectedFile.FINAL_STATUS -> {
                        progressParent.visibility = View.GONE
                        progressBar.visibility = View.GONE
                        progressBar.progress = 100
                    }
                    SelectedFile.ERROR_STATUS -> {
                        progressParent.visibility = View.GONE
                        progressBar.visibility = View.GONE
                    }
                    else -> {
                        // Any other value is taken as a progress percentage, and a null value
                        // keeps the panel visible without moving the bar.
                        progressParent.visibility = View.VISIBLE
                        integer?.let {
                            progressBar.progress = it
                        }
                    }
                }
            }
            observedFile = selectedFile
            progressObserver = observer
            // LiveData stops delivering to this observer once the lifecycle owner is destroyed.
            selectedFile.progress.observe(lifecycle, observer)
            // A file with a local uri may still be uploading. A url-only file is already remote,
            // so the progress panel is hidden.
            if (selectedFile.uri != null) {
                // Center-cropped, then rounded with a 12 dp radius converted to pixels.
                Glide.with(itemView.context).load(selectedFile.uri)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(Utilities.pxFromDp(12, itemView.context))
                        )
                    )
                    .into(image!!)
            } else {
                Glide.with(itemView.context).load(selectedFile.url)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(Utilities.pxFromDp(12, itemView.context))
                        )
                    )
                    .into(image!!)
                progressParent.visibility = View.GONE
                progressParent.visibility = View.GONE
            }
            // Passes false as showImgOriginal.
            image.setOnClickListener { listener.showImage(selectedFile, false) }
        }

        init {
            progressBar = itemView.findViewById(R.id.progressBar)
            image = itemView.findViewById(R.id.uploadImage)
            progressParent = itemView.findViewById(R.id.progressParent)
        }
    }

    inner class AddImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind() {
            itemView.setOnClickListener { view -> listener.selectImageFromCameraOrStorage() }
        }
    }

    /**
     * Unlike deleteImage, this removes by adapter position and does not reposition or add back the
     * slot.
     */
    fun remove(position: Int) {
        dataList.removeAt(position)
        notifyDataSetChanged()
    }
}
