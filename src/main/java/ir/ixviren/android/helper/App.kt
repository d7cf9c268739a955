/*
 * Extends the multidex application class to start Firebase and keep the application context and
 * messaging token in companion state. The companion also holds static helpers that screens call
 * directly: Persian salary text, keyboard control, step-bar colouring, fade and slide animations
 * for loading views and the retry snackbar, and maps of indexed form fields for API requests. The
 * token flow runs in order: onCreate requests the token, the callback stores it in regId, and
 * setRegToken then sends it with the stored user's details. Helpers that read context only work
 * after onCreate has assigned it. checkCv rebuilds a resume completeness score in SessionManager
 * from the local database.
 */
package ir.ixviren.android.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.StepBarBinding
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyButtonAccent
import ir.ixviren.android.widget.MyText
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.text.DecimalFormat
import java.util.Locale

/**
 * Extends MultiDexApplication and also installs MultiDex itself in attachBaseContext.
 */
class App : MultiDexApplication() {
    /**
     * Implemented by screens. showSnackBar calls retry when the snackbar's retry button is tapped.
     */
    interface ErrorServer {
        fun retry()
    }

    /**
     * showLoading calls endAnimation once the loading view's fade-in has finished.
     */
    interface AnimationStatus {
        fun endAnimation()
    }

