/*
 * Shows a bottom sheet where the user picks a province and then a city in it, both read from a
 * local database, and passes the pair to the listener given at construction. One RecyclerView
 * shows the provinces first. Clicking a province stores it in province and swaps in a city
 * adapter, loaded by that province's id, with a layout animation. Clicking a city reports the
 * stored province with the city and closes the sheet, so onClickCity relies on onClickProvince
 * having run first.
 */
package ir.ixviren.android.page.filter.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterSelectCity
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterSelectProvince
import ir.ixviren.android.widget.MyTextViewBold

/**
 * onClick is optional. With null, onCreate closes the sheet and the call in onClickCity does
 * nothing.
 */
class FilterProvince(val onClick: OnClickProvince? = null) : BottomSheetDialogFragment(),
    AdapterSelectProvince.OnClick, AdapterSelectCity.OnClick {

    /**
     * The province picked in the first step; it stays null until a province row is clicked.
     */
    private var province: Province? = null
    /**
     * Created in onViewCreated; the click callbacks use it with !!, so they assume the view
     * already exists.
     */
    private var db: DbHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the sheet closes.
        if (onClick == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ): View {
        // Reuses the job_category layout; its confirm button and shadow are hidden below because a
        // city click alone finishes the choice.
        return inflater.inflate(
            R.layout.job_category, container
            , false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val txtTitle = requireView().findViewById<View>(R.id.txtTitle) as MyTextViewBold
        txtTitle.setText("شهر خود را انتخاب کنید")

        val recyclerView = requireView().findViewById<View>(
            R.id.recyclerView
        ) as RecyclerView
        recyclerView.setLayoutManager(
            LinearLayoutManager(requireActivity())
        )

        val btnOk = requireView().findViewById<View>(R.id.btnOk) as RelativeLayout
        btnOk.visibility = View.GONE

        val shadowBtn = requireView().findViewById<View>(R.id.shadowBtn) as LinearLayout
        shadowBtn.visibility = View.GONE

        db = DbHelper()
        // The same RecyclerView as above; provinces fill it first and onClickProvince later
        // replaces them with cities.
        val recyclerViewProvince = requireView().findViewById<View>(
            R.id.recyclerView
        ) as RecyclerView

        recyclerViewProvince.setAdapter(
            AdapterSelectProvince(
                requireActivity(), db!!.getProvince(), -1, this
            )
        )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().getParent() as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClickProvince(model: Province, position: Int) {
        province = model

        // The animation is set before the adapter is swapped so the city rows animate in.
        requireView().findViewById<RecyclerView>(
            R.id.recyclerView
        ).setLayoutAnimation(
            AnimationUtils.loadLayoutAnimation(
                requireActivity(), R.anim.layout_animation
            )
        )

        val recyclerView = requireView().findViewById<View>(
            R.id.recyclerView
        ) as RecyclerView

        // model.id must be non-null; a province without an id throws here.
        recyclerView.setAdapter(
            AdapterSelectCity(
                requireActivity(), db!!.getCityByParentID(model.id!!), -1, this
            )
        )

    }

    override fun onClickCity(model: Province) {
        // The city uses the same Province type and is sent together with the province stored in
        // step one.
        onClick?.onClickProvince(province!!, model)
        dismiss()
    }

    interface OnClickProvince {
        fun onClickProvince(province: Province, city: Province)
    }
}
