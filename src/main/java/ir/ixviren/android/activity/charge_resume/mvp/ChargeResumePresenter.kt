package ir.ixviren.android.activity.charge_resume.mvp

/**
 * کلاس پرزنتر مربوط به اطلاعات خرید تماس رزومه
 *
 */
interface ChargeResumePresenter {
    /**
     * این متد اطلعات موردنظر اسلایدر خرید تماس رزومه را دریافت میکند
     */
    fun getData(categoryId: Int)

    /**
     * این متد اطلعات موردنظر آدرس صفحه خرید تماس رزومه را دریافت میکند
     */
    fun getUrl(adId: Int, count: Int)
}
