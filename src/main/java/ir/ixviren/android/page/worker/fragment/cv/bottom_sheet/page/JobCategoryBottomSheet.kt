/*
 * A bottom sheet lets the user build a list of job subcategories, each paired with a
 * work-experience value, and saves that list to the server and the local database. Navigation is a
 * three-step state machine kept in stepCount: step 1 lists top-level categories, step 2 lists the
 * subcategories of parentID, and step 3 offers work-experience choices for subID. A separate
 * search mode, flagged by type == "search", lists every child category filtered by the search
 * text. The adapters call back into this class, which changes the shared list in place and swaps
 * the RecyclerView adapter. The OK button and the back key drive the same steps, and saving runs
 * sendRequest, which on success rewrites the user_category table and hands the list to the
 * OnClickOk listener.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page

import android.app.Dialog
import android.content.Context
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
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterJobCategoryBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterSubJobCategoryBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkExperience

import kotlinx.android.synthetic.main.job_category_search.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The OnClickOk listener receives the list only after a successful save; closing the sheet any
 * other way never calls it.
 */
class JobCategoryBottomSheet(private val onClick: OnClickOk)
    : BottomSheetDialogFragment(), AdapterJobCategoryBottomSheet.OnClickItem,
    AdapterSubJobCategoryBottomSheet.OnClickItemSubJobCategory, AdapterWorkExperience.OnClickItem, View.OnClickListener {
    /**
     * The current step is 1 for top-level categories, 2 for subcategories and 3 for work
     * experience, and both btnOk and the back key branch on it.
     */
    var stepCount = 1
    /**
     * The parent and subcategory of the entry being edited are set by onClickJobCategory and
     * onClickSubJobCategory, then read when onClickWorkExperience builds a CategoryResume.
     */
    private var parentID = 0
    private var parentTitle = ""
    private var subID = 0
    private var subTitle = ""
    /**
     * -1 means no experience chosen, the same value passed to AdapterWorkExperience for a new
     * entry.
     */
    private var workExperience = -1
    /**
     * This search-mode adapter is created when the search field is touched, then reused by
     * filterAdapter and when returning from step 3 while searching.
     */
    private var adapter: AdapterSubJobCategoryBottomSheet? = null
    /**
     * This snapshot of all child categories is taken once in onViewCreated, and filterAdapter
     * matches against it.
     */
    private var listSearch: List<Category>? = null
    /**
     * It becomes true only when an entry is removed, and it is passed to the listener along with
     * the saved list.
     */
    private var changeValue = false
    /**
     * Any add, edit or removal sets this; at step 1 a back press while it is set asks whether to
     * save before closing.
     */
    var change = false
    /**
     * It holds "search" while the search list is shown, and is empty otherwise.
     */
    var type = ""
    /**
     * These are the user's selections loaded from user_category; every adapter receives this same
     * instance, and every edit changes it before it is sent.
     */
    private lateinit var list: ArrayList<CategoryResume>
    lateinit var db: DbHelper

    /**
     * Sets the layout and reaches the dialog's BottomSheetBehavior to attach a callback that
     * ignores state and slide changes; getDeclaredField throws NoSuchFieldException if the dialog
     * class has no field by that name.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        dialog.setContentView(R.layout.job_category_search)
            val mDialog = dialog as BottomSheetDialog
            // The dialog's behavior is not exposed publicly, so it is read via reflection
            val field = mDialog.javaClass.getDeclaredField("behavior")
            field.setAccessible(true)
            val behavior = field.get(mDialog) as BottomSheetBehavior<*>
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.job_category_search, container, false)
    }

    /**
     * Loads the selections and categories from DbHelper, shows the top-level categories (parent id
     * 0), and installs the search, show and back-key listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        db = DbHelper()
        // The !! throws if getUserCategory returns null.
        list = db.getUserCategory()!!
        listSearch = db.getJobCategoryChild()
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        recyclerView.adapter = AdapterJobCategoryBottomSheet(activity!!, db.getJobCategory(0), list, this)
        btnOk.setOnClickListener(this)

        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // On ACTION_UP this enters search mode: it shows the keyboard, builds the search adapter
        // over all child categories and sets step 2. It always returns true, so every touch on the
        // field is consumed.
        edtSearch.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // This runs when search mode is not yet active, or when the input method
                    // reports that it is accepting text.
                    if (type.isEmpty() || imm.isAcceptingText) {
                        MyApp.showKeyboard(edtSearch)
                        edtSearch.requestFocus()
                        adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategoryChild(), list, this@JobCategoryBottomSheet)
                        type = "search"
                        stepCount = 2
                    }
                }
                return true
            }
        })
        // Each time the sheet is shown, it opens fully expanded instead of at its peek height.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val mBehavior = BottomSheetBehavior.from(bottomSheet!!)
            mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Every edit refilters the list through filterAdapter.
        edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filterAdapter(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Only the release of the back key is handled; other keys and the press itself return
        // false.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // While searching, a back press first clears the text; setText("") also fires
                // afterTextChanged, which already resets to the top-level list before this branch
                // does it again. With empty text it returns false, so the dialog's own back
                // handling runs.
                if (type == "search") {
                    if (edtSearch.text.toString().isNotEmpty()) {
                        edtSearch.setText("")
                        type = ""
                        stepCount = 1
                        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                        recyclerView.adapter = AdapterJobCategoryBottomSheet(activity!!, db.getJobCategory(0), list, this)
                    } else {
                        return@setOnKeyListener false
                    }
                } else {
                    // Outside search, back moves one level up: step 3 goes to the subcategories of
                    // parentID, step 2 to the top level, and step 1 closes, asking first when
                    // change is set.
                    when (stepCount) {
                        1 -> {
                            if (change) {
                                val dialog = ConfirmMessageDialog("ذخیره گروه شغلی", "آیا شما میخواهید اطلاعات وارد شده ذخیره شود؟", object : ConfirmMessageDialog.OnListener {
                                    override fun onListener(status: String) {
                                        // "ok" saves with the same loading state that the OK
                                        // button uses; any other status closes without saving.
                                        if (status == "ok") {
                                            btnOk.isEnabled = false
                                            txtBtnOk.visibility = View.GONE
                                            loader.visibility = View.VISIBLE
                                            btnOk.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
                                            sendRequest()
                                        } else {
                                            dismiss()
                                        }
                                    }
                                })
                                dialog.show(activity!!.supportFragmentManager, "")
                            } else {
                                dismiss()
                            }
                        }
                        2 -> {
                            stepCount = 1
                            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                            recyclerView.adapter = AdapterJobCategoryBottomSheet(activity!!, db.getJobCategory(0), list, this)
                        }
                        3 -> {
                            stepCount = 2
                            recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                            recyclerView.adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategory(parentID), list, this)
                        }
                        else -> return@setOnKeyListener false
                    }
                }
                return@setOnKeyListener true
            }
            false
        }

    }

    /**
     * Empty text returns to the top-level categories. Otherwise it keeps listSearch items whose
     * name contains the text, case-sensitively: "Dev" matches "Web Developer" but "dev" does not.
     * Non-empty text relies on adapter having been created by the search touch, since it is
     * dereferenced with !!.
     */
    private fun filterAdapter(value: String) {
        if (value.isEmpty()) {
            txtEmpty.visibility = View.GONE
            recyclerView.adapter = AdapterJobCategoryBottomSheet(activity!!, db.getJobCategory(0), list, this)
        } else {
            val filteredList = ArrayList<Category>()
            for (item in listSearch!!) {
                if (item.name!!.contains(value)) {
                    filteredList.add(item)
                }
            }
            // The empty label is toggled, but the adapter is still given the list even when it is
            // empty.
            if (filteredList.isEmpty()) {
                txtEmpty.visibility = View.VISIBLE
            } else {
                txtEmpty.visibility = View.GONE
            }
            recyclerView.adapter = adapter
            adapter!!.updateFilter(filteredList, list)
        }
    }

    /**
     * Color 0 is fully transparent in ARGB, so the sheet's container draws no background behind
     * the layout.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val parent = view!!.parent as View
        parent.setBackgroundColor(0)
    }

    /**
     * The listener receives the saved list and whether any entry was removed.
     */
    interface OnClickOk {
        fun onClickItemJobCategory(list: ArrayList<CategoryResume>, changeValue: Boolean)
    }

    /**
     * Moves to step 2 and records the tapped top-level category as the parent of any entry added
     * next.
     */
    override fun onClickJobCategory(model: Category) {
        stepCount = 2
        parentID = model.id!!
        parentTitle = model.name!!
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        recyclerView.adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategory(model.id!!), list, this)
    }

    /**
     * Moves to step 3 for the tapped subcategory. Status "new" opens the picker with no selection
     * (-1); otherwise it opens from the stored workExperience of the entry with that subID.
     * parentID comes from the model, so search mode, which skips step 1, still knows the parent.
     */
    override fun onClickSubJobCategory(model: Category, status: String) {
        stepCount = 3
        parentID = model.parentID!!
        subID = model.id!!
        subTitle = model.name!!
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        if (status == "new") {
            recyclerView.adapter = AdapterWorkExperience(activity!!, status, -1, this)
        } else {
            recyclerView.adapter = AdapterWorkExperience(activity!!, status, getItem(subID).workExperience, this)
        }
    }

    /**
     * A linear scan returns the first entry with this subID. When none matches, it returns a new
     * CategoryResume of zeros and empty strings that is not in list, so writes to it never reach
     * list.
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
     * Records the chosen experience and returns to step 2. "new" appends an entry built from
     * parentID, parentTitle, subID and subTitle; any other status updates the existing entry in
     * place. While searching, parentTitle is looked up from parentID because step 1 never set it,
     * and the shared search adapter is shown again.
     */
    override fun onClickWorkExperience(workExperience: Int, status: String) {
        stepCount = 2
        change = true
        this.workExperience = workExperience
        if (type == "search") {
            parentTitle = db.getCategory(parentID).name!!
        }
        if (status == "new") {
            list.add(CategoryResume(parentID, parentTitle, subID, subTitle, this.workExperience))
        } else {
            getItem(subID).workExperience = workExperience
        }
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        if (type == "search") {
            recyclerView.adapter = adapter
        } else {
            recyclerView.adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategory(parentID), list, this)
        }
    }

    /**
     * Removes the first entry whose subID equals i and sets both change and changeValue. It then
     * redraws whichever list is on screen: the filtered search, all child categories, or the
     * subcategories of parentID.
     */
    override fun onClickRemoveSubCategory(i: Int) {
        change = true
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
        changeValue = true
        for (y in list.indices) {
            if (i == list[y].subID) {
                list.removeAt(y)
                break
            }
        }
        if (type == "search") {
            if (edtSearch.text.toString().isNotEmpty()) {
                filterAdapter(edtSearch.text.toString())
            } else {
                recyclerView.adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategoryChild(), list, this)
            }
        } else {
            recyclerView.adapter = AdapterSubJobCategoryBottomSheet(activity!!, db.getJobCategory(parentID), list, this)
        }
    }

    /**
     * btnOk saves at step 1 and returns to the top level at step 2; at step 3 it only shows a
     * toast asking for a work-experience choice and stays on that step.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnOk -> {
                when (stepCount) {
                    1 -> {
                        btnOk.isEnabled = false
                        txtBtnOk.visibility = View.GONE
                        loader.visibility = View.VISIBLE
                        btnOk.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
                        sendRequest()
                    }
                    2 -> {
                        stepCount = 1
                        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation)
                        recyclerView.adapter = AdapterJobCategoryBottomSheet(activity!!, db.getJobCategory(0), list, this)
                    }
                    3 -> {
                        CustomToast.show("لطفا یه سابقه کار انتخاب کنید")
                    }
                }
            }
        }
    }

    /**
     * Sends list to updateCategory asynchronously, using a map built from it. Callers disable
     * btnOk and show the loader first, and errorServer undoes that on any failure. Only an HTTP
     * success whose body reports status "success" replaces the user_category table, notifies
     * onClick and dismisses.
     */
    fun sendRequest() {
        ApiClient.getClient().updateCategory(MyApp.createCategoryMap(list)).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        // The table is cleared and refilled in list order, so the local copy
                        // matches what the server accepted.
                        db.deleteTable("user_category")
                        for (i in list.indices) {
                            db.insertUserCategory(list[i].parentId, list[i].parentTitle, list[i].subID, list[i].subTitle, list[i].workExperience)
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

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                errorServer()
            }

        })
    }

    /**
     * The toast always shows, but the button state is restored only while an activity and a view
     * still exist, since the callback can arrive after the sheet is gone.
     */
    private fun errorServer() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        if (activity == null || view == null) return
        btnOk.isEnabled = true
        txtBtnOk.visibility = View.VISIBLE
        loader.visibility = View.GONE
        btnOk.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
    }

}
