/*
 * Implements AdvertiseAddPresenter and takes an AdvertiseAddView at construction. Its two
 * operations upload one image as a multipart part and insert an advertise built from uploaded
 * image ids, a title, a description and a category id.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.add.mvp

import okhttp3.MultipartBody

class AdvertiseAddModel(view: AdvertiseAddView) : AdvertiseAddPresenter {
    override fun uploadImage(file: MultipartBody.Part) {
        TODO("Not yet implemented")
    }

    override fun insertAdvertise(imageIds: List<Int>,
                                 title: String,
                                 description: String,
                                 categoryId: Int) {
        TODO("Not yet implemented")
    }
}
