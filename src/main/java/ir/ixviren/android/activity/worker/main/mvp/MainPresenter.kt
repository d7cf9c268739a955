/*
 * Contract for requesting the counts of new advertisements and messages.
 */
package ir.ixviren.android.activity.worker.main.mvp

interface MainPresenter {

    fun getNewAdvertiseAndMessageCount()

}
