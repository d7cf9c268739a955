/*
 * Requests a transaction page, either as a fresh list or as more rows.
 */
package ir.ixviren.android.activity.transaction.mvp

interface TransactionPresenter {
    fun getData(page: Int)
    fun getNextPage(page: Int)
}
