/*
 * A bottom sheet that shows skills in a two-column grid, marks the ones already saved in the local
 * database and lets the user add or remove skills. The adapter reports each change through
 * onClickAddSkill and onClickRemoveSkill, which edit the in-memory list and raise the selectedItem
 * flag. When OK is pressed and something changed, a loader shows for two seconds. After that the
 * sheet closes, writes the list to the database and hands the re-read skills to the OnClickItem
 * listener.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterYourSkills
import ir.ixviren.android.databinding.JobCategoryBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.UserSkill
import ir.ixviren.android.widget.MyGrid

class YourSkillsBottomSheet(
    private val db: DbHelper,
    private val onClick : OnClickItem
) : BottomSheetDialogFragment(), AdapterYourSkills.OnClick {

    private lateinit var binding : JobCategoryBinding
    /**
     * Raised by both add and remove, so any change at all sends OK down the save path instead of a
     * plain dismiss.
     */
    private var selectedItem = false
    /**
     * Starts empty and is changed only by the adapter callbacks, so the matching loop below marks
     * only entries it holds when the view is built.
     */
    private val list = ArrayList<UserSkill>()
    private var title = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobCategoryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtTitle.text = title
        with(binding.recyclerView){
            layoutManager = MyGrid(activity!!,2)
            // selected item
            val skill = db.getUserSkills()
            // Compares every stored skill with every list entry by id, so a stored skill listed
            // twice has both copies marked selected.
            for (i in skill.indices){
                for (j in list.indices){
                    if (list[j].id == skill[i].id){
                        list[j].selected = true
                    }
                }
            }
            adapter = AdapterYourSkills(activity!!,list,this@YourSkillsBottomSheet)

        }

        binding.btnOk.setOnClickListener {
            if (!selectedItem){
                dismiss()
            }else{

                binding.btnOk.isEnabled = false
                binding.txtBtnOk.visibility = View.GONE
                binding.loaderLottie.visibility = View.VISIBLE
                binding.btnOk.setBackgroundColor(ContextCompat.getColor(activity!!,R.color.white))

                // delay
                Handler(Looper.myLooper()!!).postDelayed(
                    {
                        binding.btnOk.isEnabled = true
                        binding.txtBtnOk.visibility = View.VISIBLE
                        binding.loaderLottie.visibility = View.GONE
                        binding.btnOk.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.colorAccent))

                        dismiss()
                        // Removals are not written here; onClickRemoveSkill has already deleted
                        // them from the database.
                        if (list.isNotEmpty()) db.insertUserSkill(list)
                        onClick.onClickItemUserSkills(db.getUserSkills())
                    },2000
                )

            }
        }

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the parent view that holds the sheet's layout.
        view!!.parent.let { (it as View).setBackgroundColor(Color.TRANSPARENT) }
    }

    interface OnClickItem{
        fun onClickItemUserSkills(list: List<UserSkill>)
    }

    override fun onClickAddSkill(model: UserSkill) {
        list.add(model)
        selectedItem = true
    }

    override fun onClickRemoveSkill(model: UserSkill) {
        // The delete reaches the database at once, before OK is pressed and whether or not OK is
        // ever pressed.
        db.removeUserSkill(model.id)
        list.removeAll { it.id == model.id }
        selectedItem = true
    }

    /**
     * Only takes effect when called before onViewCreated, since the title is read just once there.
     */
    fun setTitle(title : String) {
        this.title = title
    }



}
