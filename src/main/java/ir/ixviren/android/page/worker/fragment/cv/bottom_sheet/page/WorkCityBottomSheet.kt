/*
 * A bottom sheet for picking work cities in two steps: first a province list, then the cities of
 * the tapped province. Chosen cities are kept in cityList, and the parent IDs of those cities are
 * kept in selectedProvince; both start from the cities DbHelper has stored for the user. On the
 * province step, the Ok button sends every chosen city to the server. On the city step, it goes
 * back to the province list. A "success" reply replaces the local user_province table with
 * cityList and hands the stored rows to the OnClickItem callback; any other outcome re-enables the
 * button.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkCityList
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkProvinceList
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkCityBottomSheet(private val onClick:OnClickItem):BottomSheetDialogFragment(),AdapterWorkProvinceList.OnClick,View.OnClickListener,AdapterWorkCityList.OnClick
{
    private var db:DbHelper?=null

    private var provinceList:ArrayList<Province>?=null
    // 1 = province list shown, 2 = cities of the chosen province shown
    private var stepCount=1
    // The chosen cities; the same list object is given to AdapterWorkCityList and is sent as-is by
    // sendRequest.
    private var cityList=ArrayList<Province>()
    // Holds one parent ID per chosen city, so a province with two chosen cities appears twice;
    // AdapterWorkProvinceList is given this same list.
    private var selectedProvince=ArrayList<Int>()
    private var titleProvince=""
    // Saved before the loading state paints the button white, so restoreOkButton can put the
    // original background back.
    private var btnOkBackground:Drawable?=null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.job_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)
        requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text="استان مورد نظر خود را وارد کنید"
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager=LinearLayoutManager(activity!!)

        db= DbHelper()
        // The !! throws if getUserCity returns null; two stored cities of province 5 would make
        // selectedProvince [5, 5].
        cityList.addAll(db?.getUserCity()!!)
        for (i in cityList.indices)
            selectedProvince.add(cityList[i].parentID!!)
        provinceList=db?.getProvince()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=AdapterWorkProvinceList(activity!!,provinceList!!,selectedProvince,this@WorkCityBottomSheet)
        requireView().findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this@WorkCityBottomSheet)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the background of the container that holds the inflated layout, so only the
        // layout's own background is drawn.
        val parent=view!!.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    // Moves to step 2 and keeps the province name in titleProvince, which onClickCityItem later
    // stamps onto each chosen city as parentTitle.
    override fun onClickProvince(model: Province) {
        stepCount=2
        titleProvince=model.name!!
        requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text=model.name
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation= AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=AdapterWorkCityList(activity!!,db!!.getCityByParentID(model.id!!)!!,cityList,this@WorkCityBottomSheet)

    }

    // Removes the first city with the same id and one selectedProvince entry equal to its
    // parentID, which keeps the two lists in step. It returns right after removeAt, so the loop
    // never continues over indices of the shrunk list.
    override fun onClickRemoveCity(model: Province) {
        for (i in cityList.indices) {
            if (cityList[i].id == model.id){
                for (j in selectedProvince.indices){
                    if (selectedProvince[j]==cityList[i].parentID){
                        selectedProvince.removeAt(j)
                        break
                    }

                }
                cityList.removeAt(i)
                return
            }

        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnOk->{
                // Step 1 starts the request. Step 2 only rebuilds the province adapter, which now
                // reflects the changed selectedProvince, and returns to step 1 without sending
                // anything.
                when(stepCount){
                    1->{
                        // The button stays disabled with the loader shown until the request
                        // completes, so a second tap cannot start another request.
                        requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled=false
                        requireView().findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility=View.GONE
                        requireView().findViewById<LottieAnimationView>(R.id.loader).visibility=View.VISIBLE
                        btnOkBackground=requireView().findViewById<RelativeLayout>(R.id.btnOk).background
                        requireView().findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(ContextCompat.getColor(activity!!,R.color.white))
                        sendRequest()

                    }
                    // Returning to step 1 leaves the title showing the last province name.
                    2->{

                        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation= AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter=AdapterWorkProvinceList(activity!!,provinceList!!,selectedProvince,
                            this@WorkCityBottomSheet
                        )
                        stepCount=1
                    }
                }
            }
        }
    }

    // Sends the chosen cities; on success stores them locally
    private fun sendRequest(){
        // On network failure, a non-2xx reply, or any status other than "success", the Ok
        // button is restored so the user can send again.
        ApiClient.getClient.updateCity(MyApp.createCityMap(cityList)).enqueue(object :Callback<ResponseData<Main>>{
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                restoreOkButton()
            }

            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful){
                    // Any body or status other than "success", including a null body, falls
                    // through to restoreOkButton.
                    if (response.body()?.data?.status=="success"){
                        // The sheet is dismissed before the database writes. The table is cleared,
                        // refilled from cityList and read back, so the callback receives the
                        // stored rows rather than cityList itself.
                        dismiss()
                        db?.deleteTable("user_province")
                        for (i in cityList.indices)
                            db?.insertUserCity(cityList[i].id!!,cityList[i].parentID!!,cityList[i].parentTitle,cityList[i].name)
                        onClick.onClickItemCity(db?.getUserCity()!!)

                    }else restoreOkButton()
                }else restoreOkButton()
            }

        })
    }

    private fun restoreOkButton(){
        // Returns early when the view is already gone, for example if the reply arrives after the
        // sheet was closed.
        val root=view ?: return
        root.findViewById<RelativeLayout>(R.id.btnOk).background=btnOkBackground
        root.findViewById<RelativeLayout>(R.id.btnOk).isEnabled=true
        root.findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility=View.VISIBLE
        root.findViewById<LottieAnimationView>(R.id.loader).visibility=View.GONE
    }

    // Adds to both lists without checking for an existing entry, giving one parent ID per added
    // city.
    override fun onClickCityItem(model: Province) {
        model.parentTitle=titleProvince
        cityList.add(model)
        selectedProvince.add(model.parentID!!)
    }
    // Implemented by the caller, which receives the saved cities only after a successful update.
    interface OnClickItem {
        fun onClickItemCity(list: List<Province>)
    }
}
