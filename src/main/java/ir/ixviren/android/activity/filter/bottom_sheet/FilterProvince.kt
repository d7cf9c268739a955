/*
 * Shows a two-step bottom sheet: first a list of provinces, then the cities of the tapped
 * province. Tapping a province stores it and swaps the RecyclerView's adapter to
 * AdapterSelectCity. Tapping a city hands the stored province and the city to OnClickProvince and
 * closes the sheet.
 */
package ir.ixviren.android.activity.filter.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectCity
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectProvince
import ir.ixviren.android.databinding.JobCategoryBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province

class FilterProvince (val onClick: OnClickProvince? = null) : BottomSheetDialogFragment(),
    AdapterSelectProvince.OnClick, AdapterSelectCity.OnClick {

    private lateinit var binding: JobCategoryBinding
    private lateinit var db: DbHelper
    /**
     * Set in onClickProvince before the city list appears, so onClickCity can read it.
     */
    private lateinit var province: Province

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JobCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtTitle.text = "شهر خود را انتخاب کنید"

        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The OK button and its shadow are hidden because tapping a city completes the selection.
        binding.btnOk.visibility = View.GONE
        binding.shadowBtn.visibility = View.GONE

        // Created here, before any adapter exists, so the taps that reach onClickProvince find it
        // set.
        db = DbHelper()

        binding.recyclerView.adapter = AdapterSelectProvince(requireActivity(), db.getProvince(), -1, this)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val sheetInternal = requireView().parent as View
        // Clears the sheet container's background so only the layout's own background shows.
        sheetInternal.setBackgroundColor(Color.TRANSPARENT)
    }


    override fun onClickProvince(model: Province, position: Int) {
        province=model

        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                requireActivity(),
                R.anim.layout_animation
            )
        // Cities are loaded by the province's id and replace the province list in the same
        // RecyclerView.
        binding.recyclerView.adapter = AdapterSelectCity(
            requireActivity(),
            db.getCityByParentID(model.id!!),
            -1,
            this
        )
    }

    override fun onClickCity(model: Province) {
        onClick?.onClickProvince(province,model)
        dismiss()
    }



    interface OnClickProvince {
        /**
         * Cities are delivered with the same Province type as their province.
         */
        fun onClickProvince(province: Province, city: Province)
    }

}
