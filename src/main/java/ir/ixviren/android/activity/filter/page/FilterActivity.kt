/*
 * Lets the user build a filter (categories, cooperation types, gender, minimum age, marital
 * status, education, military service, special flag, city and salary range) and hands it back to
 * the calling activity. onCreate fills each selector list from DbHelper, then restores the last
 * saved Filter row into both the widgets and the matching ID fields. Every user callback then
 * updates those ID fields and sets changeValue. On OK the fields become result extras and replace
 * the stored filter row, which the next onCreate reads back. The remove button clears the stored
 * row and returns empty extras instead.
 */
package ir.ixviren.android.activity.filter.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendano.rangeseekbar.RangeSeekBar
import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepTwo
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.activity.filter.adapter.AdapterSelectCategory
import ir.ixviren.android.activity.filter.bottom_sheet.FilterCategory
import ir.ixviren.android.activity.filter.bottom_sheet.FilterProvince
import ir.ixviren.android.adapter.AdapterCooperation
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.databinding.ActivityFilterBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Filter
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyGrid

/**
 * The activity is the listener for every adapter, bottom sheet and seek bar it creates, so each
 * selection lands in one of the callbacks below, which write the shared ID fields read by onClick.
 */
class FilterActivity : AppCompatActivity(), SeekBar.OnSeekBarChangeListener, View.OnClickListener,
    AdapterCooperation.OnClickItem, AdapterGender.OnClickItem, AdapterMarital.OnClickItem, AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem, FilterProvince.OnClickProvince, FilterCategory.OnClickItem,
    AdapterCategoryStepTwo.OnClick, AdapterSelectCategory.OnListener, RangeSeekBar.OnRangeSeekBarChangerListener {

    private lateinit var binding: ActivityFilterBinding

    /**
     * Set to true by most user-driven callbacks; OK and back only report a new result when it is
     * true.
     */
    private var changeValue = false
    private var data: Bundle? = null
    private var minSalary: Int = 0
    private var savedInstanceState: Bundle? = null
    private val db = DbHelper()

    private var cooperationTypeIDs: ArrayList<String> = ArrayList()
    private var genderID = ""
    private var minAge = ""
    private var maritalStatusID = ""
    private var educationID = ""
    private var militaryID = ""
    private var isSpecial = ""
    private var cityID = ""
    private var provinceID = ""
    private var cityTitle = ""
    /**
     * 201 is the "no upper limit" value: onClick saves an empty max salary when maxSalary still
     * equals it, just as a minSalary of 0 is saved as empty.
     */
    private var maxSalary = 201
    /**
     * Property initializers run in declaration order, so db already exists when the saved filter
     * is read here, before onCreate runs.
     */
    private var filter = db.getFilter()
    /**
     * Holds the chosen categories; the category bottom sheets add to it and its IDs and names feed
     * the result and the saved filter.
     */
    private val filterAdapter = AdapterSelectCategory(null, this)

    override fun onClickCooperation(item: Cooperation) {
        super.onClickCooperation(item)
    }

    /**
     * The saved instance state is kept but every widget is rebuilt from the stored filter row
     * rather than from the bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter)
        data = intent.extras

        binding.toolbar.txtTitleToolbar.text = "فیلتر"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.recEducation.layoutManager = MyGrid(this, 3)
        binding.recMilitaryService.layoutManager = MyGrid(this, 2)
        binding.recMarital.layoutManager = MyGrid(this, 2)
        binding.recCooperationType.layoutManager = MyGrid(this, 3)
        binding.selectedCategory.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true)
        binding.recGender.layoutManager = MyGrid(this, 2)
        // The tick count is computed as the session maximum minus the session minimum plus 300000.
        binding.seekBarSalary.tickCount =
            SessionManager.getInstance().getString("maxSalary").toInt()
                .minus(SessionManager.getInstance().getString("minSalary").toInt() - 300000)
        binding.txtMinSalary.text =
            App.setMinSalary(SessionManager.getInstance().getString("minSalary").toInt())
        binding.txtMaxSalary.text =
            App.setMinSalary(SessionManager.getInstance().getString("maxSalary").toInt())
        // Seek bar indexes are offsets from the stored minimum salary
        binding.seekBarSalary.setLeftIndex(
            SessionManager.getInstance().getString("minSalary").toInt() - SessionManager.getInstance()
                .getString("minSalary").toInt()
        )
        // The right thumb starts at the full span, so with no saved salary the whole range is
        // selected, while the left thumb's expression always evaluates to offset zero.
        binding.seekBarSalary.setRightIndex(
            SessionManager.getInstance().getString("maxSalary").toInt() - SessionManager.getInstance()
                .getString("minSalary").toInt()
        )

        binding.selectedCategory.adapter = filterAdapter

        // Removes the first entry whose name equals the fixed label, so that choice is not offered
        // here; break stops the loop right after removeAt, before the shifted indices are used.
        val arrayEducation = db.getEducation()
        for (i in arrayEducation.indices) {
            if (arrayEducation.get(i).name.equals("مهم نیست")) {
                arrayEducation.removeAt(i)
                break
            }
        }

        // A non-empty stored ID both preselects that item and shows the remove-filter button; -1
        // means nothing is preselected.
        if (filter.education.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            educationID = filter.education
            binding.recEducation.adapter =
                AdapterEducation(this, arrayEducation, filter.education.toInt(), this)
        } else {
            binding.recEducation.adapter = AdapterEducation(this, arrayEducation, -1, this)
        }
        val arrayMilitary = db.getMilitaryService()
        // Iterates backwards so removing an item does not shift the positions still to be visited;
        // every entry with ID 13, 36 or 37 is dropped.
        for (i in arrayMilitary.indices.reversed()) {
            if (arrayMilitary.get(i).id == 13 || arrayMilitary.get(i).id == 36 || arrayMilitary.get(
                    i
                ).id == 37
            ) {
                arrayMilitary.removeAt(i)
            }
        }
        if (filter.military.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            militaryID = filter.military
            binding.recMilitaryService.adapter =
                AdapterMilitaryService(this, arrayMilitary, filter.military.toInt(), this)
        } else {
            binding.recMilitaryService.adapter =
                AdapterMilitaryService(this, arrayMilitary, -1, this)
        }

        // Null and empty both mean no saved cooperation types, so the list is shown with nothing
        // marked.
        if (filter.cooperation == null || filter.cooperation.isEmpty()) {
            binding.recCooperationType.adapter =
                AdapterCooperation(this, db.getCooperation(), AdapterCooperation.MULTI_SELECTED, this)
        } else {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            // The restored ID list becomes the starting value that OK returns if the cooperation
            // choice is never touched.
            cooperationTypeIDs = filter.cooperation
            val arrayCooperation = db.getCooperation()
            // Stored IDs are strings, so each is compared with the item's numeric ID converted to
            // text; matching items are flagged selected before the adapter is built.
            for (element in filter.cooperation) {
                for (element2 in arrayCooperation) {
                    if (element.equals(element2.id.toString())) {
                        element2.selected = true
                    }
                }
            }
            binding.recCooperationType.adapter =
                AdapterCooperation(this, arrayCooperation, AdapterCooperation.MULTI_SELECTED, this)
        }

        val arrayGender = db.getGender()
        for (i in arrayGender.indices) {
            if (arrayGender.get(i).name.equals("مهم نیست")) {
                arrayGender.removeAt(i)
                break
            }
        }
        if (filter.gender.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            genderID = filter.gender
            binding.recGender.adapter =
                AdapterGender(this, arrayGender, filter.gender.toInt(), this)
        } else {
            binding.recGender.adapter = AdapterGender(this, arrayGender, -1, this)
        }

        val arrayMarital = db.getMarital()

        for (i in arrayMarital.indices){
            if (arrayMarital.get(i).name == "مهم نیست"){
                arrayMarital.removeAt(i)
                break
            }
        }

        if (filter.marital.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            maritalStatusID = filter.marital
            binding.recMarital.adapter =
                AdapterMarital(this, arrayMarital, filter.marital.toInt(), this)
        } else {
            binding.recMarital.adapter = AdapterMarital(this, arrayMarital, -1, this)
        }

        // Age is stored as years and the seek bar counts from 18, e.g. a saved age of 25 sets
        // progress 7.
        if (filter.age.isNotEmpty()) {
            minAge = filter.age
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            binding.seekBarAge.progress = filter.age.toInt() - 18
            binding.txtAge.text = "سن (حداقل ${filter.age.toInt()} سال)"
        }
        // Only "0" and "1" select a yes/no radio; any other non-empty value leaves the radios
        // untouched, and an empty value checks the "all" radio.
        if (filter.isSpecial.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            if (filter.isSpecial == "0") {
                isSpecial = "0"
                binding.radioNo.isChecked = true
                binding.radioYes.isChecked = false
                binding.radioAll.isChecked = false
            } else if (filter.isSpecial == "1") {
                isSpecial = "1"
                binding.radioNo.isChecked = false
                binding.radioYes.isChecked = true
                binding.radioAll.isChecked = false
            }
        } else {
            binding.radioNo.isChecked = false
            binding.radioYes.isChecked = false
            binding.radioAll.isChecked = true
        }

        // City and province IDs are restored only when a city title was saved, since the title is
        // what the selector shows.
        if (filter.cityTitle.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            cityTitle = filter.cityTitle
            cityID = filter.cityId
            provinceID = filter.provinceId
            binding.selectProvince.text = filter.cityTitle
        }

        // Stored salaries are in units of 100000, while seek bar indexes are raw offsets from the
        // session minimum. E.g. with a session minimum of 1000000, a saved "25" gives index
        // 2500000 - 1000000 = 1500000, and the label shows 1500000 + 1000000 = 2500000.
        if (filter.minSalary.isNotEmpty()) {
            binding.seekBarSalary.setLeftIndex((filter.minSalary.toInt() * 100000) - SessionManager.getInstance().getString("minSalary").toInt())
            minSalary = filter.minSalary.toInt()
            binding.txtMinSalary.text = App.setMinSalary(binding.seekBarSalary.getLeftIndex() + SessionManager.getInstance().getString("minSalary").toInt())
        }
        if (filter.maxSalary.isNotEmpty()) {
            binding.seekBarSalary.setRightIndex(filter.maxSalary.toInt() * 100000 - SessionManager.getInstance().getString("minSalary").toInt())
            maxSalary = filter.maxSalary.toInt()
            binding.txtMaxSalary.text = App.setMinSalary(binding.seekBarSalary.getRightIndex() + SessionManager.getInstance().getString("minSalary").toInt())
        }

        // Each stored sub-category ID is looked up again in the database and re-added to the chip
        // list; the title is only checked for emptiness.
        if (filter.subCategoryTitle.isNotEmpty()) {
            binding.toolbar.btnRemoveFilter.visibility = View.VISIBLE
            for (item in filter.subCategoryId) {
                filterAdapter.addItem(db.getCategory(item.toInt()))
            }
        }

        // Listeners are attached only after all widgets hold the restored values, so setting
        // progress or thumb indexes above does not fire callbacks or set changeValue.
        binding.seekBarAge.setOnSeekBarChangeListener(this)
        binding.btnOk.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.toolbar.btnRemoveFilter.setOnClickListener(this)
        binding.linNo.setOnClickListener(this)
        binding.linYes.setOnClickListener(this)
        binding.linAll.setOnClickListener(this)
        binding.radioNo.setOnClickListener(this)
        binding.radioYes.setOnClickListener(this)
        binding.radioAll.setOnClickListener(this)
        binding.selectProvince.setOnClickListener(this)
        binding.selectCategory.setOnClickListener(this)
        binding.seekBarSalary.setOnRangeBarChangeListener(this)
        // Stop the parent layout from scrolling while the salary range is dragged
        binding.seekBarSalary.setOnTouchListener { v, event ->
            if (event != null) {
                // Scrolling is turned off on press and back on at release; other actions leave it
                // as it is.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    binding.mainLayout.setScrolling(false)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    binding.mainLayout.setScrolling(true)
                }
            }
            // The event is passed on to the seek bar's own handler so the thumbs still move.
            v?.onTouchEvent(event) ?: true
        }

    }

    /**
     * The back arrow and remove button finish the activity; the radio rows and radios only change
     * state; the two selectors open bottom sheets whose callbacks are handled further down.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.btnOk -> {
                // With no user change, OK behaves like back and returns RESULT_CANCELED without
                // touching the stored filter.
                if (!changeValue) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                } else {
                    // Salaries go out in 100000 units, as produced by onIndexChange or restored in
                    // onCreate.
                    val filterIntent = Intent()
                    filterIntent.putExtra("category", filterAdapter.getIds())
                    filterIntent.putExtra("cooperationType", cooperationTypeIDs)
                    filterIntent.putExtra("gender", genderID)
                    filterIntent.putExtra("age", minAge)
                    filterIntent.putExtra("militaryStatus", maritalStatusID)
                    filterIntent.putExtra("education", educationID)
                    filterIntent.putExtra("military", militaryID)
                    filterIntent.putExtra("isSpecial", isSpecial)
                    filterIntent.putExtra("cityID", cityID)
                    filterIntent.putExtra("provinceID", provinceID)
                    filterIntent.putExtra("minSalary", minSalary)
                    filterIntent.putExtra("maxSalary", maxSalary)
                    filterIntent.putExtra("hasFilter", true)
                    setResult(Activity.RESULT_OK, filterIntent)
                    // The table is cleared before inserting, so a single saved filter row remains
                    // for the next getFilter call.
                    db.deleteTable("filter")
                    db.insertFilter(
                        Filter(
                            filterAdapter.getIdParents(),
                            cooperationTypeIDs,
                            genderID,
                            minAge,
                            maritalStatusID,
                            educationID,
                            militaryID,
                            isSpecial,
                            cityID,
                            provinceID,
                            cityTitle,
                            filterAdapter.getNames(),
                            filterAdapter.getIds(),
                            filterAdapter.getNames(),
                            (if (minSalary == 0) {
                                ""
                            } else {
                                // Sentinel values are stored as empty strings so that onCreate
                                // treats them as unset and leaves the thumbs at their defaults.
                                minSalary.toString()
                            }),
                            (if (maxSalary == 201) {
                                ""
                            } else {
                                maxSalary.toString()
                            })
                        )
                    )
                    finish()
                }
            }
            // Clearing returns RESULT_OK with hasFilter false and empty values, and deletes the
            // stored row so the next open starts blank; no salary extras are included.
            R.id.btnRemoveFilter -> {
                val filterIntent = Intent()
                filterIntent.putExtra("category", "")
                filterIntent.putExtra("cooperationType", "")
                filterIntent.putExtra("gender", "")
                filterIntent.putExtra("age", "")
                filterIntent.putExtra("militaryStatus", "")
                filterIntent.putExtra("education", "")
                filterIntent.putExtra("military", "")
                filterIntent.putExtra("isSpecial", "")
                filterIntent.putExtra("cityID", "")
                filterIntent.putExtra("provinceID", "")
                filterIntent.putExtra("hasFilter", false)
                setResult(Activity.RESULT_OK, filterIntent)
                db.deleteTable("filter")
                finish()
            }
            // The row and the radio share one handler, so tapping either keeps exactly one of the
            // three radios checked; an empty isSpecial means no restriction.
            R.id.linAll,R.id.radioAll -> {
                changeValue = true
                isSpecial = ""
                binding.radioYes.isChecked = false
                binding.radioNo.isChecked = false
                binding.radioAll.isChecked = true
            }
            R.id.linNo,R.id.radioNo -> {
                changeValue = true
                isSpecial = "0"
                binding.radioYes.isChecked = false
                binding.radioAll.isChecked = false
                binding.radioNo.isChecked = true
            }
            R.id.linYes,R.id.radioYes -> {
                changeValue = true
                isSpecial = "1"
                binding.radioYes.isChecked = true
                binding.radioNo.isChecked = false
                binding.radioAll.isChecked = false
            }
            // Both selectors reuse the "dialog" tag; their selections come back through the On*
            // callbacks below.
            R.id.selectCategory -> {
                FilterCategory(this).show(supportFragmentManager, "dialog")
            }
            R.id.selectProvince -> {
                val provinceBottomSheet = FilterProvince(this)
                provinceBottomSheet.show(supportFragmentManager, "dialog")
            }
        }
    }

    /**
     * Adds the picked sub-category without setting changeValue.
     */
    override fun onClickSubCategory(model: Category, position: Int) {
        filterAdapter.addItem(model)
    }

    override fun onClickJobCategory(value: String, id: Int) {
        changeValue = true
        filterAdapter.addItem(db.getCategory(id))
    }

    /**
     * Receives the whole current selection each time, so the ID list is rebuilt rather than
     * appended to.
     */
    override fun onClickCooperation(list: List<Cooperation>) {
        changeValue = true
        cooperationTypeIDs = getCooperationIds(list)
    }

    /**
     * Returns an empty list for null or empty input, so the extra is never null.
     */
    private fun getCooperationIds(arr: List<Cooperation>?): ArrayList<String> {
        val arrStr = ArrayList<String>()
        if (!arr.isNullOrEmpty()) {
            for (item in arr) {
                arrStr.add(item.id.toString())
            }
        }
        return arrStr
    }

    /**
     * The non-null assertion throws if the adapter reports an item without an ID.
     */
    override fun onClickGender(model: Gender) {
        changeValue = true
        genderID = model.id!!.toString()
    }

    override fun onClickMarital(model: Marital) {
        changeValue = true
        maritalStatusID = model.id!!.toString()
    }

    override fun onClickItemEducation(model: Education) {
        changeValue = true
        educationID = model.id.toString()
    }

    override fun onClickItemMilitaryService(military: Military) {
        changeValue = true
        militaryID = military.id.toString()
    }

    /**
     * Progress 0 maps to age 18, so e.g. progress 12 stores minAge "30" and updates the label to
     * match.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        changeValue = true
        val ageHint: Int = progress + 18
        minAge = ageHint.toString()
        binding.txtAge.text = "سن (حداقل ${ageHint} سال)"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * With changes, the activity finishes without calling setResult, so the caller receives
     * whatever result was last set, if any.
     */
    override fun onBackPressed() {
        if (!changeValue) {
            setResult(Activity.RESULT_CANCELED)
            finish()
        } else {
            finish()
        }
    }

    /**
     * The displayed text is also stored as cityTitle, and onCreate uses that title to decide
     * whether city and province are restored.
     */
    override fun onClickProvince(province: Province, city: Province) {
        changeValue = true
        binding.selectProvince.text = "${province.name} - ${city.name}"
        provinceID = province.id.toString()
        cityID = city.id.toString()
        cityTitle = "${province.name} - ${city.name}"
    }

    override fun deletedCategory(model: Category, pos: Int) {
        changeValue = true
        filterAdapter.deletedItem(model)
    }

    /**
     * Thumb indexes are offsets from the session minimum; adding it back gives absolute salaries
     * for the labels, and dividing by 100000 gives the stored units.
     */
    override fun onIndexChange(
        seekBar: RangeSeekBar?,
        leftIndex: Int,
        rightIndex: Int
    ) {
        changeValue = true
        val startSalary = leftIndex + SessionManager.getInstance().getString("minSalary").toInt()
        val endSalary = rightIndex + SessionManager.getInstance().getString("minSalary").toInt()
        binding.txtMinSalary.text =
            App.setMinSalary(startSalary)
        binding.txtMaxSalary.text =
            App.setMinSalary(endSalary)
        // Integer division truncates, e.g. a start of 2570000 becomes 25.
        minSalary = startSalary / 100000
        // The upper value is clamped to the session maximum, e.g. with a maximum of 20000000 an
        // end of 20300000 still yields 200.
        maxSalary = if (endSalary > SessionManager.getInstance().getString("maxSalary").toInt()) {
            SessionManager.getInstance().getString("maxSalary").toInt() / 100000
        } else {
            endSalary / 100000
        }
    }
}
