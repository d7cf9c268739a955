/*
 * Declares the two paged transaction requests: the first load and the pages after it.
 */
package ir.ixviren.android.page.transaction.mvp

interface TransactionPresenter {


    fun getData(page: Int)

    fun getNextPage(page: Int)
}
