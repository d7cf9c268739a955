/*
 * Lets the user pick search filters (category, cooperation type, gender, minimum age, marital
 * status, education, military service, a yes/no/all flag and a city) and returns them to the
 * calling activity as string extras. onCreate reads the saved Filter once, preselects every grid,
 * label and radio from it, and copies its values into the private string fields. The adapter, seek
 * bar, radio and bottom-sheet callbacks then overwrite those fields and set changeValue. On OK the
 * fields go into the result intent and a new Filter row, remove-filter returns blank extras and
 * clears the table, and with no change both OK and back just cancel. An empty string in any field
 * means that criterion is unset.
 */
package ir.ixviren.android.page.filter.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCooperation
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.bottom_sheet.MyBottomSheet
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Filter
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepTwo
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.page.filter.bottom_sheet.FilterCategory
import ir.ixviren.android.page.filter.bottom_sheet.FilterProvince
import ir.ixviren.android.widget.MyGrid
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

/**
 * Implements every picker's listener interface so each grid, dialog and bottom sheet reports
 * straight back to this one instance, which holds all the chosen values.
 */
class FilterActivity : AppCompatActivity(),
    SeekBar.OnSeekBarChangeListener,
    View.OnClickListener,
    AdapterCooperation.OnClickItem, AdapterGender.OnClickItem,
    AdapterMarital.OnClickItem, AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem, FilterProvince.OnClickProvince,
    FilterCategory.OnClickItem, AdapterCategoryStepTwo.OnClick,
    MyBottomSheet.OnClickListener {

    /**
     * Set to true by every user edit but never by the restore in onCreate, so opening the screen
     * and leaving it untouched returns RESULT_CANCELED and keeps the stored filter.
     */
    private var changeValue: Boolean = false
    private var data: Bundle? = null
    private var savedInstanceState: Bundle? = null
    private val db = DbHelper()
    /**
     * categoryID and categoryTitle are assigned only in onCreate from the saved filter; the
     * callbacks below change just the subcategory pair.
     */
    private var categoryID: String = ""
    private var categoryTitle: String = ""
    /**
     * Working subcategory; onClickSubCategory updates it before the sheet is confirmed or
     * dismissed.
     */
    private var subCategoryID: String = ""
    private var subCategoryTitle: String = ""
    /**
     * Last confirmed or restored subcategory, which matches the label; onClickBackBSh copies it
     * back into the working pair.
     */
    private var shownSubCategoryID: String = ""
    private var shownSubCategoryTitle: String = ""
    private var cooperationTypeID: String = ""
    private var genderID: String = ""
    private var minAge: String = ""
    private var maritalStatusID: String = ""
    private var educationID: String = ""
    private var militaryID: String = ""
    /**
     * "" means all, "0" no and "1" yes, matching the three radio buttons.
     */
    private var isSpecial: String = ""
    private var cityID: String = ""
    private var provinceID: String = ""
    private var cityTitle: String = ""
    /**
     * Read once when the activity object is built, so every restore step in onCreate uses this
     * single snapshot.
     */
    private val filter = db.filter
    /**
     * Built with this activity as its listener; the subcategory callbacks call setClicked(true) on
     * it.
     */
    private val categoryBSh = MyBottomSheet(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter)
        data = intent.extras
        val txtTitle = findViewById<MyTextViewBold>(R.id.txtTitleToolbar)
        txtTitle.text = "فیلتر"
        val imgBack = findViewById<ImageView>(R.id.back)
        imgBack.visibility = View.VISIBLE

        val educationRecycler = findViewById<RecyclerView>(R.id.recEducation)
        educationRecycler.layoutManager = MyGrid(this, 3)

        val militaryServiceRecycler = findViewById<RecyclerView>(R.id.recMilitaryService)
        militaryServiceRecycler.layoutManager = MyGrid(this, 2)

        val maritalRecycler = findViewById<RecyclerView>(R.id.recMarital)
        maritalRecycler.layoutManager = MyGrid(this, 2)

        val cooperationTypeRecycler = findViewById<RecyclerView>(R.id.recCooperationType)
        cooperationTypeRecycler.layoutManager = MyGrid(this, 3)

        val genderRecycler = findViewById<RecyclerView>(R.id.recGender)
        genderRecycler.layoutManager = MyGrid(this, 2)

        // Drop the "doesn't matter" option from the list
        val educationList = db.education
        // Index loop that removes and then breaks at once, so the index shift after removeAt never
        // matters; only the first matching entry is dropped.
        for (i in 0 until educationList.size) {
            if (educationList[i].name == "مهم نیست") {
                educationList.removeAt(i)
                break
            }
        }
        // A saved id such as "4" is parsed to 4 to preselect that item; toInt throws
        // NumberFormatException if the stored text is not an integer. Any restored criterion also
        // reveals the remove-filter button.
        if (filter.education.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            educationID = filter.education
            educationRecycler.adapter =
                AdapterEducation(
                    this,
                    educationList,
                    filter.education.toInt(),
                    this
                )
        } else {
            // With nothing saved, -1 is passed in place of an id.
            educationRecycler.adapter =
                AdapterEducation(
                    this,
                    educationList,
                    -1,
                    this
                )
        }


        val militaryServiceList = db.militaryService
        // Walks backwards so that removeAt(i) cannot skip the element that slides into position i,
        // which lets every entry with one of the three ids be removed, not just the first.
        for (i in militaryServiceList.size - 1 downTo 0) {
            if (militaryServiceList[i].id == 13 || militaryServiceList[i].id == 36 || militaryServiceList[i].id == 37)
                militaryServiceList.removeAt(i)
        }
        if (filter.military.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            militaryID = filter.military
            militaryServiceRecycler.adapter =
                AdapterMilitaryService(
                    this,
                    militaryServiceList,
                    filter.military.toInt(),
                    this
                )
        } else {
            militaryServiceRecycler.adapter =
                AdapterMilitaryService(
                    this,
                    militaryServiceList,
                    -1,
                    this
                )
        }

        // The cooperation list goes to its adapter unfiltered, unlike the other lists.
        if (filter.cooperation.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            cooperationTypeID = filter.cooperation
            cooperationTypeRecycler.adapter = AdapterCooperation(
                this,
                db.cooperation,
                filter.cooperation.toInt(),
                this
            )
        } else {
            cooperationTypeRecycler.adapter = AdapterCooperation(
                this,
                db.cooperation,
                -1,
                this
            )
        }

        val genderList = db.gender
        for (i in 0 until genderList.size) {
            if (genderList[i].name == "مهم نیست") {
                genderList.removeAt(i)
                break
            }
        }
        if (filter.gender.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            genderID = filter.gender
            genderRecycler.adapter =
                AdapterGender(
                    this,
                    genderList,
                    filter.gender.toInt(),
                    this
                )
        } else {
            genderRecycler.adapter =
                AdapterGender(
                    this,
                    genderList,
                    -1,
                    this
                )
        }

        val maritalList = db.marital
        for (i in 0 until maritalList.size) {
            if (maritalList[i].name == "مهم نیست") {
                maritalList.removeAt(i)
                break
            }
        }
        if (filter.marital.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            maritalStatusID = filter.marital
            maritalRecycler.adapter =
                AdapterMarital(
                    this,
                    maritalList,
                    filter.marital.toInt(),
                    this
                )
        } else {
            maritalRecycler.adapter =
                AdapterMarital(
                    this,
                    maritalList,
                    -1,
                    this
                )
        }
        // The age seek bar starts at 18
        if (filter.age.isNotEmpty()) {
            minAge = filter.age
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            // The seek bar's zero is age 18, so a saved "25" becomes progress 7. This runs before
            // the listener is attached, so onProgressChanged does not fire and changeValue stays
            // false.
            findViewById<SeekBar>(R.id.seekBarAge).progress = (filter.age.toInt() - 18)
            findViewById<MyTextViewBold>(R.id.txtAge).text = "سن (حداقل ${filter.age.toInt()} سال)"
        }
        // A stored value other than "0" or "1" leaves the radios as the layout sets them and
        // isSpecial empty.
        if (filter.isSpecial.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            if (filter.isSpecial == "0") {
                isSpecial = "0"
                findViewById<RadioButton>(R.id.radioNo).isChecked = true
                findViewById<RadioButton>(R.id.radioYes).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
            } else if (filter.isSpecial == "1") {
                isSpecial = "1"
                findViewById<RadioButton>(R.id.radioNo).isChecked = false
                findViewById<RadioButton>(R.id.radioYes).isChecked = true
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
            }
        } else {
            // With no saved flag the "all" radio is checked, matching isSpecial "".
            findViewById<RadioButton>(R.id.radioNo).isChecked = false
            findViewById<RadioButton>(R.id.radioYes).isChecked = false
            findViewById<RadioButton>(R.id.radioAll).isChecked = true
        }
        // The city and province ids are restored only together with the title, which is the
        // combined "province - city" text written by onClickProvince.
        if (filter.cityTitle.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            cityTitle = filter.cityTitle
            cityID = filter.cityId
            provinceID = filter.provinceId
            findViewById<MyText>(R.id.selectProvince).text = filter.cityTitle
        }
        // Seeding the shown pair here means dismissing the category sheet reverts to the saved
        // subcategory rather than to empty strings.
        if (filter.subCategoryTitle.isNotEmpty()) {
            findViewById<MyText>(R.id.btnRemoveFilter).visibility = View.VISIBLE
            categoryID = filter.category
            categoryTitle = filter.categoryTitle
            subCategoryID = filter.subCategoryId
            subCategoryTitle = filter.subCategoryTitle
            shownSubCategoryID = subCategoryID
            shownSubCategoryTitle = subCategoryTitle
            findViewById<MyText>(R.id.selectCategory).text = "${filter.subCategoryTitle}"
        }
        // Listeners are attached only after all restoration, so the programmatic setup above
        // cannot mark the filter as changed.
        findViewById<SeekBar>(R.id.seekBarAge).setOnSeekBarChangeListener(this)
        findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<MyText>(R.id.btnRemoveFilter).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linNo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linYes).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linAll).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radioNo).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radioYes).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radioAll).setOnClickListener(this)

        findViewById<MyText>(R.id.selectProvince).setOnClickListener(this)
        findViewById<MyText>(R.id.selectCategory).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                // The back arrow always cancels, even after edits, and nothing is written to the
                // database.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            R.id.btnOk -> {
                // Without any edit, OK behaves like cancel and the stored filter stays as it was.
                if (!changeValue) {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    return
                }
                val intent = Intent()
                // The "category" extra carries the subcategory id; the top-level categoryID goes
                // only into the stored Filter row.
                intent.putExtra("category", subCategoryID)
                intent.putExtra("cooperationType", cooperationTypeID)
                intent.putExtra("gender", genderID)
                intent.putExtra("age", minAge)
                intent.putExtra("militaryStatus", maritalStatusID)
                intent.putExtra("education", educationID)
                intent.putExtra("military", militaryID)
                intent.putExtra("isSpecial", isSpecial)
                intent.putExtra("cityID", cityID)
                intent.putExtra("provinceID", provinceID)
                intent.putExtra("hasFilter", true)
                setResult(Activity.RESULT_OK, intent)

                // The old filter table is deleted before the new row is inserted, so the next
                // onCreate reads the values just chosen.
                db.deleteTable("filter")
                // Arguments are positional, so their order must match the Filter constructor; the
                // titles are stored too so the labels can be rebuilt without another lookup.
                val newFilter = Filter(
                    categoryID,
                    cooperationTypeID,
                    genderID,
                    minAge,
                    maritalStatusID,
                    educationID,
                    militaryID,
                    isSpecial,
                    cityID,
                    provinceID,
                    cityTitle,
                    categoryTitle,
                    subCategoryID,
                    subCategoryTitle
                )
                db.insertFilter(newFilter)
                finish()
            }
            // Returns RESULT_OK with every extra blank and hasFilter false, so the caller receives
            // an explicit clear; changeValue is not checked here.
            R.id.btnRemoveFilter -> {
                val intent = Intent()
                intent.putExtra("category", "")
                intent.putExtra("cooperationType", "")
                intent.putExtra("gender", "")
                intent.putExtra("age", "")
                intent.putExtra("militaryStatus", "")
                intent.putExtra("education", "")
                intent.putExtra("military", "")
                intent.putExtra("isSpecial", "")
                intent.putExtra("cityID", "")
                intent.putExtra("provinceID", "")
                intent.putExtra("hasFilter", false)
                setResult(Activity.RESULT_OK, intent)
                db.deleteTable("filter")
                finish()
            }

            // Each option has a row handler and a radio handler that set identical state, so a
            // change to one branch must be mirrored in its twin.
            R.id.linAll -> {
                changeValue = true
                isSpecial = ""
                findViewById<RadioButton>(R.id.radioYes).isChecked = false
                findViewById<RadioButton>(R.id.radioNo).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = true
            }
            R.id.radioAll -> {
                changeValue = true
                isSpecial = ""
                findViewById<RadioButton>(R.id.radioYes).isChecked = false
                findViewById<RadioButton>(R.id.radioNo).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = true
            }
            R.id.linNo -> {
                changeValue = true
                isSpecial = "0"
                findViewById<RadioButton>(R.id.radioYes).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
                findViewById<RadioButton>(R.id.radioNo).isChecked = true
            }
            R.id.radioNo -> {
                changeValue = true
                isSpecial = "0"
                findViewById<RadioButton>(R.id.radioYes).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
                findViewById<RadioButton>(R.id.radioNo).isChecked = true
            }
            R.id.linYes -> {
                changeValue = true
                isSpecial = "1"
                findViewById<RadioButton>(R.id.radioYes).isChecked = true
                findViewById<RadioButton>(R.id.radioNo).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
            }
            R.id.radioYes -> {
                changeValue = true
                isSpecial = "1"
                findViewById<RadioButton>(R.id.radioYes).isChecked = true
                findViewById<RadioButton>(R.id.radioNo).isChecked = false
                findViewById<RadioButton>(R.id.radioAll).isChecked = false
            }

            // The dialog receives the current "category - subcategory" text; its choices come back
            // through onClickJobCategory or the sheet callbacks.
            R.id.selectCategory -> {
                val filterCategory = FilterCategory(this, "$categoryTitle - $subCategoryTitle")
                filterCategory.show(supportFragmentManager, "dialog")
            }

            R.id.selectProvince -> {
                val filterProvince = FilterProvince(this)
                filterProvince.show(supportFragmentManager, "dialog")
            }
        }
    }

    /**
     * Maps progress back to an age, e.g. progress 12 gives minAge "30", and refreshes the label to
     * match.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        changeValue = true
        minAge = "${(progress + 18)}"
        findViewById<MyTextViewBold>(R.id.txtAge).text = "سن (حداقل ${progress + 18} سال)"
    }


    /**
     * Unchanged screens cancel explicitly; otherwise the default back handling runs, which does
     * not call setResult.
     */
    override fun onBackPressed() {
        if (!changeValue) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        super.onBackPressed()
    }

    /**
     * Stores the combined "province - city" text as cityTitle so it is saved and shown again on
     * the next open.
     */
    override fun onClickProvince(province: Province, city: Province) {
        changeValue = true
        findViewById<MyText>(R.id.selectProvince).text = "${province.name} - ${city.name}"
        provinceID = "${province.id}"
        cityID = "${city.id}"
        cityTitle = "${province.name} - ${city.name}"
    }

    /**
     * Only updates the working pair and marks the sheet clicked; it sets neither changeValue nor
     * the label, which wait for onClickBSh or are undone by onClickBackBSh. name!! throws if the
     * model has no name.
     */
    override fun onClickSubCategory(model: Category, position: Int) {
        subCategoryID = model.id.toString()
        subCategoryTitle = model.name!!
        categoryBSh.setClicked(true)
    }


    /**
     * Confirms the working subcategory: it becomes the shown pair and the label shows it after the
     * category title restored in onCreate.
     */
    override fun onClickBSh() {
        changeValue = true
        shownSubCategoryID = subCategoryID
        shownSubCategoryTitle = subCategoryTitle
        val textView = findViewById<MyText>(R.id.selectCategory)
        textView.text = "$categoryTitle - $subCategoryTitle"
    }


    /**
     * A direct pick commits at once, updating the working and shown pairs together, and the label
     * shows only the chosen value without the category prefix.
     */
    override fun onClickJobCategory(value: String, i: Int) {
        changeValue = true
        subCategoryID = i.toString()
        subCategoryTitle = value
        shownSubCategoryID = subCategoryID
        shownSubCategoryTitle = subCategoryTitle
        categoryBSh.setClicked(true)
        findViewById<MyText>(R.id.selectCategory).text = value
    }

    /**
     * Restores the subcategory that the label last showed (the saved or last confirmed one),
     * without setting changeValue, so the label still matches what gets saved.
     */
    override fun onClickBackBSh() {
        subCategoryID = shownSubCategoryID
        subCategoryTitle = shownSubCategoryTitle
    }

    /**
     * The !! throws NullPointerException if the model has no id; the same holds for gender and
     * marital below.
     */
    override fun onClickCooperation(model: Cooperation) {
        changeValue = true
        cooperationTypeID = model.id!!.toString()
    }

    override fun onClickGender(model: Gender) {
        changeValue = true
        genderID = model.id!!.toString()
    }

    override fun onClickMarital(model: Marital) {
        changeValue = true
        maritalStatusID = model.id!!.toString()
    }

    /**
     * Stores the id as a string, e.g. id 5 gives "5", so it can be saved and later parsed back by
     * toInt in onCreate.
     */
    override fun onClickItemEducation(model: Education) {
        changeValue = true
        educationID = model.id.toString()
    }

    /**
     * Overwrites any earlier military choice; ids removed in onCreate are never offered here.
     */
    override fun onClickItemMilitaryService(military: Military) {
        changeValue = true
        militaryID = military.id.toString()
    }

    /**
     * Empty because the age is read in onProgressChanged on every change, not when the drag ends.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
