/*
 * Shows the user's skills in a two-column grid bottom sheet and saves the changes when the OK
 * button is pressed. The caller supplies a database helper and a callback, and sets the title
 * before the view is built. The adapter gets the same list and reports add and remove clicks back
 * to this sheet. On OK, the sheet shows a loader for two seconds, then dismisses, writes the list
 * to the database and sends the stored skills back to the callback.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.UserSkill
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterYourSkills
import ir.ixviren.android.widget.MyGrid
import kotlinx.android.synthetic.main.job_category.view.*

class YourSkillsBottomSheet(private val db: DbHelper, private val onClick: OnClickItem) :
    BottomSheetDialogFragment(), AdapterYourSkills.OnClick {
    // Set true by any add or remove click; if it stays false, OK just closes without saving.
    private var selectedItem = false
    // This same ArrayList is handed to the adapter, so the adapter and the add and remove
    // callbacks work on one shared collection.
    private var list: ArrayList<UserSkill> = ArrayList()
    // Read only once in onViewCreated, so setTitle must be called before the view is created.
    private var title = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.job_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().txtTitle.text = title
        requireView().recyclerView.layoutManager = MyGrid(activity!!, 2)

        // mark skills already saved for the user as selected
        val listData = db.userSkills
        // Nested match on id: if the database holds ids 3 and 5 and list holds 5 and 7, only the
        // entry with id 5 is marked.
        for (i in listData.indices) {
            for (i_ in list.indices) {
                if (list[i_].id == listData[i].id) {
                    list[i_].selected = true
                }
            }
        }
        requireView().recyclerView.adapter = AdapterYourSkills(activity!!, list, this)
        requireView().btnOk.setOnClickListener {
            if (!selectedItem) {
                dismiss()
            } else {
                requireView().btnOk.isEnabled = false
                requireView().txtBtnOk.visibility = View.GONE
                requireView().loader.visibility = View.VISIBLE
                requireView().btnOk.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
                // The no-argument Handler binds to the calling thread's looper, which is the main
                // thread inside a click listener.
                val handler = Handler()
                handler.postDelayed({
                    // After 2000 ms the fragment may already be detached, so the button is reset
                    // only when view and activity still exist; the dismiss and the database write
                    // below run either way.
                    if (view != null && activity != null) {
                        requireView().btnOk.isEnabled = true
                        requireView().txtBtnOk.visibility = View.VISIBLE
                        requireView().loader.visibility = View.GONE
                        requireView().btnOk.setBackgroundColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.colorAccent
                            )
                        )
                    }
                    dismiss()
                    if (list.isNotEmpty()) {
                        // An empty list writes nothing; removals have already reached the database
                        // in onClickRemoveSkill.
                        db.insertUserSkill(list)
                    }
                    // Re-reads the database so the callback gets the stored skills, not the local
                    // list.
                    onClick.onClickItemUserSkills(db.userSkills)
                }, 2000)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment view's parent is the sheet container; clearing its colour leaves only the
        // inflated layout's background visible.
        val bottomSheet = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClickAddSkill(model: UserSkill) {
        list.add(model)
        selectedItem = true
    }

    override fun onClickRemoveSkill(model: UserSkill) {
        // The skill is deleted from the database right away, even if the sheet is later closed
        // without pressing OK.
        db.removeUserSkill(model.id)
        list.removeAll { it.id == model.id }
        selectedItem = true
    }

    fun setTitle(title: String) {
        this.title = title
    }

    interface OnClickItem {
        fun onClickItemUserSkills(list: List<UserSkill>)
    }
}
