package ir.ixviren.android.activity.bottom_sheet.listener

import ir.ixviren.android.model.SelectedCategory

/**
 * کلاس رویداد های آیتم انتخاب جایگاه شغلی در بخش نوار پایینی
 *
 */
interface OnClickListenerCategoryStep {

    /**
     * این متد زمانی که یکی از آیتم های نوار پایین جایگاه شغلی انتخاب شود رخ داده و
     * و شامل مدل آیتم شغل انتخاب شده است
     * @param model مدل آیتم شغل انتخاب شده
     */

    fun onClick(model: SelectedCategory)
}
