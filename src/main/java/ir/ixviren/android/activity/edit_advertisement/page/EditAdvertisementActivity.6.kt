package ir.ixviren.android.activity.edit_advertisement.page

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fendano.rangeseekbar.RangeSeekBar
import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.edit_advertisement.mvp.EditAdvertisementView
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterCooperationRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterFacilityRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.BottomSheetAge
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterCooperation
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.District
import ir.ixviren.android.model.HourWorkItem

/**
 * Screen for editing an advertisement. Holds the helpers that build the
 * work place text and value, the age and job category handlers, the step view
 * switching, back navigation, and the adapter and bottom sheet callbacks.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView,
    CustomSnackBar.SnackBarView, AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem,
    AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

 private lateinit var binding: FragmentAdvertisementRegistrationBinding
 private var stepCount = 1
 private var userInputDistrictInEditText: Boolean = false
 private var districts: ArrayList<District>? = null
 private var model: Advertising? = null
 private var minAge: Int? = null
 private var maxAge: Int? = null
 var isLoadMoreFragment = false


 private var subJobCategoryTitle: String? = null
 private var subJobCategoryID: Int? = null
 private var workExperienceID: Int? = null

 private var edited: Boolean = false
 private var error: String = ""
 private var touchHelper: ItemTouchHelper? = null
 private var adapterCallItem: AdapterCallItem? = null
 private var adapterHourWork: AdapterHourWorkCV? = null



 private fun getWorkPlaceValue(): String {
  // Text typed into the workplace field takes priority over any selected districts and over the
  // value loaded from the model.
  if (userInputDistrictInEditText) return binding.linDataEntry.edtWorkplaceRange.text.toString().trim()
  else {
   if (!districts.isNullOrEmpty()) return getWorkPlaceValue(districts!!)
   else if (model != null)
    model!!.workPlaceIds
  }
  return ""
 }

 private fun getWorkPlaceValue(districts: ArrayList<District>): String {
  var value = ""
  for (i in districts) value += ",${i.id}"
  // Callers pass a non-empty list, since substring(1) on an empty string would throw. It drops the
  // leading comma: ids 3 and 7 give ",3,7", then "3,7", and "[3,7]" is returned.
  value = value.substring(1)
  return "[$value]"
 }

 private fun getWorkPlaceText(): String {
  if (userInputDistrictInEditText) return "(" + binding.linDataEntry.edtWorkplaceRange.text.toString()
   .trim() + ")"
  else {
   // Selected districts take priority over the place text loaded from the model. With neither, the
   // result is "".
   if (!districts.isNullOrEmpty()) return getWorkPlaceText(districts)
   else if (model != null && model!!.workPlace != null)
    return model!!.workPlace!!
  }
  return ""
 }

 private fun getWorkPlaceText(districts: ArrayList<District>?): String {
  var value = ""
  if (districts != null) {
   // Each name is put in front of the previous text, so the order is reversed. Districts A then B
   // give ", B , A " here.
   for (i in districts) value = ", ${i.districtName} $value"
   if (value.isNotEmpty()) {
    // Drops the first comma, so A then B comes out as "( B , A )", with spaces kept. A null or
    // empty list returns "".
    value = value.substring(1)
    value = "($value)"
   }
  }
  return value
 }

 override fun onClickAge(min: Int, max: Int) {
  edited = true
  minAge = min
  maxAge = max

  // The same min–max text is written to both age labels.
  binding.linDataEntry.txtAge.text = "حداقل $min سال - حداکثر  $max سال"

  binding.linDataEntry.age.text = "حداقل $min سال - حداکثر  $max سال"

  binding.linDataEntry.txtAge.background = null
  // Choosing an age moves the form on to step14.
  openView(binding.linDataEntry.step14)
 }

 private fun checkedRadioButton(radioOne: RadioButton, radioTwo: RadioButton) {
  radioOne.isChecked = true
  radioTwo.isChecked = false
 }

 /**
  * Hides every step section before showing the given one, so at most one of them is visible at a
  * time.
  */
 private fun openView(view: View) {
  binding.linDataEntry.step2.visibility = View.GONE
  binding.linDataEntry.step4.visibility = View.GONE
  binding.linDataEntry.step6.visibility = View.GONE
  binding.linDataEntry.step8.visibility = View.GONE
  binding.linDataEntry.step10.visibility = View.GONE
  binding.linDataEntry.step12.visibility = View.GONE
  binding.linDataEntry.step14.visibility = View.GONE
  binding.linDataEntry.step16.visibility = View.GONE
  binding.linDataEntry.step18.visibility = View.GONE
  binding.linDataEntry.step20.visibility = View.GONE
  binding.linDataEntry.step22.visibility = View.GONE
  binding.linDataEntry.step24.visibility = View.GONE
  binding.linDataEntry.step26.visibility = View.GONE
  binding.linDataEntry.step27.visibility = View.GONE

  view.visibility = View.VISIBLE
 }

 override fun onClickJobCategory(value: String, jobCategory: String, subJobCategoryID: Int,workExperienceID: Int) {
  binding.linDataEntry.category.text = value
  binding.linDataEntry.category.isSelected = true
  edited = true
  subJobCategoryTitle = value
  this.subJobCategoryID = subJobCategoryID
  this.workExperienceID = workExperienceID
  binding.linDataEntry.txtBtnJobCategory.text = resources.getString(R.string.edit)
  binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE
  binding.linDataEntry.txtJobCategory.text = value

  // Choosing a job category moves the form on to step8.
  openView(binding.linDataEntry.step8)
 }

 override fun editAdvertisingSuccess(id: Int) {
  setResult(RESULT_OK)
  this.finish()
 }

 override fun editAdvertisingUnSuccess() {
  // Hides the loader and shows the send button again so the send can be retried.
  binding.linShowStatusPayment.loaderSend.visibility = View.GONE
  binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.VISIBLE

  error = "edit"
  CustomSnackBar.show(binding.mainLayout, this)
 }

 override fun onBackPressed() {
  // After loadFragment, back finishes the whole activity instead of moving back a step.
  if (!isLoadMoreFragment)
   // stepCount runs from 1 to 3. Each back press from step 2 or 3 shows the previous section,
   // hides the current one and rewinds the step bar by one.
   when (stepCount) {
    1 -> {
     finish()
     setResult(RESULT_CANCELED)
    }
    2 -> {
     App.previousStep(binding.stepBar, 1)
     binding.linDataEntry.root.visibility = View.VISIBLE
     binding.linMobileEntry.root.visibility = View.GONE
     stepCount = 1
    }
    3 -> {
     App.previousStep(binding.stepBar, 2)
     binding.linMobileEntry.root.visibility = View.VISIBLE
     binding.linShowStatusPayment.root.visibility = View.GONE
     stepCount = 2
    }
   }
  else {
   isLoadMoreFragment = false
   finish()
  }

 }

 override fun onListenerCallItem(callItem: CallItem) {
  // adapterCallItem must be set before this callback runs, because !! throws on null.
  adapterCallItem!!.addItem(callItem)
 }

 override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
  // touchHelper must be set before a drag starts, because !! throws on null.
  touchHelper!!.startDrag(viewHolder)
 }

 override fun onClickDeleteHourWork(model: HourWorkItem, txtBtn: View, btnLoader: View) {
  adapterHourWork!!.removeItem(model)
 }

 override fun onClickHourWork(hourWork: HourWorkItem) {
  adapterHourWork!!.addHourWork(hourWork)
 }

 fun loadFragment(fragment: Fragment) {
  val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
  transaction.add(R.id.mainLayoutWorker, fragment)
  transaction.addToBackStack("")
  // Makes the next back press finish the activity.
  isLoadMoreFragment = true
  transaction.commit()
 }

}
