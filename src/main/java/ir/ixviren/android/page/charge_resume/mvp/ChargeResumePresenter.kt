/*
 * Requests the view layer can trigger: price tiers by category, and a payment URL for an ad and a
 * resume count.
 */
package ir.ixviren.android.page.charge_resume.mvp

interface ChargeResumePresenter {
    fun getData(categoryId: Int)
    fun getUrl(adId: Int , count : Int)
}
