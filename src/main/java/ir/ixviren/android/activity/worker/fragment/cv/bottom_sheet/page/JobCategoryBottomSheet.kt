/*
 * Lets the user pick job categories, each with a work-experience value, and save the set to the
 * server and the local database. The user either browses three levels (parent category, then
 * sub-category, then work experience) or searches every sub-category at once. `stepCount` and
 * `type` track where the user is, and the back key and OK button both branch on them. Each pick
 * edits the shared `list` in place. Saving posts that list, rewrites the `user_category` table on
 * success, hands the list to `OnClickOk` and dismisses the sheet.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterJobCategoryBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterSubJobCategoryBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkExperience
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.JobCategorySearchBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.CategoryResume
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The sheet is its own listener for all three adapters and for the OK button, so every navigation
 * step returns to a method of this class.
 */
class JobCategoryBottomSheet(private val onClick: OnClickOk) : BottomSheetDialogFragment(), AdapterJobCategoryBottomSheet.OnClickItem, AdapterSubJobCategoryBottomSheet.OnClickItemSubJobCategory, AdapterWorkExperience.OnClickItem, View.OnClickListener {
    private lateinit var binding: JobCategorySearchBinding
    private var db: DbHelper? = null

    /**
     * `parentID` and `subID` carry the current parent and sub-category from one click callback to
     * the next, until `onClickWorkExperience` stores them in an entry.
     */
    private var parentID: Int = 0
    private var subID: Int = 0
    /**
     * 1 shows the top-level categories, 2 shows the sub-categories and 3 shows the work-experience
     * choices.
     */
    private var stepCount: Int = 1
    private var parentTitle: String = ""
    private var subTitle: String = ""
    private var workExperience = -1
    /**
     * Loaded from the database and passed by reference to every adapter built here, so adds, edits
     * and removals show up in each adapter without copying.
     */
    private var list: ArrayList<CategoryResume> = ArrayList()
    /**
     * Every child category, used as the pool that `filterAdapter` matches against.
     */
    private var listSearch: List<Category>? = null
    /**
     * Built when the search field is touched; `filterAdapter` with non-empty text and the search
     * branch of `onClickWorkExperience` reuse it, so the touch must come first.
     */
    private var adapter: AdapterSubJobCategoryBottomSheet? = null
    /**
     * Empty while browsing, "search" after the search field is touched.
     */
    private var type = ""
    /**
     * Set by any add, edit or removal; at step 1 it decides whether back asks to save before
     * closing.
     */
    private var change = false

    //Check is Change Data
    private var changeValue = false // Check if Row Was Deleted

