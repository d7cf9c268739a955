/*
 * Shows one of three information screens, chosen by the "type" intent extra: a fixed text, a fixed
 * text with styled ranges, or contact details loaded from the server. On the contact path,
 * onCreate starts an asynchronous request through getData. A successful reply goes to setData,
 * which fills the texts and sets the call button's visibility and number. A failure shows a
 * snackbar, and its retry callback shows the loader again and repeats the request. callNumber is
 * shared state: it starts with a default, setData may replace it, and the call button's listener
 * reads it only when tapped.
 */
package ir.ixviren.android.activity.about_us

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.databinding.ActivityAboutUsBinding
import ir.ixviren.android.helper.CustomTypeFace
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.ContactUs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CustomSnackBar.SnackBarView so that the error snackbar can call back into retry() on
 * this activity.
 */
class AboutUsActivity : AppCompatActivity(), CustomSnackBar.SnackBarView {
    /**
     * Assigned at the start of onCreate, before any listener or network callback is registered, so
     * every later use finds it initialized.
     */
    private lateinit var binding: ActivityAboutUsBinding
    /**
     * The number dialed if contact data never arrives. It is replaced in setData even when the
     * call button stays hidden.
     */
    private var callNumber = "09120000000"

    companion object {
        val activity = this
    }

    /**
     * Every branch below relies on binding, so setContentView must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us)

        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.back.setOnClickListener {
            finish()
        }

        // The nullable equals returns false when the extra is missing, so a missing "type" falls
        // into the else branch instead of throwing. In that branch, a type other than "aboutUs" or
        // "rule" keeps whatever text the layout already holds.
        if (intent.getStringExtra("type").equals("contactUs")) {
            // The loader stays visible on this path, and main is shown only later by setData once
            // data has arrived.
            getData()
        } else {
            // The static texts need no loading, so the content is revealed and the loader hidden
            // at once.
            binding.main.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
            if (intent.getStringExtra("type") == "aboutUs") {
                binding.toolbar.txtTitleToolbar.text = "درباره ما"
                binding.txtTitle.text = "درباره کارکو:"
                binding.txtDescription.text = "\t\tتیم کارکو از سال 1398 با هدف سهولت در امر استخدامی کشور آغاز به کار کرد.\n" +
                        "\t\tهمانطور که می دانید کسب اطلاع سریع و به موقع از آخرین اخبار، فراخوان های جذب نیرو و آگهی های استخدامی محلی و کشوری، مهمترین گام در جهت پیدا کردن شغل و استخدام شدن است.\n" +
                        "\t\tامروزه به دلیل کثرت منابع خبری کاغذی و یا اینترنتی، روزنامه ها، نیازمندی ها، جراید محلی و سراسری، سایت ها و ... بطور حتم یک فرد قادر به تهیه، بررسی و اطلاع به هنگام از کلیه اخبار، آگهی ها و فراخوان ها و نحوه اقدام برای آنها نیست." + "\n" +
                        "\t\tشهرتان را مشخص نمایید، علامت «+ درج آگهی » را انتخاب کنید و آنگاه آگهیتان را بفرستید." +
                        "\t\tاپلیکیشن «کارکو» با راه اندازی سرویس هوشمند ارسال آگهی در کشور تمامی اخبار، آگهی های استخدامی محلی و کشوری را چند لحظه پس از اعلام و انتشار و گرفتن تاییدیه صحت آنها، در پایگاه اینترنتی خود تجمیع و بازنشر نموده و پس از تفکیک آنها براساس رشته تحصیلی، تخصص کاری و شهر و استان به کاربران متقاضی خود پیامک و ایمیل می نماید.\n" +
                        "\t\tبدیهی است کاربران با استفاده از خدمات اپلیکیشن «کارکو»، به موقع از آگهی های استخدامی جراید، روزنامه ها، سایت ها و سایر منابع اخبار و آگهی مطلع میشوند و تیم «کارکو» به جای کاربران تمام روزنامه ها، نیازمندی ها، وب سایت ارگانهای دولتی و خصوصی و کلیه منابع اخبار و آگهی های استخدامی موثق و معتبر را بررسی می کند.\n" +
                        "\t\t(کارکو) تابع قوانین جمهوری اسلامی ایران بوده و کلیه ضوابط جاری کشوری در حوزه وب سایت های ثبت شده را اجرا مینماید.\n" +
                        "\t\t«کارکو» تنها خدمات اطلاع رسانی و آگهی ارائه می نماید و به هیچ عنوان کاریابی نیست"
            } else if (intent.getStringExtra("type") == "rule") {
                binding.toolbar.txtTitleToolbar.text = "شرایط استفاده و قوانین"
                binding.txtTitle.text = "شرایط استفاده و مشاهده آگهی چیست؟"
                // A SpannableStringBuilder is used instead of plain text so that colour and
                // typeface spans can be attached to ranges inside this single long string.
                val builder = SpannableStringBuilder("\t\tهرگونه استفاده از کارکو به معنی پذیرفتن شرایط مندرج در این اپلیکیشن است. کارکو هیچ توافقی با کاربران خارج از این شرایط ندارد. شرایط زیر مربوط به کسانی است که به هر شکلی از آگهی های منتشر شده ی کارکو استفاده می کنند.\n" +
                        "\t\tتلاش کارکو، نشر آگهی ها با اطلاعات صحیح و درست است اما نمی تواند صحت آگهی ها را تضمین نماید و هیچ گونه تعهد یا مسئولیتی در قبال آگهی ها برعهده نمی گیرد.\n" +
                        "\t\tمسئولیت استفاده از آگهی های این اپلیکیشن بر عهده ی کاربر است و کارکو هیچ تعهدى در قبال خسارات مستقیم، اتفاقى، تبعى، غیرمستقیم و کیفرى، ناشى از دسترسى و استفاده شما از این سایت ندارد." + "\n" +
                        "\t\tکارکو هیچ قراردادی، تعهدنامه یا سندی را با آگهی دهندگان حقیقی یا حقوقی به غیر از اخذ تعهد از ایشان به رعایت کلیه مقررات و قوانین جمهوری اسلامی ایران منعقد نمی کند. کاربرانِ کارکو در هر لحظه قادر به ویرایش آگهی خود هستند، بنابراین کارکو، هیچ گونه مسئولیتی را در قبال هر نوع آگهی درج شده در اپلیکیشن نمی پذیرد و صرفاً مطالب درج شده توسط کاربران را نمایش می دهد." + "\n" +
                        "\t\tمسئولیت استفاده از هرگونه متن، پیام، توضیح، اطلاعات، عکس، مشخصات تماس و موارد مشابه که به کارکو ارسال می شود یا در آن قرار می گیرد، شامل بازتولید، افشاء، مخابره، نشر و پخش آن بر عهدهی فرستنده اطلاعات است." + "\n" +
                        "\t\tکارکو مختار است هر گونه پیام، آگهی یا عکس ارسالی به اپلیکیشن ، یا هر حساب کاربری و اطلاعات دیگری که مربوط به کاربر یا ایجاد شده توسط کاربر می باشد را هر زمانی و به هر شکلی که ضروری بداند حذف نماید." + "\n" +
                        "\t\tمسئولیت هر لینک، مطلب و ادعایی مربوط به کارکو که به واسطه ی اشخاص حقیقی و حقوقی دیگر در سایت، بلاگ یا شبکه های اجتماعی و باقی رسانه ها منتشر می شود، با خود این افراد است و کارکو مسئولیتی در قبال آنها ندارد." + "\n" +
                        "\t\tآگهی های کارکو با هزینه ی گردانندگان اپلیکیشن جمع آوری، نظارت، مرتب سازی و توزیع شده است و حق حذف آگهی ها در هر زمان به ارسال کننده آگهی داده شده است. استفاده کننده از کار کو حق کپی  برداری از اطلاعات آگهی دهنده، نوشتار و تصاویر آگهی های ارسال شده به کارکو را چه به شکل دستی و یا خودکار نخواهد داشت و انجام این موارد پیگرد قانونی دارد." + "\n" +
                        "قوانین جمهوری اسلامی ایران بر تعبیر، تفسیر، اجرا و تأثیر این توافق نامه حاکم خواهند بود." + "\n\n" +
                        "*\tقوانین ثبت آگهی در «کارکو» چیست؟" + "\n\n" +
                        "- چنانچه از ناحیه مراجع ذیصلاح قانونی دستور حذف آگهی صادر شده باشد، کارکو فوراً اقدام به حذف آگهی می نماید. همچنین در صورتی که گزارش تخلف کاربران نسبت به آگهی بیشتر از 5 مورد باشد، کارکو به صلاحدید خود ممکن است اقدام به حذف آگهی نماید. در دو فرض اخیر کارکو هیچ گونه مسئولیتی در قبال بازپرداخت هزینه های پرداختی بابت آگهی حذف شده به کاربر ندارد." + "\n" +
                        "- آگهی دهندگان با ثبت آگهی خود در کارکو تأیید می کنند که آگهی ایشان شامل مواردی که در ادامه آورده می شوند نخواهد بود و همچنین دارای سن بالای ۱۸ سال هستند." + "\n" +
                        "- مغایرت با قوانین جاری جمهوری اسلامی ایران و عرف جامعه،" + "\n" +
                        "- هرگونه محتوای مندرج در فهرست مصادیق محتوای مجرمانه،" + "\n" +
                        "- ناقض حریم شخصی افراد،" + "\n" +
                        "- استفاده از عبارت های غیر متعارف،" + "\n" +
                        "- هر گونه توهین به ادیان رسمی کشور، آداب، رسوم، قومیت ها، لهجه ها و گویش های مختلف،" + "\n" +
                        "- استفاده ابزاری از تصاویر اشخاص در آگهی، درج بی مورد عکس صورت اشخاص" + "\n" +
                        "- استفاده از حروف انگلیسی برای نوشتن عبارات فارسی (اصطلاحا فینگلیش): استفاده از زبان انگلیسی برای نوشتن کلمات غیرفارسی و برندها و یا ثبت آگهی به زبان انگلیسی مانعی ندارد،" + "\n" +
                        "- هر نوع آگهی و خبرپراکنی سیاسی، اجتماعی یا مذهبی که جنبه تجاری نداشته باشد،" + "\n" +
                        "- برنامه ها و روش های عبور از فیلترینگ، VPN و خدمات یا کالاهای مربوط به نصب آنتن، راه اندازی ماهواره یا اینترنت ماهواره ای،" + "\n" +
                        "- ابزار یا آموزش های نفوذ، خرابکاری، شکستن قفل، هک و کرک،" + "\n" +
                        "- فروش فاکتور و پیش فاکتور برای اخذ وام، حذف سهم بیمه کارفرما و مشابه آن،" + "\n" +
                        "- پیش پرداخت برای معامله های از راه دور،" + "\n" +
                        "- درج شماره حساب در متن آگهی،" + "\n" +
                        "- خدماتی که شائبه کلاهبرداری در آن مشاهده شود،" + "\n" +
                        "- معرفی سایت یا خدماتی که به هر شکلی قصد رقابت با کارکو را دارند،" + "\n" +
                        "*\tدرج سامانه پیامکی در متن آگهی" + "\n\n" +
                        "\t\tهرگونه سوءاستفاده از شماره تلفن همراه یا نشانی پست الکترونیکی دیگران پیگرد قانونی دارد و آگهی دهنده مسئول آن تلقی شده و کارکو در این مورد هیچ گونه مسئولیتی ندارد" + "\n\n" +
                        "*\tشرایط ثبت آگهی در «کارکو» چیست؟" + "\n\n" +
                        "\t\tبه منظور بهبود تجربه ی کاربری، شرایط زیر برای ثبت آگهی در «کارکو» وضع شده اند. رعایت این موارد، علاوه بر افزایش رضایت کاربران، منجر به اثربخشی هرچه بیشتر آگهی ها نیز می گردد." + "\n" +
                        "\t\tآگهی منتشر شده به مدت یک ماه بر روی «کارکو» باقی می ماند و در صورت عدم تمدید، آگهی منقضی شده و از روی «کارکو» پاک می شود." + "\n" +
                        "\t\tآگهی های «ویژه»، برای کاربرانی نمایش داده می شود که فیلتر نمایش آگهی ویژه را انتخاب کنند." + "\n" +
                        "\t\tآگهی ثبت شده از طریق برنامه  ی اندرویدی «کارکو»، هم بر روی وبسایت «کارکو» منتشر شده و هم از طریق موتور های جستجو (مانند گوگل) قابل مشاهده و دسترسی است." + "\n" +
                        "\t\tپس از ثبت و انتشار آگهی، امکان ویرایش اطلاعات تماس مانند ایمیل و شماره تماس و همچنین دسته بندی آگهی و شهر وجود ندارد." + "\n" +
                        "\t\tتوجه داشته باشید که ممکن است به یکی از دلایل بالا موفق به ثبت آگهی نشوید و یا پس از ثبت، آگهی شما در فرآیند انتشار حذف شده باشد. برای کسب اطلاعات بیشترمی توانید از طریق پشتیبانی برنامه با ما در ارتباط باشید.")
                // Highlight the section headings
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    1963,
                    1999,
                    0
                )
                // Each range gets two spans on the same indices: a ForegroundColorSpan in
                // colorAccent and a CustomTypeFace. The indices are character offsets into the
                // builder's text, so adding or removing any character earlier in the string shifts
                // which characters get styled. An end offset past the text length makes setSpan
                // throw.
                builder.setSpan(CustomTypeFace(), 1963, 1999, 0)
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    3509,
                    3542,
                    0
                )
                builder.setSpan(CustomTypeFace(), 3509, 3542, 0)
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    3708,
                    3742,
                    0
                )
                builder.setSpan(CustomTypeFace(), 3708, 3742, 0)
                // BufferType.SPANNABLE keeps the spans attached when the TextView stores the text.
                binding.txtDescription.setText(builder, TextView.BufferType.SPANNABLE)
            }
        }

        // The listener is set on every path, but it reads callNumber only when tapped, so it uses
        // the latest value written by setData.
        binding.btnCall.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
            // call permission is needed. Uri.fromParts encodes the number as the scheme-specific
            // part of a "tel" URI.
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callNumber, null))
            // Any exception from startActivity, such as having no app that handles the dial
            // intent, is caught and ignored, so the tap simply does nothing.
            try {
                startActivity(intent)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Called once from onCreate on the contact path and again from retry(). Each call builds a new
     * Call object because a Retrofit Call can be enqueued only once.
     */
    private fun getData() {
        val call = ApiClient.getClient().getContentUs()
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which is why they can touch views directly.
        call.enqueue(object : Callback<ResponseData<ContactUs>> {
            override fun onFailure(call: Call<ResponseData<ContactUs>>, t: Throwable) {
                // The loader is hidden in both callbacks, so retry() has to show it again before
                // requesting.
                binding.loader.visibility = View.GONE
                // Passing this activity as the SnackBarView lets the snackbar's action reach
                // retry().
                CustomSnackBar.show(binding.main, this@AboutUsActivity)
            }

            override fun onResponse(
                call: Call<ResponseData<ContactUs>>, response: Response<ResponseData<ContactUs>>
            ) {
                binding.loader.visibility = View.GONE
                // The body and status are read only when isSuccessful is true, because &&
                // short-circuits. An HTTP error, or a body whose status is not exactly "success",
                // leads to the same snackbar as a network failure.
                if (response.isSuccessful && response.body()!!.data!!.status == "success") {
                    setData(response.body()!!.data!!)
                } else {
                    CustomSnackBar.show(binding.main, this@AboutUsActivity)
                }
            }
        })
    }

