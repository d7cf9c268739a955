/*
 * Runs a three-step picker inside a bottom sheet, reusing one RecyclerView and swapping its
 * adapter at each step: top-level categories, then the children of the chosen one, then a fixed
 * list of experience labels. Adapter click callbacks move stepCount forward and record names, IDs
 * and positions. The dialog's back-key listener moves back one step using those stored values.
 * Typing in the search field filters a flat child-category list into a step-two adapter. The
 * confirm button appears once a sub category is chosen and hands the combined result to
 * OnClickItem before dismissing.
 */
package ir.ixviren.android.page.bottom_sheet.page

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
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Category
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepOne
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepThree
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepTwo

import kotlinx.android.synthetic.main.job_category_search.view.*

class JobCategoryBottomSheet(private val onClick: OnClickItem) : BottomSheetDialogFragment(),
    AdapterCategoryStepOne.OnClick,
    AdapterCategoryStepTwo.OnClick,
    AdapterCategoryStepThree.OnClick {

    // 1 = job category, 2 = sub category, 3 = work experience
    private var stepCount = 1
    // Names kept only to build the display text passed to the caller when btnOk is pressed.
    private var jobCategory = ""
    private var workExperience = ""
    private var subJobCategory = ""

    // jobCategoryID reloads the children list when going back from step 3. subJobCategoryID and
    // workExperienceID go to the callback. workExperienceID holds a list position, so the first
    // label is 0.
    private var jobCategoryID = 0
    private var subJobCategoryID = 0
    private var workExperienceID = 0

    // Passed to the adapters so they can mark the earlier choice. -1 means nothing is chosen, and
    // going back to step 1 resets the sub-category position to -1.
    private var jobCategoryPosition = -1
    private var subJobCategoryPosition = -1

    // The search adapter is created by the search field's touch handler. filterAdapter
    // dereferences it with !! for non-empty text, so that touch must come first.
    private var adapter: AdapterCategoryStepTwo? = null
    // Flat list of child categories, loaded once in onViewCreated. Search matches against this
    // list, not against the list currently shown.
    private var listSearch: MutableList<Category?>? = null
    private var db = DbHelper()

    // "" for step navigation, "search" while the search field is in use
    private var type = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.job_category_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listSearch = db.jobCategoryChild

        requireView().recyclerView.layoutManager = LinearLayoutManager(activity!!)

        requireView().btnOk.visibility = View.GONE
        requireView().shadowBtn.visibility = View.GONE

        // Step one shows the categories returned for parent id 0.
        requireView().recyclerView.adapter = AdapterCategoryStepOne(activity!!, db.getJobCategory(0), jobCategoryPosition, this)

        requireView().btnOk.setOnClickListener {
            // Confirming is refused until a step-three row has set workExperience.
            if (workExperience.isEmpty()) {
                CustomToast.show("لطفا سابقه کار را انتخاب کنید")
                return@setOnClickListener
            }

            // Builds the text as "category - sub (experience)", so A, B and C give "A - B (C)".
            // The category is passed by name, while the other two are passed as IDs.
            onClick.onClickJobCategory("$jobCategory - $subJobCategory ($workExperience)", jobCategory, subJobCategoryID, workExperienceID)
            dismiss()
        }

        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireView().edtSearch.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Search starts when it is not active yet, or when the keyboard already accepts
                // text. Each start builds a fresh step-two adapter over the full child list. It
                // also sets stepCount to 1, so leaving search returns to step one.
                if (type == "" || imm.isAcceptingText) {
                    MyApp.showKeyboard(requireView().edtSearch)
                    requireView().edtSearch.requestFocus()
                    adapter = AdapterCategoryStepTwo(activity!!, db.jobCategoryChild, subJobCategoryPosition, this)
                    type = "search"
                    stepCount = 1
                }
            }
            // Returning true consumes every touch on the field.
            true
        }

        // Back key leaves search mode or goes back one step
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // Clearing the text fires afterTextChanged with an empty string, and filterAdapter
                // then restores the step-one list.
                if (type == "search") {
                    requireView().edtSearch.setText("")
                    type = ""
                    stepCount = 1
                } else {
                    // The layout animation is loaded before each adapter swap so the new list
                    // animates in.
                    requireView().recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
                    when (stepCount) {
                        1 -> {
                            dismiss()
                        }
                        2 -> {
                            stepCount = 1
                            subJobCategoryPosition = -1
                            requireView().recyclerView.adapter = AdapterCategoryStepOne(activity!!, db.getJobCategory(0), jobCategoryPosition, this)
                        }
                        3 -> {
                            stepCount = 2
                            requireView().recyclerView.adapter = AdapterCategoryStepTwo(activity!!, db.getJobCategory(jobCategoryID), subJobCategoryPosition, this)
                        }
                    }
                }
            }
            // The listener consumes both down and up back events, so the dialog never closes
            // itself. It closes only through the step-1 branch.
            keyCode == KeyEvent.KEYCODE_BACK
        }

        // Forces the sheet fully open as soon as it is shown, instead of at its peek height.
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val linear = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(linear!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-runs the filter on the whole text.
                filterAdapter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    // Empty text returns to the step-one list. Otherwise each child whose name contains the text,
    // matched case-sensitively, is kept. For example, "ab" keeps "Cabin" but not "ABC".
    private fun filterAdapter(value: String) {
        if (value.isEmpty()) {
            requireView().txtEmpty.visibility = View.GONE
            requireView().recyclerView.adapter = AdapterCategoryStepOne(activity!!, db.getJobCategory(0), jobCategoryPosition, this)
        } else {
            val filter = ArrayList<Category?>()
            for (model in listSearch!!) {
                if (model!!.name!!.contains(value)) {
                    filter.add(model)
                }
            }

            // An empty result still installs the adapter with an empty list and shows txtEmpty.
            if (filter.isEmpty()) {
                requireView().txtEmpty.visibility = View.VISIBLE
            } else {
                requireView().txtEmpty.visibility = View.GONE
            }

            adapter!!.updateFilter(filter)
            requireView().recyclerView.adapter = adapter
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Clears the background of the sheet's container view.
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    // Step-one click: stores the parent and shows its children. The sub-category position is kept,
    // so it is only meaningful if the same parent is picked again.
    override fun onClickJobCategory(model: Category, position: Int) {
        stepCount = 2
        jobCategoryPosition = position

        jobCategoryID = model.id!!
        jobCategory = model.name!!

        requireView().recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
        requireView().recyclerView.adapter =
            AdapterCategoryStepTwo(activity!!, db.getJobCategory(jobCategoryID), subJobCategoryPosition, this)
    }

    // Reached from step two and from search results. Search skips step one, so the parent name is
    // read through parentID rather than the stored jobCategory.
    override fun onClickSubCategory(model: Category, position: Int) {
        stepCount = 3

        jobCategory = db.getCategory(model.parentID!!).name!!
        subJobCategoryPosition = position

        subJobCategoryID = model.id!!
        subJobCategory = model.name!!

        requireView().btnOk.visibility = View.VISIBLE
        requireView().shadowBtn.visibility = View.VISIBLE

        // Twelve labels. The clicked row's index, 0 to 11, becomes workExperienceID.
        val arr = arrayListOf(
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

        requireView().recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
        requireView().recyclerView.adapter =
            AdapterCategoryStepThree(activity!!, arr, this)
    }

    // Only records the choice. The result is sent when btnOk is pressed.
    override fun onClickWorkExperience(position: Int, value: String) {
        workExperience = value
        workExperienceID = position
    }

    // Receives the final display text, the category name, and the sub-category and experience IDs.
    interface OnClickItem {
        fun onClickJobCategory(value: String, jobCategory: String, subJobCategoryID: Int, workExperienceID: Int)
    }
}
