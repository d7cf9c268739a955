/*
 * Callbacks that receive a first page, a following page, or one of two kinds of error.
 */
package ir.ixviren.android.page.transaction.mvp

import ir.ixviren.android.model.Transaction

interface TransactionView {


    fun setData(data: Transaction)

    fun responseError(message: String)

    fun serverError()

    fun setNextPage(data: Transaction)
}
