/*
 * Callback that receives the SelectedCategory picked in a category step.
 */
package ir.ixviren.android.page.bottom_sheet.listener

import ir.ixviren.android.model.SelectedCategory

interface OnClickListenerCategoryStep {
    fun onClick(model: SelectedCategory)
}
