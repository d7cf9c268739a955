/*
 * Shows a bottom sheet for picking a job sub-category, either by browsing or by searching.
 * Browsing starts with AdapterCategoryStepOne over db.getJobCategory(0). Tapping an entry swaps in
 * an AdapterCategoryStepTwo of that entry's children, and tapping a child records a label and id.
 * Tapping the search field instead swaps in a step-two adapter over all child categories, which
 * filterAdapter narrows as the text changes. The recorded choice reaches the caller's OnClickItem
 * only when OK is pressed, and then the sheet closes.
 */
package ir.ixviren.android.activity.filter.bottom_sheet

import android.content.Context
import android.content.DialogInterface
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepOne
import ir.ixviren.android.activity.bottom_sheet.adapter.AdapterCategoryStepTwo
import ir.ixviren.android.databinding.JobCategorySearchBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Category

class FilterCategory (private val onClick: OnClickItem? = null) :
    BottomSheetDialogFragment(), AdapterCategoryStepOne.OnClick,AdapterCategoryStepTwo.OnClick {

    private val db = DbHelper()
    private lateinit var binding: JobCategorySearchBinding
    /**
     * Loaded once in onViewCreated. Filtering always reads this list, not what the adapter
     * currently shows.
     */
    private var listSearch = mutableListOf<Category>()
    private var adapter: AdapterCategoryStepTwo? = null
    /**
     * Stays "" until the search list is first shown, then becomes "search". The touch handler uses
     * it to tell the first tap from later ones.
     */
    private var type = ""
    /**
     * Set by onClickSubCategory, together with jobCategoryID; until then they hold "" and 0.
     */
    private var jobCategory=""
    private var jobCategoryID=0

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
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter =
            AdapterCategoryStepOne(requireActivity(), db.getJobCategory(0), -1, this)

        listSearch = db.getJobCategoryChild()

        // Pressing OK before any sub-category is picked still calls back, with "" and 0.
        binding.btnOk.setOnClickListener {
            onClick?.onClickJobCategory(jobCategory, jobCategoryID)
            dismiss()
        }


        // Opens the sheet fully expanded instead of at its peek height.
        dialog!!.setOnShowListener { dialog1: DialogInterface ->
            val d = dialog1 as BottomSheetDialog
            val bottomSheet: FrameLayout? = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterAdapter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Tapping the search field switches the list to the searchable sub-category list
        binding.edtSearch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    // The first tap always rebuilds the search list. Later taps rebuild it only
                    // while the keyboard is accepting text.
                    if (type == "" || imm.isAcceptingText) {
                        App.showKeyboard(binding.edtSearch)
                        binding.edtSearch.requestFocus()

                        binding.recyclerView.layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(
                                requireActivity(),
                                R.anim.layout_animation
                            )
                        // A new adapter over a freshly loaded child list. The current text is
                        // re-applied right after, so an existing query still narrows it.
                        adapter = AdapterCategoryStepTwo(
                            requireActivity(),
                            db.getJobCategoryChild(),
                            -1,
                            true,
                            this@FilterCategory
                        )
                        binding.recyclerView.adapter = adapter
                        filterAdapter(binding.edtSearch.text.toString())

                        type = "search"

                    }
                }
            }
            // Returning true consumes the touch, so the field's own focus and keyboard handling
            // never run; the calls above do that work.
            true
        }

    }


    /**
     * Keeps the names in listSearch that contain value, case-sensitively, and shows txtEmpty when
     * none match. An empty value matches every name, so clearing the field lists all children
     * again.
     */
    private fun filterAdapter(value: String) {
        val list = arrayListOf<Category>()
        for (i in listSearch) {
            if (i.name!!.contains(value)) {
                list.add(i)
            }
        }

        if (list.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }

        adapter!!.updateFilter(list)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment's view sits inside the sheet container. Clearing that container's
        // background leaves only the layout's own background visible.
        val sheetInternal = requireView().parent as View
        sheetInternal.setBackgroundColor(Color.TRANSPARENT)
    }


    override fun onClickJobCategory(model: Category, position: Int) {
        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                requireActivity(),
                R.anim.layout_animation
            )
        // Lists the children of the tapped category. This adapter is not stored in the adapter
        // field, which keeps pointing at the search adapter.
        binding.recyclerView.adapter = AdapterCategoryStepTwo(
            requireActivity(),
            db.getJobCategory(model.id!!),
            -1,
            true,
            this@FilterCategory
        )
    }

    override fun onClickSubCategory(model: Category, position: Int) {
        // Builds the label from the parent's name: parent "A" and child "B" give "A - B". It is
        // only stored here and is sent on OK.
        val cat=db.getCategory(model.parentID!!)
        jobCategory=cat.name!!+" - "+model.name
        jobCategoryID=model.id!!
    }


    interface OnClickItem {
        fun onClickJobCategory(value: String,id:Int)
    }

}