    /**
     * data.data carries two sets of fields, one for users and one for admins. The session's "type"
     * picks which set fills the text, the button visibility and the number.
     */
    private fun setData(data: ContactUs) {
        binding.main.visibility = View.VISIBLE
        binding.toolbar.txtTitleToolbar.text = "تماس با ما"
        binding.txtTitle.text = "تماس با کارکو"
        // Only the exact value "user" selects the user fields. Any other stored value, or none at
        // all, selects the admin fields.
        if (SessionManager.getInstance().getString("type") == "user") {
            binding.txtDescription.text = data.data!!.userTxt
            // The button is shown only when the flag equals 1. For example, a flag of null, 0 or 2
            // hides it.
            if (data.data!!.userNumShow == null || data.data!!.userNumShow != 1) {
                binding.btnCall.visibility = View.GONE
            } else {
                binding.btnCall.visibility = View.VISIBLE
            }
            // This assignment must come before the label below, which reads callNumber.
            callNumber = data.data!!.userNum!!
        } else {
            binding.txtDescription.text = data.data!!.adminTxt
            if (data.data!!.adminNumShow == null || data.data!!.adminNumShow != 1) {
                binding.btnCall.visibility = View.GONE
            } else {
                binding.btnCall.visibility = View.VISIBLE
            }
            callNumber = data.data!!.adminNum!!
        }
        // The label shows the number that the call button will dial.
        binding.txtBtnOk.text = "تماس با $callNumber"
    }

    /**
     * Called from the snackbar after a failed load. It shows the loader again and repeats the same
     * request.
     */
    override fun retry() {
        binding.loader.visibility = View.VISIBLE
        getData()
    }
}
