/*
 * Receives a page request's outcome: first data, a further page, a message, or failure.
 */
package ir.ixviren.android.activity.transaction.mvp

import ir.ixviren.android.model.Transaction

interface TransactionView {
    fun setData(data: Transaction)
    fun responseError(message: String)
    fun serverError()
    fun setNextPage(data: Transaction)
}
