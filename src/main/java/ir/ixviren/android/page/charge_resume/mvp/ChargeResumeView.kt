/*
 * Results the model pushes back: the tier list, a generic error, or a URL to open.
 */
package ir.ixviren.android.page.charge_resume.mvp

import ir.ixviren.android.model.ResumePrice

interface ChargeResumeView {
    fun setData(data : List<ResumePrice.Data>)
    fun serverError()
    fun openUrl(url: String)
}
