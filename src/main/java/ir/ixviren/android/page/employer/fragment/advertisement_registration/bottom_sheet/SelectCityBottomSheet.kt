/*
 * Runs a two-step location choice in one sheet. It first lists provinces from DbHelper, and
 * choosing one swaps the list for that province's cities, loaded by the province id, with a layout
 * animation. The sheet listens to both adapters: the province and its index come from
 * AdapterSelectProvince, and the city comes from AdapterSelectCity. OK passes the pair to onClick
 * and closes only once a city with a non-empty name has been picked; otherwise a toast is shown.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterSelectCity
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterSelectProvince
import kotlinx.android.synthetic.main.job_category.view.*

class SelectCityBottomSheet(
    private val onClick: OnClickOkBottomSheet? = null
) : BottomSheetDialogFragment(), AdapterSelectProvince.OnClick, AdapterSelectCity.OnClick {

    private var city: Province? = null
    private var province: Province? = null
    // Starts at -1 so no province row is marked, and is handed to the province adapter as
    // lastPosition whenever the view is built.
    private var provincePosition = -1
    private var db = DbHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.job_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().txtTitle.text = "استان مورد نظر خود را انتخاب کنید"
        requireView().recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        requireView().recyclerView.adapter = AdapterSelectProvince(
            requireActivity(),
            list = db.getProvince(),
            lastPosition = provincePosition,
            onClick = this
        )

        requireView().btnOk.setOnClickListener {
            // Province is always set whenever city is, because the city adapter is only created
            // inside onClickProvince after province has been assigned.
            if (city?.name.isNullOrEmpty()) {
                CustomToast.show("لطفا استان مورد نظر خود را انتخاب کنید")
            } else {
                onClick?.onClickSelectCity(province!!, city!!)
                dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClickProvince(model: Province, position: Int) {
        province = model
        provincePosition = position
        requireView().txtTitle.text = model.name
        requireView().recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            requireActivity(), R.anim.layout_animation
        )
        // Each new city adapter starts with lastPosition -1, so no city is marked until one is
        // tapped, and model.id must be non-null here.
        requireView().recyclerView.adapter = AdapterSelectCity(
            requireActivity(),
            list = db.getCityByParentID(model.id!!),
            lastPosition = -1,
            onClick = this
        )
    }

    // Only stores the choice; nothing is sent to onClick until OK is pressed.
    override fun onClickCity(model: Province) {
        city = model
    }

    interface OnClickOkBottomSheet {
        fun onClickSelectCity(province: Province, city: Province)
    }
}