    /**
     * Reaches the dialog's private `behavior` field by reflection to attach a callback whose
     * handlers do nothing; if that field name is absent, `getDeclaredField` throws
     * `NoSuchFieldException`.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // 1. Set Content View
        bottomSheetDialog.setContentView(R.layout.job_category_search)

        // 2. Access the BottomSheetBehavior
        val behaviorField = bottomSheetDialog.javaClass.getDeclaredField("behavior")
        behaviorField.isAccessible = true
        val behavior = behaviorField.get(bottomSheetDialog) as BottomSheetBehavior<*>

        // 3. Setup the BottomSheetCallback
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JobCategorySearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Loads the chosen entries and the search pool, shows the top-level categories
     * (`getJobCategory(0)`) and wires the touch, text, show and key listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        db = DbHelper()
        list = db!!.userCategory
        listSearch = db!!.jobCategoryChild

        val context: Context = requireActivity()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = AdapterJobCategoryBottomSheet(context, db!!.getJobCategory(0), list, this)
        binding.btnOk.setOnClickListener(this)

        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The listener returns true, which consumes every touch, so focus and the keyboard come
        // only from the explicit calls. Search mode starts when `type` is empty or the IME is
        // accepting text, and each such touch builds a fresh search adapter.
        binding.edtSearch.setOnTouchListener(View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (type == "" || imm.isAcceptingText) {
                    App.showKeyboard(binding.edtSearch)
                    binding.edtSearch.requestFocus()
                    adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.jobCategoryChild, list, this)
                    type = "search"
                    stepCount = 2
                }
            }
            true
        })


        // Opens the sheet fully expanded rather than at its peek height.
        dialog!!.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit re-runs the filter, including the `setText("")` issued by the back key.
            override fun afterTextChanged(s: Editable) {
                filterAdapter(s.toString())
            }
        })

        // Only the key-up of back is handled. Returning false leaves the dialog's default back
        // handling in place, which also applies in search mode when the field is already empty.
        dialog!!.setOnKeyListener { _: DialogInterface?, key: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP) {
                if (key == KeyEvent.KEYCODE_BACK) {
                    if (type == "search") {
                        // Clearing the text also fires `filterAdapter("")`. The adapter line below
                        // then sets the top-level list again, with the layout animation.
                        if (binding.edtSearch.text.toString().isNotEmpty()) {
                            binding.edtSearch.setText("")
                            type = ""
                            stepCount = 1
                            binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                            binding.recyclerView.adapter = AdapterJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(0), list, this)
                            return@setOnKeyListener true
                        }
                    } else {
                        // At step 1 with unsaved changes, a confirm dialog appears. "ok" enters
                        // the same loading state as the OK button and saves; any other status
                        // dismisses without saving.
                        when (stepCount) {
                            1 -> {
                                if (change) {
                                    val message = ConfirmMessageDialog("ذخیره گروه شغلی", "آیا شما میخواهید اطلاعات وارد شده ذخیره شود؟", object : ConfirmMessageDialog.OnListener {
                                        override fun onListener(status: String) {
                                            if (status == "ok") {
                                                binding.btnOk.isEnabled = false
                                                binding.txtBtnOk.visibility = View.GONE
                                                binding.loaderLottie.visibility = View.VISIBLE
                                                binding.btnOk.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                                                sendRequest()
                                            } else {
                                                dismiss()
                                            }
                                        }
                                    })
                                    message.show(requireActivity().supportFragmentManager, "")
                                } else {
                                    dismiss()
                                }
                                return@setOnKeyListener true
                            }
                            2 -> {
                                stepCount = 1
                                binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                                binding.recyclerView.adapter = AdapterJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(0), list, this)
                                return@setOnKeyListener true
                            }
                            // Step 3 goes back to the children of `parentID`, the same list that
                            // `onClickJobCategory` showed for it.
                            3 -> {
                                stepCount = 2
                                binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                                binding.recyclerView.adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(parentID), list, this)
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Matching is a case-sensitive substring test, so "ab" matches "cab" but not "Abc". An empty
     * value returns to the top-level list instead of showing every child.
     */
    private fun filterAdapter(value: String) {
        if (value.isEmpty()) {
            binding.txtEmpty.visibility = View.GONE
            binding.recyclerView.adapter = AdapterJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(0), list, this)
        } else {
            val result = ArrayList<Category>()
            for (model in listSearch!!) {
                if (model.name!!.contains(value)) {
                    result.add(model)
                }
            }

            // The empty notice is toggled, but the adapter still receives the empty result, so the
            // list shows no rows.
            if (result.isEmpty()) {
                binding.txtEmpty.visibility = View.VISIBLE
            } else {
                binding.txtEmpty.visibility = View.GONE
            }
            binding.recyclerView.adapter = adapter
            adapter!!.updateFilter(result, list)
        }


    }

    /**
     * Clears the background of the view that holds the sheet's root.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Remembers the chosen parent so later steps can rebuild its children and store its title.
     */
    override fun onClickJobCategory(model: Category) {
        stepCount = 2
        parentID = model.id!!
        parentTitle = model.name!!
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        binding.recyclerView.adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(model.id!!), list, this)
    }


    /**
     * `parentID` is taken from the model itself, because in search mode no top-level click has set
     * it. Status "new" shows the experience choices with -1 (nothing selected); any other status
     * preselects the stored experience.
     */
    override fun onClickSubJobCategory(model: Category, status: String) {
        stepCount = 3
        parentID = model.parentID!!
        subID = model.id!!
        subTitle = model.name!!
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        if (status == "new") {
            binding.recyclerView.adapter = AdapterWorkExperience(requireActivity(), status, -1, this)
        } else {
            val sub = getItem(subID).workExperience
            binding.recyclerView.adapter = AdapterWorkExperience(requireActivity(), status, sub, this)
        }
    }

    /**
     * Returns the first entry whose `subID` matches. When there is none, it returns a new blank
     * entry that is not in `list`, so writes to it change nothing saved.
     */
    private fun getItem(subID: Int): CategoryResume {
        for (i in list.indices) {
            if (list[i].subID == subID) {
                return list[i]
            }
        }
        return CategoryResume(0, "", 0, "", 0)
    }


    /**
     * Ends step 3 and goes back to step 2. For example, picking experience 2 for new sub-category
     * 12 under parent 3 appends CategoryResume(3, parentTitle, 12, subTitle, 2).
     */
    override fun onClickWorkExperience(workExperience: Int, status: String) {
        stepCount = 2
        change = true
        this.workExperience = workExperience
        // Search skips the top-level click, so the parent title is looked up here from the
        // `parentID` set in `onClickSubJobCategory`.
        if (type == "search") {
            parentTitle = db!!.getCategory(parentID).name!!
        }
        if (status == "new") {
            list.add(CategoryResume(parentID, parentTitle, subID, subTitle, this.workExperience))
        } else {
            getItem(subID).workExperience = workExperience
        }
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        if (type == "search") {
            // Search mode puts back the shared search adapter, whose contents `list` has just
            // changed through the shared reference.
            binding.recyclerView.adapter = adapter
        } else {
            binding.recyclerView.adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(parentID), list, this)
        }
    }

    /**
     * Removes at most one entry, the first with this `subID`; an unknown id changes nothing in
     * `list` but still marks the data as changed.
     */
    override fun onClickRemoveSubCategory(id: Int) {
        change = true
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        changeValue = true
        for (i in list.indices) {
            if (id == list[i].subID) {
                list.removeAt(i)
                break
            }
        }
        // The view is rebuilt in the mode the user is in: a non-empty search filters again, an
        // empty search shows every child, and browsing shows the current parent's children.
        if (type == "search") {
            if (binding.edtSearch.text.toString().isNotEmpty()) {
                filterAdapter(binding.edtSearch.text.toString())
            } else {
                binding.recyclerView.adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.jobCategoryChild, list, this)
            }

        } else {
            binding.recyclerView.adapter = AdapterSubJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(parentID), list, this)
        }
    }

    /**
     * At step 1, OK saves. At step 2 it returns to the top-level list. At step 3 it only shows a
     * toast, because an experience must be picked first.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {
                when (stepCount) {
                    1 -> {
                        //send
                        binding.btnOk.isEnabled = false
                        binding.txtBtnOk.visibility = View.GONE
                        binding.loaderLottie.visibility = View.VISIBLE
                        binding.btnOk.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white))
                        sendRequest()
                    }
                    2 -> {
                        stepCount = 1
                        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                        binding.recyclerView.adapter = AdapterJobCategoryBottomSheet(requireActivity(), db!!.getJobCategory(0), list, this)
                    }
                    3 -> {
                        CustomToast.show("لطفا یه سابقه کار انتخاب کنید")
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends the map built from `list` asynchronously. Success needs both an HTTP success code and
     * a body status of "success"; every other outcome, including a network failure, goes to
     * `errorServer`.
     */
    fun sendRequest() {
        val category = App.createCategoryMap(list)
        ApiClient.getClient().updateCategory(category)
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onResponse(call: Call<ResponseData<Main>?>, response: Response<ResponseData<Main>?>) {
                        if (response.isSuccessful) {
                            val status = response.body()?.data?.status
                            if (status == "success") {
                                // The local table is emptied and refilled in `list` order, so it
                                // mirrors exactly what the server accepted.
                                db?.deleteTable("user_category")
                                for (i in list.indices) {
                                    db!!.insertUserCategory(list[i].parentId, list[i].parentTitle, list[i].subID, list[i].subTitle, list[i].workExperience)
                                }

                                onClick.onClickItemJobCategory(list, changeValue)
                                dismiss()
                            } else {
                                errorServer()
                            }
                        } else {
                            errorServer()
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Main>?>, t: Throwable) {
                        errorServer()
                    }
                }
                )
    }

    /**
     * Reverses the loading state set before `sendRequest`, so the user can retry with the same
     * `list`.
     */
    private fun errorServer() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        binding.btnOk.isEnabled = true
        binding.txtBtnOk.visibility = View.VISIBLE
        binding.loaderLottie.visibility = View.GONE
        binding.btnOk.setBackgroundColor(ContextCompat.getColor(binding.btnOk.context, R.color.colorAccent))
    }

    /**
     * Receives the final entries and whether any entry was removed during this session.
     */
    interface OnClickOk {
        fun onClickItemJobCategory(list: ArrayList<CategoryResume>, changeValue: Boolean)
    }
}
