/*
 * Runs a bottom-sheet picker that walks the user through up to three steps: a top-level job
 * category, then a sub-category, then a work-experience label, with a search box over
 * sub-categories as a shortcut. Categories come either from a caller-supplied list when hasAds is
 * true or from DbHelper otherwise, with parentID 0 marking top-level entries. Each adapter click
 * calls back into this fragment, which records the choice, swaps in the next adapter and advances
 * stepCount. The back key reverses stepCount one step at a time. The OK button, or a step-one
 * click when maxStep is 1, reports the result through OnClickItem.
 */
package ir.ixviren.android.activity.bottom_sheet.page

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepOne
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepThree
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepTwo
import ir.ixviren.android.databinding.JobCategorySearchBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Category

/**
 * The primary constructor only takes the listener, so maxStep stays 3 and hasAds stays false
 * unless the secondary constructor is used.
 */
class JobCategoryBottomSheet(var onClick: OnClickItem? = null) : BottomSheetDialogFragment(), AdapterCategoryStepOne.OnClick,
        AdapterCategoryStepTwo.OnClick, AdapterCategoryStepThree.OnClick {

    private lateinit var binding: JobCategorySearchBinding
    /**
     * The three IDs, names and positions below record what was picked at each step; a position of
     * -1 means no row is marked in that step's adapter.
     */
    private var jobCategoryID = 0
    private var subJobCategoryID = 0
    private var workExperienceID = 0
    /**
     * Number of steps before the result is reported: 1 stops at the top-level category, 2 stops at
     * the sub-category without experience, and 3 adds the experience list.
     */
    private var maxStep = 3
    private var jobCategory = ""
    private var jobCategoryPosition = -1
    private var subJobCategory = ""
    private var subJobCategoryPosition = -1
    private var workExperience = ""
    private val db = DbHelper()
    /**
     * Current step, 1 to 3, which the back-key handler reads to decide which list to restore.
     */
    private var stepCount = 1
    private var listSearch: List<Category>? = null
    private var adapter: AdapterCategoryStepTwo? = null
    /**
     * Empty while browsing step by step and "search" while the search box is in use; the back key
     * and the touch handler branch on it.
     */
    private var type = ""
    private var hasAds = false
    private var categoryList: List<Category>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JobCategorySearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Search runs only over child categories. With hasAds these are the caller's entries whose
        // parentID is not 0; otherwise they come from db.jobCategoryChild.
        listSearch = if (hasAds) {
            categoryList?.filter { !(it.parentID == 0) }
        } else {
            db.jobCategoryChild
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity!!)
        // The OK button stays hidden until a sub-category is picked in onClickSubCategory.
        binding.btnOk.visibility = View.GONE
        binding.shadowBtn.visibility = View.GONE
        binding.recyclerView.adapter = AdapterCategoryStepOne(
                activity!!,
                if (hasAds) {
                    categoryList!!.filter { (it.parentID == 0) }
                } else {
                    db.getJobCategory(0)
                },
                jobCategoryPosition, this)
        if (maxStep == 1) {
            binding.linTitle.visibility = View.GONE
        }
        binding.btnOk.setOnClickListener {
            // With maxStep 3, OK is refused until onClickWorkExperience has set a label. With
            // maxStep 2 it reports at once, so workExperience is usually still empty and
            // workExperienceID still 0.
            if (workExperience.isEmpty() && maxStep != 2) {
                CustomToast.show("لطفا سابقه کار را انتخاب کنید")
            } else {
                onClick?.onClickJobCategory(
                        "$jobCategory - $subJobCategory ($workExperience)",
                        jobCategory,
                        subJobCategoryID,
                        workExperienceID
                )
                dismiss()
            }
        }
        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Touching the search box builds a step-two adapter over the whole search list and keeps
        // it in adapter. filterAdapter only attaches it once text is typed. Returning true
        // consumes every touch event.
        binding.edtSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The search adapter is rebuilt only when not already searching, or while the
                // keyboard is accepting text.
                if (type == "" || manager.isAcceptingText) {
                    App.showKeyboard(binding.edtSearch)
                    binding.edtSearch.requestFocus()
                    adapter = AdapterCategoryStepTwo(
                            activity!!,
                            listSearch!!,
                            subJobCategoryPosition,
                            maxStep != 2 || !hasAds,
                            this
                    )
                    type = "search"
                    stepCount = 1
                }
            }
            true
        }
        dialog!!.setOnKeyListener { dialogInterface, key, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (key == KeyEvent.KEYCODE_BACK) {
                    // Leaving search clears the text. That fires afterTextChanged with an empty
                    // string, so filterAdapter restores the top-level list. The step count is
                    // reset to 1.
                    if (type == "search") {
                        binding.edtSearch.setText("")
                        type = ""
                        stepCount = 1
                    } else {
                        binding.recyclerView.layoutAnimation =
                                AnimationUtils.loadLayoutAnimation(
                                        activity!!,
                                        R.anim.layout_animation
                                )
                        // At step 2 back returns to the top-level list and clears the sub-category
                        // mark. At step 3 it returns to the sub-categories of jobCategoryID. Any
                        // step other than 1 to 3 is ignored.
                        when (stepCount) {
                            1 -> {
                                dismiss()
                            }
                            2 -> {
                                stepCount = 1
                                subJobCategoryPosition = -1
                                binding.recyclerView.adapter = AdapterCategoryStepOne(
                                        activity!!,
                                        if (hasAds) {
                                            categoryList!!.filter { (it.parentID == 0) }
                                        } else {
                                            db.getJobCategory(0)
                                        },
                                        jobCategoryPosition, this
                                )
                            }
                            3 -> {
                                stepCount = 2
                                binding.recyclerView.adapter = AdapterCategoryStepTwo(
                                        activity!!,
                                        if (hasAds) {
                                            categoryList!!.filter { (it.parentID == jobCategoryID) }
                                        } else {
                                            db.getJobCategory(jobCategoryID)
                                        },
                                        subJobCategoryPosition,
                                        maxStep != 2 || !hasAds,
                                        this
                                )
                            }
                        }
                    }
                }
            }
            // Back release is handled above, so it is marked consumed.
            event.action == MotionEvent.ACTION_UP && key == KeyEvent.KEYCODE_BACK
        }
        // Opens the sheet fully expanded rather than at its default peek height.
        dialog!!.setOnShowListener { di ->
            (di as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)!!.let {
                        BottomSheetBehavior.from<FrameLayout>(it).state =
                                BottomSheetBehavior.STATE_EXPANDED
                    }
        }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                filterAdapter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * An empty query drops the search results and shows the top-level list again. Any other text
     * keeps the search entries whose name contains the query. The match is case-sensitive because
     * contains is called without ignoreCase, so "ab" keeps "abc" but not "ABC".
     */
    private fun filterAdapter(value: String) {
        if (value.isEmpty()) {
            binding.txtEmpty.visibility = View.GONE
            binding.recyclerView.adapter = AdapterCategoryStepOne(
                    activity!!,
                    if (hasAds) {
                        categoryList!!.filter { (it.parentID == 0) }
                    } else {
                        db.getJobCategory(0)
                    },
                    jobCategoryPosition, this
            )
        } else {
            val filterListSearch = arrayListOf<Category>()
            listSearch!!.filterTo(filterListSearch) {
                it.name!!.contains(value)
            }
            if (filterListSearch.isEmpty()) {
                binding.txtEmpty.visibility = View.VISIBLE
            } else {
                binding.txtEmpty.visibility = View.GONE
            }
            // This relies on adapter having been built by the search box's touch handler before
            // any text arrives.
            with(adapter!!) {
                updateFilter(filterListSearch)
            }
            binding.recyclerView.adapter = adapter!!
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment's view sits inside the dialog's bottom-sheet container; clearing that
        // container's background lets the layout's own background show.
        val bottomSheet = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClickJobCategory(model: Category, position: Int) {
        // In one-step mode the chosen category's name is reported as both value and jobCategory,
        // its id as subJobCategoryID, and -1 as workExperienceID, and the sheet closes.
        if (maxStep == 1) {
            onClick?.onClickJobCategory(
                    model.name!!,
                    model.name!!,
                    model.id!!,
                    -1
            )
            dismiss()
        } else {
            stepCount = 2
            jobCategoryPosition = position
            jobCategoryID = model.id!!
            jobCategory = model.name!!
            binding.recyclerView.layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
            // The third argument is false only when maxStep is 2 and hasAds is true.
            binding.recyclerView.adapter = AdapterCategoryStepTwo(
                    activity!!,
                    if (hasAds) {
                        categoryList!!.filter { (it.parentID == jobCategoryID) }
                    } else {
                        db.getJobCategory(jobCategoryID)
                    },
                    subJobCategoryPosition,
                    maxStep != 2 || !hasAds,
                    this
            )
        }
    }

    override fun onClickSubCategory(model: Category, position: Int) {
        stepCount = 3
        // The parent name is looked up from DbHelper, not taken from step one. This fills
        // jobCategory correctly when the sub-category was reached through search, where step one
        // was skipped.
        jobCategory = db.getCategory(model.parentID!!).name!!
        subJobCategoryPosition = position
        subJobCategoryID = model.id!!
        subJobCategory = model.name!!
        binding.btnOk.visibility = View.VISIBLE
        binding.shadowBtn.visibility = View.VISIBLE
        // In two-step mode the sub-category list stays on screen and OK reports the choice.
        if (maxStep == 2) {
            return
        }
        // Twelve labels shown in step three. The position reported by AdapterCategoryStepThree
        // becomes workExperienceID, so the IDs run from 0 for the first label to 11 for the last.
        val workExperience = arrayListOf(
                "بدون سابقه",
                "1 سال سابقه",
                "2 سال سابقه",
                "3 سال سابقه",
                "4 سال سابقه",
                "5 سال سابقه",
                "6 سال سابقه",
                "7 سال سابقه",
                "8 سال سابقه",
                "9 سال سابقه",
                "10 سال سابقه",
                "بالای 10 سال سابقه"
        )
        binding.recyclerView.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
        binding.recyclerView.adapter = AdapterCategoryStepThree(activity!!, workExperience, this)
    }

    /**
     * This only records the choice; nothing is reported until OK is pressed.
     */
    override fun onClickWorkExperience(position: Int, value: String) {
        workExperience = value
        workExperienceID = position
    }

    /**
     * Receives the final selection. value combines the names as "category - sub-category
     * (experience)", except in one-step mode, where it is the category name alone.
     */
    interface OnClickItem {
        fun onClickJobCategory(
                value: String,
                jobCategory: String,
                subJobCategoryID: Int,
                workExperienceID: Int
        )
    }

    /**
     * Sets the step count and data source after the primary constructor has stored the listener.
     * With hasAds true, categoryList must hold both top-level entries (parentID 0) and their
     * children, since every list is filtered from it.
     */
    constructor(
            onClick: OnClickItem,
            maxStep : Int,
            hasAds: Boolean,
            categoryList: List<Category>
    ) : this(onClick) {
        this.maxStep = maxStep
        this.hasAds = hasAds
        this.categoryList = categoryList
    }

}
