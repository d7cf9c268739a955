/*
 * A bottom sheet for choosing a job category from DbHelper data in two steps: top-level categories
 * first, then the children of the one tapped. Touching the search field instead switches the list
 * to every child category, filtered by the typed text. Tapping a child stores a "parent - child"
 * label and the child's id. The OK button passes the last stored pair to the OnClickItem given in
 * the constructor and closes the sheet.
 */
package ir.ixviren.android.page.filter.bottom_sheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Category
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepOne
import ir.ixviren.android.page.bottom_sheet.adapter.AdapterCategoryStepTwo
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyTextViewBold

@SuppressLint("ValidFragment")
class FilterCategory(
    private val onClick: OnClickItem,
    val category: String
) : BottomSheetDialogFragment(), AdapterCategoryStepOne.OnClick, AdapterCategoryStepTwo.OnClick {
    /**
     * This field and jobCategory hold the pair that OK sends; until a subcategory is tapped they
     * stay 0 and an empty string.
     */
    private var jobCategoryID = 0
    private var jobCategory = ""
    private var db = DbHelper()
    /**
     * Empty until the search field is first touched, then "search"; onTouch reads it to decide
     * whether to rebuild the list.
     */
    private var type = ""
    /**
     * Every child category, loaded once in onViewCreated; filterAdapter scans it on each text
     * change.
     */
    private var listSearch: List<Category>? = null
    /**
     * The search-mode adapter created on touch; filterAdapter sends its results here.
     */
    private var adapter: AdapterCategoryStepTwo? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.job_category_search, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity!!)

        // Step one lists db.getJobCategory(0), and this fragment receives its row taps through
        // AdapterCategoryStepOne.OnClick.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            AdapterCategoryStepOne(activity!!, db.getJobCategory(0), -1, this)
        listSearch = db.getJobCategoryChild()

        // OK sends whatever pair was stored last, so with no subcategory tapped it sends an empty
        // label and 0.
        requireView().findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener {
            onClick.onClickJobCategory(jobCategory, jobCategoryID)
            dismiss()
        }

        // Open the sheet fully expanded
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val sheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            // design_bottom_sheet is the Material library's container for the sheet. Setting the
            // state inside the show listener applies it once the dialog is showing.
            val behaviour = BottomSheetBehavior.from(sheetInternal!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        requireView().findViewById<MyEditText>(R.id.edtSearch).addTextChangedListener(object :
                TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Each edit re-filters on the whole current text, so deleting characters widens
                // the results again.
                override fun afterTextChanged(s: Editable?) {
                    filterAdapter(s.toString())
                }
            })

        val imm =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireView().findViewById<MyEditText>(R.id.edtSearch)
            .setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                    // Only finger-up acts. Returning true consumes every touch event, so the
                    // field's own touch handling never runs.
                    if (motionEvent!!.action == MotionEvent.ACTION_UP) {
                        // Switch the list to the searchable subcategories
                        if (type == "" || imm.isAcceptingText) {
                            // The listener consumes the touch, so focus and the keyboard have to
                            // be requested by hand.
                            MyApp.showKeyboard(requireView().findViewById<MyEditText>(R.id.edtSearch))
                            requireView().findViewById<MyEditText>(R.id.edtSearch).requestFocus()
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation =
                                AnimationUtils.loadLayoutAnimation(
                                    activity,
                                    R.anim.layout_animation
                                )
                            // A new adapter with the full subcategory list, then filtered by the
                            // query already in the field.
                            adapter =
                                AdapterCategoryStepTwo(
                                    activity!!,
                                    db.getJobCategoryChild(),
                                    -1,
                                    this@FilterCategory
                                )
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                                adapter
                            // Once set, a later touch while no text is being accepted leaves the
                            // current list and its filter alone.
                            type = "search"
                            filterAdapter(requireView().findViewById<MyEditText>(R.id.edtSearch).text.toString())
                        }
                    }
                    return true
                }
            })

    }

    /**
     * Keeps, in source order, each category whose name contains the query as a case-sensitive
     * substring. For example, the query "ab" keeps "abc" and "Xab" but not "AB".
     */
    private fun filterAdapter(value: String) {
        val filterList = java.util.ArrayList<Category>()
        for (i in listSearch!!) {
            if (i.name!!.contains(value))
                filterList.add(i)

        }
        // The empty-state text shows only when nothing matches; the adapter still receives the
        // empty list.
        if (filterList.isEmpty())
            requireView().findViewById<MyTextViewBold>(R.id.txtEmpty).visibility = View.VISIBLE
        else
            requireView().findViewById<MyTextViewBold>(R.id.txtEmpty).visibility = View.GONE

        adapter!!.updateFilter(filterList)
    }

    /**
     * Makes the parent of this fragment's view transparent, so only the inflated layout's own
     * background shows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * A step-one tap replaces the list, with the layout animation, by the children of the tapped
     * category.
     */
    override fun onClickJobCategory(model: Category, position: Int) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation =
            AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            AdapterCategoryStepTwo(activity!!, db.getJobCategory(model.id!!), -1, this)
    }

    /**
     * Looks up the parent by parentID to build the label; for example, parent "Design" and child
     * "Logo" give "Design - Logo". Nothing is sent until OK.
     */
    override fun onClickSubCategory(model: Category, position: Int) {
        jobCategory = java.lang.StringBuilder().append(db.getCategory(model.parentID!!).name!!)
            .append(" - ")
            .append(model.name).toString()
        jobCategoryID = model.id!!
    }

    /**
     * The second value passed is the child category's id, not a list position.
     */
    interface OnClickItem {
        fun onClickJobCategory(value: String, position: Int)

    }

}
