/*
 * Actions the add-advertise screen requests: uploading one image as a multipart part, and
 * inserting an advertise from image ids and text fields.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.add.mvp

import okhttp3.MultipartBody

interface AdvertiseAddPresenter {
    fun uploadImage(file: MultipartBody.Part)
    fun insertAdvertise(imageIds: List<Int>, title: String, description: String, categoryId: Int)

}
