package ir.ixviren.android.activity.charge_resume.mvp

import ir.ixviren.android.model.ResumePrice

/**
 *  ویو نماینده لیست خریدهای تماس رزومه
 *
 */
interface ChargeResumeView {
    /**
     * این متد لیست قیمت ها را دریافت کرده و در اسلایدر خرید تماس رزومه نمایش میدهد
     * @param data لیست قیمت ها
     */
    fun setData(data: List<ResumePrice.Data>)

    /**
     *  پنهان کردن لودینگ و نمایش پیغام خطا در صورت عدم دریافت پاسخ موفق از سرور
     */
    fun serverError()

    /**
     * باز کردن آدرس موردنظر برای سفارش خرید تماس
     */
    fun openUrl(url: String)


}
