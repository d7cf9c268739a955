/*
 * Fills a single screen with one of three fixed Persian texts, chosen by the "type" string extra
 * of the launching intent: an about text for "aboutUs", a terms-and-rules text for "rule", or a
 * contact text for any other value. The choice sets the toolbar title, the page title and the
 * description view in one pass inside onCreate, and nothing is stored between calls. Only the
 * rules text is wrapped in a SpannableStringBuilder, so that three hardcoded character ranges can
 * receive the accent colour and a CustomTypeFace span. The other two texts are set as plain
 * strings.
 */
package ir.ixviren.android.page.about_us

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomTypeFace
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

/**
 * Holds no fields, and every view is looked up again through findViewById. The layout set in
 * onCreate must therefore contain back, txtTitleToolbar, txtTitle and txtDescription, each with
 * the view type requested here.
 */
class AboutUsActivity : AppCompatActivity() {

    /**
     * setContentView has to run before any findViewById call here, because the lookups search the
     * inflated activity_about_us layout and find nothing before it exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        // The back icon is made visible and wired to onBackPressed, so tapping it behaves like the
        // system back key.
        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back).setOnClickListener { this@AboutUsActivity.onBackPressed() }

        // getStringExtra yields null when the extra is absent, and null equals neither "aboutUs"
        // nor "rule". A missing or unknown type therefore falls through to the contact text in the
        // else branch.
        if (intent.getStringExtra("type") == "aboutUs") {
            findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "درباره ما"
            findViewById<MyTextViewBold>(R.id.txtTitle).text = "درباره کارکو:"

            // Paragraphs are joined into one String, each starting with two tabs as an indent.
            // Each ends with a newline except the last, so the text has no trailing blank line.
            var description:String = ""
            description += "\t\t" + "تیم کارکو از سال 1398 با هدف سهولت در امر استخدامی کشور آغاز به کار کرد.\n"
            description += "\t\t" + "شما می توانید با مراجعه به کافه بازار اپلیکیشن (کارکو) را دانلود نمایید و از این طریق با ما همراه باشید\n"
            description += "\t\t" + "همانطور که می دانید کسب اطلاع سریع و به موقع از آخرین اخبار، فراخوان های جذب نیرو و آگهی های استخدامی محلی و کشوری، مهمترین گام در جهت پیدا کردن شغل و استخدام شدن است.\n"
            description += "\t\t" + "امروزه به دلیل کثرت منابع خبری کاغذی و یا اینترنتی، روزنامه ها، نیازمندی ها، جراید محلی و سراسری، سایت ها و ... بطور حتم یک فرد قادر به تهیه، بررسی و اطلاع به هنگام از کلیه اخبار، آگهی ها و فراخوان ها و نحوه اقدام برای آنها نیست.\n"
            description += "\t\t" + "شهرتان را مشخص نمایید، علامت «+ درج آگهی » را انتخاب کنید و آنگاه آگهیتان را بفرستید.\n"
            description += "\t\t" + "اپلیکیشن «کارکو» با راه اندازی سرویس هوشمند ارسال آگهی در کشور تمامی اخبار، آگهی های استخدامی محلی و کشوری را چند لحظه پس از اعلام و انتشار و گرفتن تاییدیه صحت آنها، در پایگاه اینترنتی خود تجمیع و بازنشر نموده و پس از تفکیک آنها براساس رشته تحصیلی، تخصص کاری و شهر و استان به کاربران متقاضی خود پیامک و ایمیل می نماید.\n"
            description += "\t\tبدیهی است کاربران با استفاده از خدمات اپلیکیشن «کارکو»، به موقع از آگهی های استخدامی جراید، روزنامه ها، سایت ها و سایر منابع اخبار و آگهی مطلع میشوند و تیم «کارکو» به جای کاربران تمام روزنامه ها، نیازمندی ها، وب سایت ارگانهای دولتی و خصوصی و کلیه منابع اخبار و آگهی های استخدامی موثق و معتبر را بررسی می کند.\n"
            description += "\t\t(کارکو) تابع قوانین جمهوری اسلامی ایران بوده و کلیه ضوابط جاری کشوری در حوزه وب سایت های ثبت شده را اجرا مینماید.\n"
            description += "\t\t«کارکو» تنها خدمات اطلاع رسانی و آگهی ارائه می نماید و به هیچ عنوان کاریابی نیست و خدمات ارسال رزومه و نظایر آن را انجام نمی دهد .برای استفاده از خدمات کاریابی و مشاوره شغلی به کاریابی های مجاز کشور مراجعه نمائید."

            // A plain String is assigned here, so no styling spans apply to the about text.
            findViewById<MyText>(R.id.txtDescription).text = description

        } else if (intent.getStringExtra("type") == "rule") {
            // Both titles are replaced before the body is built, so the toolbar and the heading
            // always match the text that follows.
            findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "شرایط استفاده و قوانین"
            findViewById<MyTextViewBold>(R.id.txtTitle).text = "شرایط استفاده و مشاهده آگهی چیست؟"


            var description:String = ""
            description += "\t\t" + "هرگونه استفاده از کارکو به معنی پذیرفتن شرایط مندرج در این اپلیکیشن است. کارکو هیچ توافقی با کاربران خارج از این شرایط ندارد. شرایط زیر مربوط به کسانی است که به هر شکلی از آگهی های منتشر شده ی کارکو استفاده می کنند.\n"
            description += "\t\t" + "تلاش کارکو، نشر آگهی ها با اطلاعات صحیح و درست است اما نمی تواند صحت آگهی ها را تضمین نماید و هیچ گونه تعهد یا مسئولیتی در قبال آگهی ها برعهده نمی گیرد.\n"
            description += "\t\t" + "مسئولیت استفاده از آگهی های این اپلیکیشن بر عهده ی کاربر است و کارکو هیچ تعهدى در قبال خسارات مستقیم، اتفاقى، تبعى، غیرمستقیم و کیفرى، ناشى از دسترسى و استفاده شما از این سایت ندارد.\n"
            description += "\t\t" + "کارکو هیچ قراردادی، تعهدنامه یا سندی را با آگهی دهندگان حقیقی یا حقوقی به غیر از اخذ تعهد از ایشان به رعایت کلیه مقررات و قوانین جمهوری اسلامی ایران منعقد نمی کند. کاربرانِ کارکو در هر لحظه قادر به ویرایش آگهی خود هستند، بنابراین کارکو، هیچ گونه مسئولیتی را در قبال هر نوع آگهی درج شده در اپلیکیشن نمی پذیرد و صرفاً مطالب درج شده توسط کاربران را نمایش می دهد.\n"
            description += "\t\t" + "مسئولیت استفاده از هرگونه متن، پیام، توضیح، اطلاعات، عکس، مشخصات تماس و موارد مشابه که به کارکو ارسال می شود یا در آن قرار می گیرد، شامل بازتولید، افشاء، مخابره، نشر و پخش آن بر عهدهی فرستنده اطلاعات است.\n"
            description += "\t\t" + "کارکو مختار است هر گونه پیام، آگهی یا عکس ارسالی به اپلیکیشن ، یا هر حساب کاربری و اطلاعات دیگری که مربوط به کاربر یا ایجاد شده توسط کاربر می باشد را هر زمانی و به هر شکلی که ضروری بداند حذف نماید.\n"
            description += "\t\t" + "مسئولیت هر لینک، مطلب و ادعایی مربوط به کارکو که به واسطه ی اشخاص حقیقی و حقوقی دیگر در سایت، بلاگ یا شبکه های اجتماعی و باقی رسانه ها منتشر می شود، با خود این افراد است و کارکو مسئولیتی در قبال آنها ندارد.\n"
            description += "\t\t" + "آگهی های کارکو با هزینه ی گردانندگان اپلیکیشن جمع آوری، نظارت، مرتب سازی و توزیع شده است و حق حذف آگهی ها در هر زمان به ارسال کننده آگهی داده شده است. استفاده کننده از کار کو حق کپی  برداری از اطلاعات آگهی دهنده، نوشتار و تصاویر آگهی های ارسال شده به کارکو را چه به شکل دستی و یا خودکار نخواهد داشت و انجام این موارد پیگرد قانونی دارد.\n"
            // Unlike the paragraphs above it, this line has no tab indent. Its double newline
            // leaves a blank line before the first heading.
            description += "قوانین جمهوری اسلامی ایران بر تعبیر، تفسیر، اجرا و تأثیر این توافق نامه حاکم خواهند بود.\n\n"

            // Lines that start with an asterisk and a tab act as section headings and are followed
            // by a blank line. The dash lines after this one form an unindented list.
            description += "*\tقوانین ثبت آگهی در «کارکو» چیست؟\n\n"
            description += "- چنانچه از ناحیه مراجع ذیصلاح قانونی دستور حذف آگهی صادر شده باشد، کارکو فوراً اقدام به حذف آگهی می نماید. همچنین در صورتی که گزارش تخلف کاربران نسبت به آگهی بیشتر از 5 مورد باشد، کارکو به صلاحدید خود ممکن است اقدام به حذف آگهی نماید. در دو فرض اخیر کارکو هیچ گونه مسئولیتی در قبال بازپرداخت هزینه های پرداختی بابت آگهی حذف شده به کاربر ندارد.\n"
            description += "- آگهی دهندگان با ثبت آگهی خود در کارکو تأیید می کنند که آگهی ایشان شامل مواردی که در ادامه آورده می شوند نخواهد بود و همچنین دارای سن بالای ۱۸ سال هستند.\n"
            description += "- مغایرت با قوانین جاری جمهوری اسلامی ایران و عرف جامعه،\n"
            description += "- هرگونه محتوای مندرج در فهرست مصادیق محتوای مجرمانه،\n"
            description += "- ناقض حریم شخصی افراد،\n"
            description += "- استفاده از عبارت های غیر متعارف،\n"
            description += "- هر گونه توهین به ادیان رسمی کشور، آداب، رسوم، قومیت ها، لهجه ها و گویش های مختلف،\n"
            description += "- استفاده ابزاری از تصاویر اشخاص در آگهی، درج بی مورد عکس صورت اشخاص\n"
            description += "- استفاده از حروف انگلیسی برای نوشتن عبارات فارسی (اصطلاحا فینگلیش): استفاده از زبان انگلیسی برای نوشتن کلمات غیرفارسی و برندها و یا ثبت آگهی به زبان انگلیسی مانعی ندارد،\n"
            description += "- هر نوع آگهی و خبرپراکنی سیاسی، اجتماعی یا مذهبی که جنبه تجاری نداشته باشد،\n"
            description += "- برنامه ها و روش های عبور از فیلترینگ، VPN و خدمات یا کالاهای مربوط به نصب آنتن، راه اندازی ماهواره یا اینترنت ماهواره ای،\n"
            description += "- ابزار یا آموزش های نفوذ، خرابکاری، شکستن قفل، هک و کرک،\n"
            description += "- فروش فاکتور و پیش فاکتور برای اخذ وام، حذف سهم بیمه کارفرما و مشابه آن،\n"
            description += "- پیش پرداخت برای معامله های از راه دور،\n"
            description += "- درج شماره حساب در متن آگهی،\n"
            description += "- خدماتی که شائبه کلاهبرداری در آن مشاهده شود،\n"
            description += "- معرفی سایت یا خدماتی که به هر شکلی قصد رقابت با کارکو را دارند،\n"
            description += "*\tدرج سامانه پیامکی در متن آگهی\n\n"
            description += "\t\t" + "هرگونه سوءاستفاده از شماره تلفن همراه یا نشانی پست الکترونیکی دیگران پیگرد قانونی دارد و آگهی دهنده مسئول آن تلقی شده و کارکو در این مورد هیچ گونه مسئولیتی ندارد\n\n"
            description += "*\tشرایط ثبت آگهی در «کارکو» چیست؟\n\n"

            description += "\t\t" + "به منظور بهبود تجربه ی کاربری، شرایط زیر برای ثبت آگهی در «کارکو» وضع شده اند. رعایت این موارد، علاوه بر افزایش رضایت کاربران، منجر به اثربخشی هرچه بیشتر آگهی ها نیز می گردد.\n"
            description += "\t\t" + "آگهی منتشر شده به مدت یک ماه بر روی «کارکو» باقی می ماند و در صورت عدم تمدید، آگهی منقضی شده و از روی «کارکو» پاک می شود.\n"
            description += "\t\t" + "آگهی های «ویژه»، برای کاربرانی نمایش داده می شود که فیلتر نمایش آگهی ویژه را انتخاب کنند.\n"
            description += "\t\t" + "آگهی ثبت شده از طریق برنامه  ی اندروید «کارکو»، هم بر روی وبسایت «کارکو» منتشر شده و هم از طریق موتور های جستجو (مانند گوگل) قابل مشاهده و دسترسی است.\n"
            description += "\t\t" + "پس از ثبت و انتشار آگهی، امکان ویرایش اطلاعات تماس مانند ایمیل و شماره تماس و همچنین دسته بندی آگهی و شهر وجود ندارد.\n"
            description += "\t\t" + "توجه داشته باشید که ممکن است به یکی از دلایل بالا موفق به ثبت آگهی نشوید و یا پس از ثبت، آگهی شما در فرآیند انتشار حذف شده باشد. برای کسب اطلاعات بیشترمی توانید از طریق پشتیبانی برنامه با ما در ارتباط باشید."

            // Spans are placed by absolute character offset, so the builder is made from the
            // finished description. Any edit to the text before an offset moves which words get
            // styled. An end offset past the text length, for example 3742 on a shorter text,
            // makes setSpan throw IndexOutOfBoundsException.
            val strBuilder = SpannableStringBuilder(description)
            // Each range gets two spans with identical start and end: a ForegroundColorSpan whose
            // colour comes from colorAccent through ContextCompat, and a CustomTypeFace. Colour
            // and face therefore cover the same characters. Start is inclusive and end exclusive,
            // so 1963 to 1999 styles 36 characters.
            strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    1963, 1999,
                    0)
            strBuilder.setSpan(CustomTypeFace(), 1963, 1999,
                    0)
            // The second range repeats the colour-plus-typeface pattern. It starts at 3509, after
            // the first range ends at 1999, so the two do not overlap.
            strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    3509, 3542,
                    0)
            strBuilder.setSpan(CustomTypeFace(), 3509, 3542,
                    0)
            // The third range, 3708 to 3742, begins after the second one ends at 3542. None of the
            // three ranges overlap, and 34 characters are styled here.
            strBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                    3708, 3742,
                    0)
            strBuilder.setSpan(CustomTypeFace(), 3708, 3742,
                    0)
            // setText with BufferType.SPANNABLE is used instead of assigning the text property, so
            // the view keeps the spans attached to strBuilder.
            findViewById<MyText>(R.id.txtDescription).setText(strBuilder, TextView.BufferType.SPANNABLE)


        }else{



            // This branch handles every type other than "aboutUs" and "rule", including a null
            // extra.
            findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "تماس با ما"
            findViewById<MyTextViewBold>(R.id.txtTitle).text = "تماس با کارکو"

            // The contact paragraphs use a single tab indent rather than two. Like the about text,
            // they are shown as a plain, unstyled String.
            var description = ""

            description += "\t" + "اگر پیشنهاد یا انتقادی دارید یا می خواهید ما را از وجود مشکلی در سیستم آگاه کنید، با کارکو صحبت کنید. برای اینکار می توانید از طریق چت (قسمت پشتیبانی)  با ما در ارتباط باشید\n"
            description += "\t" + "برای حذف آگهی هایی که با شماره ی موبایل یا ایمیل شما ثبت شده است، به صفحه ی پشتیبانی آگهی مراجعه کنید و ما را در جریان بگذارید تا در اسرع وقت پیگیری شود. همچنین در صورت ایجاد مزاحمت برای شما، می توانید با مراجعه به سایت پلیس فتا به آدرس http://www.cyberpolice.ir از اطلاعات تماس پلیس فتای محل سکونت خود آگاه شوید و موضوع را از آن طریق پیگیری کنید.\n"
            // Since no spans are involved, assigning the text property is enough here. The
            // layout's description view is reused for all three texts.
            findViewById<MyText>(R.id.txtDescription).text = description

        }


    }

}
