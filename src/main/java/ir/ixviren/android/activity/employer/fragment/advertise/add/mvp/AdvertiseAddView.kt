/*
 * Results reported back to the screen: upload progress, an uploaded image's id, and success of
 * sending.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.add.mvp

interface AdvertiseAddView {
    fun progressUpload(progress: Int)
    fun uploadedImage(id: Int)
    fun successfulSendAdvertise()
}