    override fun onCreate() {
        super.onCreate()
        val app = this
        // what firebase-common's FirebaseInitProvider does, which neither this manifest nor Robolectric starts
        FirebaseApp.initializeApp(this)
        // The token arrives asynchronously. Until a successful result, regId stays "". A failed
        // task is ignored here and is not retried.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task: Task<String> ->
            if (task.isSuccessful) {
                regId = task.result
                app.setRegToken()
            }
        }
        // context is lateinit, so any helper that reads it before this assignment throws
        // UninitializedPropertyAccessException.
        context = applicationContext
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Sends data only when the locally stored resume has a non-empty name. Both requests are
     * fire-and-forget: their callbacks are empty, so failures and responses are dropped.
     */
    private fun setRegToken() {
        val dbHelper = DbHelper()
        val userResume = dbHelper.userResume
        if (userResume != null && userResume.name != null && userResume.name!!.isNotEmpty()) {
            // Sends the name, last name and email with the current regId, the constant appType,
            // the device name and the Android release.
            val mCallUserInfoBack =
                ApiClient.getClient().setUserInfo(
                    userResume.name,
                    userResume.lastName,
                    userResume.email,
                    regId,
                    appType, deviceName, Build.VERSION.RELEASE
                )
            mCallUserInfoBack.enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {}
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                }
            })
            // Sent in the same branch as the user-info call. Its third argument is an empty
            // string, and it does not include the token.
            ApiClient.getClient().setUser(deviceName, Build.VERSION.RELEASE, "")
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {}
                    override fun onResponse(
                        call: Call<ResponseData<Main>>,
                        response: Response<ResponseData<Main>>
                    ) {
                    }
                })
        }
    }

    companion object {
        /**
         * Set once in onCreate. Every companion helper that loads colours, animations or system
         * services reads this field.
         */
        lateinit var context: Context
        /**
         * Empty until the messaging token callback succeeds. setRegToken reads it after that
         * point.
         */
        var regId: String = ""

        @JvmStatic
        fun bookmark(id: Int) {
            // A failure, an HTTP error or a status other than "success" asks the user to try again,
            // as the ad list's bookmark does.
            ApiClient.getClient().bookmark(id).enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    CustomToast.show("مجدد تلاش کنید.")
                }

                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        // Only the body's data.status string is checked. Any other value gives the
                        // same retry toast as a failure.
                        if (response.body()!!.data!!.status != "success") CustomToast.show("مجدد تلاش کنید.")
                    } else CustomToast.show("مجدد تلاش کنید.")
                }
            })
        }

        /**
         * Groups digits in threes using the default locale's grouping separator. For example,
         * 1234567 becomes "1,234,567" under an English locale.
         */
        fun separateAmount(str: Int): String {
            return DecimalFormat("#,###").format(str.toLong())
        }

        /**
         * The pattern has no fraction digits, so DecimalFormat's default half-even rounding
         * applies. For example, 1234.5 becomes "1,234" and 1235.5 becomes "1,236".
         */
        fun separateAmount(str: Float): String {
            return DecimalFormat("#,###").format(str.toDouble())
        }

        /**
         * Divides by division, then returns the decimal digits least significant first. For
         * example, 12,500,000 / 100,000 = 125 gives [5, 2, 1]. A quotient of zero or less gives an
         * empty list.
         */
        private fun separateSalary(value: Int, division: Int): ArrayList<Int> {
            var value = value
            value /= division

            //List For Arrange Number
            val list = ArrayList<Int>()
            while (value > 0) {
                list.add(value % 10)
                value /= 10
            }
            return list
        }

        /**
         * The minimum is rendered from its thousands groups: under 100,000 it shows whole thousands,
         * and under 1,000,000 only the first digit of the leading group is kept, so 350,000 reads
         * as 3 + "00" thousand toman. Above that,
         * the leading group is millions and the first digit of the next group gives hundreds of
         * thousands.
         */
        fun setMinSalary(min: Int): String {
            //Separate Number
            val strAmount = separateAmount(min)
            // Replacing the Arabic thousands separator with a comma lets the split work whichever
            // grouping character the locale produced.
            val decimalFormat = Utilities.arabicToDecimal(strAmount).replace("٬", ",").split(",")
            val arrayList = Utilities.ConvertToArray(decimalFormat)

            //Set Value
            return if (min < 100000) "${min / 1000} " + "هزار تومان" else if (min < 1000000) arrayList[0].toString().substring(0, 1) + "00 " + "هزار تومان" else {
                // Here the first group is millions and the second is thousands. For example,
                // 2,500,000 splits into 2, 500 and 000, giving million 2 and thousand "5".
                val million = arrayList[0]
                var thousand = arrayList[1].toString().substring(0, 1)
                // A second group under 100, such as 050 from 2,050,000, would otherwise contribute
                // its first digit. Forcing "0" drops the thousand part and yields the plain
                // million text.
                if (arrayList[1]!! < 100) {
                    thousand = "0"
                }
                val maxSalaryString =
                    SessionManager.getInstance().getString("maxSalary")
                val maxSalary = maxSalaryString?.toInt()
                val MillionMaxSalary = maxSalary!! / 1000000
                // When the million part equals the stored maximum's millions (for example both are
                // 20), the text reads "above N million" instead of an exact figure.
                return if (million != MillionMaxSalary) {
                    if (thousand != "0") "$million میلیون و $thousand" + "00 " + "هزار تومان" else "$million" + " " + "میلیون تومان"
                } else "بالای " + million + " میلیون تومان"
            }
        }

        /**
         * Values above 19,900,000 read "above 20 million". Values under 1,000,000 are truncated to
         * hundreds of thousands, so 780,000 reads as 700 thousand.
         */
        fun setMaxSalary(max: Int): String {
            //Declare
            var SalaryValue = ""
            when {
                max > 19900000 -> SalaryValue = "بالای 20 میلیون تومان"
                max < 1000000 -> SalaryValue =
                    "حداکثر " + max / 100000 + "00 " + "هزار تومان"
                max >= 1000000 -> {

                    //Arrange Number
                    val arrayList = separateSalary(max, 100000)

                    // Set Value

                    if (arrayList.size == 3){
                        if (arrayList[0] != 0) {
                            // For example, 12,500,000 gives [5, 2, 1], which reads as 12 million
                            // and 500 thousand. The millions are rebuilt from digits 2 and 1.
                            SalaryValue = "حداکثر ${arrayList[2]}${arrayList[1]} میلیون و ${arrayList[0]}00 هزار تومان"
                        }
                        else{
                            SalaryValue = "حداکثر ${arrayList[2]}${arrayList[1]} میلیون تومان"
                        }
                    }else{
                        if (arrayList[0] != 0) {
                            SalaryValue = "حداکثر ${arrayList[1]} میلیون و ${arrayList[0]}00 هزار تومان"
                        } else {
                            // For example, 3,000,000 gives [0, 3], which reads as 3 million with
                            // no thousand part.
                            SalaryValue = "حداکثر ${arrayList[1]} میلیون تومان"
                        }
                    }
                }
            }
            return SalaryValue
        }

        fun showKeyboard(edt: EditText) {
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // showSoftInput only serves the focused field, and callers focus it after this call.
            edt.requestFocus()
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden, for example by
            // hideKeyboard.
            imm.showSoftInput(edt, InputMethodManager.SHOW_FORCED)
        }

        fun hideKeyboard(context: Activity?) {
            // A null activity is a no-op, so callers can pass a possibly detached activity.
            if (context == null) return
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = context.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(context)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Constant sent as the app type in setRegToken's user-info request.
         */
        val appType: Int
            get() = 3

        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // The prefix check is case-sensitive. It avoids repeating the maker when the model
                // already starts with it. For example, "samsung" and "SM-G960F" give "Samsung
                // SM-G960F".
                return if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else capitalize(manufacturer) + " " + model
            }

        // Upper-cases the first letter of every whitespace-separated word
        private fun capitalize(str: String): String {
            if (TextUtils.isEmpty(str)) {
                return str
            }
            val arr = str.toCharArray()
            var capitalizeNext = true
            val phrase = StringBuilder()
            for (c in arr) {
                // The capitalize flag survives non-letter, non-space characters, so "1abc" becomes
                // "1Abc". Letters after the first in a word keep their case.
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                } else {
                    if (Character.isWhitespace(c)) {
                        capitalizeNext = true
                    }
                    phrase.append(c)
                }
            }
            return phrase.toString()
        }

        /**
         * count is the step being entered. Step 2 or 3 turns that step and its connecting line to
         * the accent colour and marks the previous step as checked. Step 4 only checks step three.
         * Any other count changes nothing.
         */
        fun nextStep(binding: StepBarBinding, count: Int) {
            when (count) {
                2 -> {
                    changeColorItemNext(
                        binding.imgStepTwo,
                        binding.txtStepTwo,
                        binding.lineOne,
                        binding.imgStepOne
                    )
                }
                3 -> {
                    changeColorItemNext(
                        binding.imgStepThree,
                        binding.txtStepThree,
                        binding.lineTow,
                        binding.imgStepTwo
                    )
                }
                4 -> {
                    binding.imgStepThree.setImageResource(R.drawable.ic_checked)
                }
            }
        }

        /**
         * Returns the width in pixels of the activity window's default display.
         */
        fun getDeviceWidth(context: AppCompatActivity): Int {
            val displaymetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displaymetrics)
            return displaymetrics.widthPixels
        }

        /**
         * count is the step being returned to. The following step, with its text and line, goes
         * back to the primary colour, and the current step's icon changes from the check mark back
         * to its own icon. Other counts do nothing.
         */
        fun previousStep(view: StepBarBinding, count: Int) {
            when (count) {
                1 -> {
                    changeColorItemPrevious(view.imgStepTwo, view.txtStepTwo, view.lineOne)
                    view.imgStepOne.setImageResource(R.drawable.ic_info)
                }
                2 -> {
                    changeColorItemPrevious(view.imgStepThree, view.txtStepThree, view.lineTow)
                    view.imgStepTwo.setImageResource(R.drawable.ic_phone)
                }
            }
        }

        /**
         * Tints the current step's icon, text and line with the accent colour. It replaces, rather
         * than tints, the previous step's image with the check mark.
         */
        private fun changeColorItemNext(
            imgCurrent: ImageView,
            txtCurrent: MyText,
            line: View,
            imgChange: ImageView
        ) {
            imgCurrent.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
            txtCurrent.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
            imgChange.setImageResource(R.drawable.ic_checked)
        }

        /**
         * Reverses only the colours set by changeColorItemNext. Callers restore the replaced icon
         * themselves.
         */
        private fun changeColorItemPrevious(
            imgChange: ImageView,
            txtChange: MyText,
            line: View
        ) {
            imgChange.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary))
            txtChange.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        }

        /**
         * Writes the body into an in-memory okio buffer and reads it back as UTF-8 text. A null
         * body gives an empty string. An IOException from writeTo propagates.
         */
        @Throws(IOException::class)
        fun bodyToString(request: RequestBody?): String {
            val buffer = Buffer()
            if (request != null) request.writeTo(buffer)
            return buffer.readUtf8()
        }

        /**
         * The sequence is: fade out hideView, then on its end show loading, remove hideView from
         * layout and fade loading in, then notify statusAnimation. The listeners are attached
         * right after startAnimation, before any frame of the animation runs on the UI thread, so
         * their end callbacks still fire.
         */
        fun showLoading(
            hideView: View, loading: View,
            statusAnimation: AnimationStatus
        ) {
            val mExtAnimationOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            val mExtAnimationIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            hideView.startAnimation(mExtAnimationOut)
            mExtAnimationOut.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    loading.visibility = View.VISIBLE
                    hideView.visibility = View.GONE
                    loading.startAnimation(mExtAnimationIn)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            mExtAnimationIn.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    statusAnimation.endAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        /**
         * The reverse of showLoading: fade the loading view out, mark it GONE, then fade btn in.
         * btn becomes visible when the fade-in starts, so it does not pop in before the animation.
         * No callback marks the end.
         */
        fun hideLoading(btn: View, loading: View) {
            val mExtAnimationIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            val mExtAnimationOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            loading.startAnimation(mExtAnimationOut)
            mExtAnimationOut.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    loading.visibility = View.GONE
                    btn.animation = mExtAnimationIn
                    mExtAnimationIn.start()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            mExtAnimationIn.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    btn.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        /**
         * Keys are positional. For example, provinces with ids 8 and 23 give province_id[0]=8 and
         * province_id[1]=23. An empty list still sends the field as "province_id[]" with an empty
         * value.
         */
        fun createCityMap(list: List<Province>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "province_id[%d]", i)
                stringMap[key] = list[i].id.toString()
            }
            if (stringMap.isEmpty()) {
                stringMap["province_id[]"] = ""
            }
            return stringMap
        }

        /**
         * Each key is the map's own key, used as the province id. Each value is that province's
         * district ids joined by commas. An empty map gives an empty map with no placeholder.
         */
        fun createDistrictMap(list: HashMap<Int, List<District>>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (key in list.keys) {
                val keyMap = String.format(Locale.US, "province_district_id[%d]", key)
                val districts = list[key]!!
                stringMap[keyMap] = getIdDistricts(districts)
            }
            return stringMap
        }

        /**
         * Same output shape as the map overload, but keyed by each province's id. A province with
         * null or no districts sends an empty string.
         */
        fun createDistrictMap(list: List<Province>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (province in list) {
                val keyMap = String.format(Locale.US, "province_district_id[%d]", province.id)
                val districts = province.districts
                stringMap[keyMap] = getIdDistricts(districts)
            }
            return stringMap
        }

        /**
         * Builds ",4,9" for districts 4 and 9, then drops the leading comma to give "4,9". Null or
         * empty input returns "".
         */
        private fun getIdDistricts(districts: List<District>?): String {
            var idDistrict = ""
            if (!districts.isNullOrEmpty()) {
                for (district in districts) {
                    idDistrict += "," + district.id
                }
                idDistrict = idDistrict.substring(1)
            }
            return idDistrict
        }

        /**
         * Keys use each item's subID, not its position, and the value is its work experience. Two
         * items with the same subID collapse into one entry, and the last one wins. An empty list
         * sends category_id[0]=0.
         */
        fun createCategoryMap(list: List<CategoryResume>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "category_id[%d]", list[i].subID)
                stringMap[key] = list[i].workExperience.toString()
            }
            if (list.isEmpty()) {
                stringMap["category_id[0]"] = "0"
            }
            return stringMap
        }

        /**
         * Positional keys with cooperation ids as values. An empty list sends
         * cooperation_type[0]=0, unlike the string variant below, which sends an empty
         * "cooperation_type[]".
         */
        fun createCooperationMap(list: List<Cooperation>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "cooperation_type[%d]", i)
                stringMap[key] = list[i].id.toString()
            }
            if (list.isEmpty()) {
                stringMap["cooperation_type[0]"] = "0"
            }
            return stringMap
        }

        /**
         * The values are used as given. An empty list sends the field as "cooperation_type[]" with
         * an empty value.
         */
        fun createCooperationStringMap(list: List<String>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "cooperation_type[%d]", i)
                stringMap[key] = list[i]
            }
            if (list.isEmpty()) {
                stringMap["cooperation_type[]"] = ""
            }
            return stringMap
        }

        /**
         * Same shape as createCategoryMap but positional. An empty list sends "category_id[]" with
         * an empty value instead of a zero entry.
         */
        fun createCategoryStringMap(list: List<String>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "category_id[%d]", i)
                stringMap[key] = list[i]
            }
            if (list.isEmpty()) {
                stringMap["category_id[]"] = ""
            }
            return stringMap
        }

        /**
         * Positional cityId keys holding province ids. An empty list gives an empty map, so the
         * field is not sent.
         */
        fun createProvinceMap(list: List<Province>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "cityId[%d]", i)
                stringMap[key] = list[i].id.toString()
            }
            return stringMap
        }

        /**
         * Positional districtId keys. As with createProvinceMap, an empty list adds no
         * placeholder.
         */
        fun createDistrict(list: List<District>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "districtId[%d]", i)
                stringMap[key] = list[i].id.toString()
            }
            return stringMap
        }

        /**
         * Positional facility ids. An empty list sends facility[0]=0 so the field is always
         * present.
         */
        fun createFacilityMap(list: List<Facility>): Map<String, String> {
            val stringMap = HashMap<String, String>()
            for (i in list.indices) {
                val key = String.format(Locale.US, "facility[%d]", i)
                stringMap[key] = list[i].id.toString()
            }
            if (list.isEmpty()) {
                stringMap["facility[0]"] = "0"
            }
            return stringMap
        }

        /**
         * Reads the bookmark ids from the local database on every call. No bookmarks gives an
         * empty map.
         */
        fun createBookmarkMap(): Map<String, String> {
            val idBookmarks = DbHelper().bookMarks
            val stringMap = HashMap<String, String>()
            for (i in idBookmarks.indices) {
                val key = String.format(Locale.US, "ids[%d]", i)
                stringMap[key] = idBookmarks[i].toString()
            }
            return stringMap
        }
        /**
         * Rebuilds the score from zero on every call. Each check reads the stored value back and
         * writes it plus its weight. In each gender branch the weights add up to at most 100. With
         * gender 22, the 15 points for gender make up for the skipped 5-point military check.
         */
        fun checkCv() {
            val dbHelper =
                DbHelper()
            SessionManager.getInstance().remove("resumePercentage")
            val resume =
                dbHelper.userResume
            SessionManager.getInstance().putExtra("resumePercentage", 0)
            // Unlike setRegToken, the resume is not null-checked here. It needs a stored resume
            // whose name, last name and address are non-null.
            if (resume.name!!.isNotEmpty() && resume.lastName!!.isNotEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            // A value of 0 counts as unset. A null gender or other null field passes the != 0 test
            // and scores as filled.
            if (resume.gender == null || resume.gender != 0) {
                if (resume.gender != 22) {
                    SessionManager.getInstance().putExtra(
                        "resumePercentage",
                        SessionManager.getInstance().getInt("resumePercentage") + 10
                    )
                } else {
                    SessionManager.getInstance().putExtra(
                        "resumePercentage",
                        SessionManager.getInstance().getInt("resumePercentage") + 15
                    )
                }
            }
            // Military status only scores when gender is not 22. That branch already received the
            // larger gender weight.
            if (resume.military == null || resume.military != 0) {
                if (resume.gender != 22) {
                    SessionManager.getInstance().putExtra(
                        "resumePercentage",
                        SessionManager.getInstance().getInt("resumePercentage") + 5
                    )
                }
            }
            if (resume.age == null || resume.age != 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            if (resume.marital == null || resume.marital != 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            if (resume.address!!.isNotEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            if (resume.education == null || resume.education != 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 10
                )
            }
            if (resume.minWage == null || resume.minWage != 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            if (resume.hoursWork != null && resume.hoursWork!!.size > 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage", SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            if (resume.skills != null && resume.skills!!.size > 0) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage", SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            val cities =
                dbHelper.userCity
            if (!cities.isEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage", SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            val userCategories =
                dbHelper.userCategory
            // Categories carry the largest single weight, 20 points.
            if (!userCategories.isEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 20
                )


            }
            val userCooperations =
                dbHelper.userCooperation
            if (!userCooperations.isEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            val userExperience =
                dbHelper.newWorkExperience
            if (!userExperience.isEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
            val educationData =
                dbHelper.educationRecords
            if (!educationData.isEmpty()) {
                SessionManager.getInstance().putExtra(
                    "resumePercentage",
                    SessionManager.getInstance().getInt("resumePercentage") + 5
                )
            }
        }

        /**
         * Any running animation is cleared first, so a hide in progress is cut short before
         * sliding up. The retry listener is replaced on each call. The view must contain a
         * MyButtonAccent with id retry. It becomes visible when the slide starts.
         */
        fun showSnackBar(view: View, listener: ErrorServer) {
            view.clearAnimation()
            val snackBarAnimation =
                AnimationUtils.loadAnimation(context, R.anim.move_up)
            view.startAnimation(snackBarAnimation)
            val btnRetry = view.findViewById<MyButtonAccent>(R.id.retry)
            btnRetry.setOnClickListener { listener.retry() }
            snackBarAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        /**
         * fillAfter keeps the moved-down transform after the animation ends. Visibility is never
         * changed, so the view stays VISIBLE but out of place until showSnackBar clears the
         * animation.
         */
        fun hideSnackBar(view: View) {
            view.clearAnimation()
            val snackBarAnimation =
                AnimationUtils.loadAnimation(context, R.anim.move_down)
            view.startAnimation(snackBarAnimation)
            snackBarAnimation.fillAfter = true
            snackBarAnimation.setAnimationListener(object : AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }
}
