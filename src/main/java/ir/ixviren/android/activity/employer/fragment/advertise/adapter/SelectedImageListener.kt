/*
 * Callbacks the image adapter raises to its host: requesting a new image, removing an image at a
 * position, and showing an image with an original-size flag.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.adapter

import ir.ixviren.android.model.SelectedFile

interface SelectedImageListener {
    fun selectImageFromCameraOrStorage()
    fun removeImageFromList(selectedFile: SelectedFile, position: Int)
    fun showImage(selectedFile: SelectedFile, showImgOriginal: Boolean)
}
