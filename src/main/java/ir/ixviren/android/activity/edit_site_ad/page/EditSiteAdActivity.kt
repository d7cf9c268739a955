/*
 * Lets the user edit an existing site ad. The ad is loaded through EditSiteAdModel by the "id"
 * intent extra and written into the form in setData, which then fetches call-item types and then
 * categories before it shows the form. The first server image fills its own original-image slot
 * and the rest fill a grid adapter. Each newly picked image is copied to a cache file and uploaded
 * at once so that it gets a server id. Submitting checks the form and sends every field and image
 * id to editSiteAd. The shared selectImgOriginal flag decides whether the next picked image goes
 * to the original slot or to the grid.
 */
package ir.ixviren.android.activity.edit_site_ad.page

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.edit_site_ad.mvp.EditSiteAdModel
import ir.ixviren.android.activity.edit_site_ad.mvp.EditSiteAdView
import ir.ixviren.android.activity.employer.fragment.advertise.adapter.SelectImageAdapter
import ir.ixviren.android.activity.employer.fragment.advertise.adapter.SelectedImageListener
import ir.ixviren.android.activity.employer.fragment.advertise.dialog.ShowImageDialog
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.ImageUploaded
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SiteAd
import ir.ixviren.android.api_model.Slider
import ir.ixviren.android.databinding.AdvertiseRegisterFragmentBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.RequestBodyProgress
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.Utilities
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.SelectedFile
import ir.ixviren.android.widget.RtlGridView
import ir.ixviren.android.widget.SampleCustomActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the view for EditSiteAdModel and as the listener for the image grid, the call-item
 * list, both bottom sheets, the add-contact dialog and the snackbar retry. Most of its methods are
 * therefore callbacks that those components fire, not calls made from this class.
 */
class EditSiteAdActivity : AppCompatActivity(),
    EditSiteAdView,
    CustomSnackBar.SnackBarView,
    SelectedImageListener,
    AdapterCallItem.OnListener,
    View.OnClickListener,
    DialogAddItemCall.OnListener,
    JobCategoryBottomSheet.OnClickItem,
    SelectCityBottomSheet.OnClickOkBottomSheet {

    lateinit var binding: AdvertiseRegisterFragmentBinding
    /**
     * Created in initView. onSelectListener dereferences it, so dragging a call-item row depends
     * on initView having run first.
     */
    private var touchHelper: ItemTouchHelper? = null
    private val RQ_GALLERY = 22
    private val RQ_CAMERA = 23
    var adapter: SelectImageAdapter? = null
    /**
     * True while the next picked image belongs in the original-image slot, and false when it goes
     * to the grid. addToUploadImage reads it when it builds the upload request and again when the
     * response arrives. Every upload response sets it back to false.
     */
    private var selectImgOriginal = false
    /**
     * The MediaStore row that initView inserts when permissions are already granted. onDestroy
     * deletes it.
     */
    private var imageUri: Uri? = null

    private val IMAGE_NAME = "profile.jpg"
    private var presenter: EditSiteAdModel? = null
    /**
     * Contact-method types loaded by getData. The add-contact dialog unwraps this with !!, and
     * that holds because the form stays hidden until both loads succeed.
     */
    private var callItem: List<CallItem>? = null
    private var adapterCallItem: AdapterCallItem? = null
    /**
     * Categories loaded by getCategory and passed to the category sheet. The button that opens the
     * sheet is reachable only after this is set, because the form layout stays GONE until then.
     */
    private var categoryList: List<Category>? = null
    /**
     * The server copy of the first image. It is used only to preview the original slot when that
     * slot is tapped.
     */
    private var originalImage: Slider? = null
    /**
     * Null until setData or onClickJobCategory sets it. isValidInput stops submission while it is
     * null, and uploadData unwraps it with !!.
     */
    private var categoryId: Int? = null
    /**
     * Null until setData finds a city or onClickSelectCity sets one. It is checked and unwrapped
     * like categoryId.
     */
    private var cityId: Int? = null
    /**
     * Server id of the original image, where 0 means no original is set and isValidInput rejects
     * that. A new upload sets it when the observer sees FINAL_STATUS. uploadData always sends it
     * as image_ids[0].
     */
    internal var originalImgId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.advertise_register_fragment)
        presenter = EditSiteAdModel(this)
        // The ad id comes from the "id" extra and defaults to 0. setData dereferences
        // adapterCallItem, which initView creates, so setData must not run before initView.
        presenter?.getData(intent.getIntExtra("id",0))
        initView()
        binding.selectCategory.setOnClickListener(this)
        binding.selectCity.setOnClickListener(this)
        binding.linSelectImgOriginal.root.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
        binding.selectContact.setOnClickListener(this)
        binding.linImgOriginal.root.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Deletes the MediaStore row inserted in initView so the entry does not outlive the
        // screen. It is a no-op when the permissions were missing and no row was made.
        imageUri?.let { contentResolver.delete(it, null, null) }
        imageUri = null
        super.onDestroy()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Every OK result, whatever its request code, is treated as a picked image whose uri
            // arrives in the "imgUri" string extra.
            addToUploadImage(Uri.parse(data?.extras?.getString("imgUri"))!!)
        }
    }

    /**
     * Builds the image grid, the call-item list with drag support, and the MediaStore row. setData
     * later replaces the grid adapter with one that holds the ad's existing images.
     */
    private fun initView() {
        adapter = SelectImageAdapter(this, this)
        binding.toolbar.txtTitleToolbar.text = getString(R.string.add_ads)
        binding.imageList.adapter = adapter
        binding.imageList.layoutManager = RtlGridView(this, 3)

        values = ContentValues()
        values?.put(MediaStore.Images.Media.TITLE, "New Picture")
        values?.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

        // The row is inserted only when every permission is already granted. Otherwise imageUri
        // stays null and onDestroy skips the delete.
        if (hasPermissions(*permissions)) {
            imageUri =
                contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }

        adapterCallItem = AdapterCallItem(this, ArrayList(), this)
        binding.recCallItem.adapter = adapterCallItem
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        binding.recCallItem.isNestedScrollingEnabled = false

        val callback =
            ItemMoveCallback(adapterCallItem)
        // onSelectListener starts its drags through this helper, and uploadData sends call items
        // in list order. Reordering rows therefore changes their indices in the edit request.
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(binding.recCallItem)
    }

    private var values: ContentValues? = null

    /**
     * Fills the form from the loaded ad. images[0] must exist and is treated as the original. The
     * remaining images go into a fresh grid adapter as FINAL_STATUS files that carry their server
     * ids, so uploadData resends them by id without uploading them again. For example, images with
     * ids 5, 6 and 7 give originalImgId 5 and grid files 6 and 7. The method ends by starting the
     * call-item and category loads.
     */
    override fun setData(data: SiteAd) {
        // originalPic
        originalImage = data.images!![0]
        originalImgId = data.images!![0].id!!

        // category
        binding.categoryTitle.text = data.categoryName
        categoryId = data.categoryId

        binding.categoryTitle.visibility = View.VISIBLE
        // The picker placeholder is hidden and the original slot is shown without progress
        // widgets, because this image is already on the server.
        binding.linSelectImgOriginal.root.visibility = View.GONE
        binding.linImgOriginal.progressParent.visibility = View.GONE
        binding.linImgOriginal.loaderLottie.visibility = View.GONE
        binding.linImgOriginal.progressBar.visibility = View.GONE
        binding.linImgOriginal.root.visibility = View.VISIBLE

        Glide.with(this@EditSiteAdActivity)
            .load(data.images!![0].picName)
            .into(binding.linImgOriginal.uploadImage)
        originalImgId = data.images!![0].id!!

        // images
        adapter = SelectImageAdapter(this@EditSiteAdActivity, this)
        // The loop starts at 1 because index 0 is already used as the original. A single-image ad
        // leaves the grid empty.
        if (data.images!!.size > 1) {
            for (i in 1 until data.images!!.size) {
                adapter!!.addImage(SelectedFile(
                    data.images!![i].picName!!,
                    SelectedFile.FINAL_STATUS,
                    data.images!![i].id!!))
            }
        }
        // The new adapter must be attached to the list, or the list keeps showing the empty one
        // from initView.
        binding.imageList.adapter = adapter

        // callItems
        adapterCallItem!!.addItem(data.callItem!!)
        binding.recCallItem.adapter = adapterCallItem

        // title
        binding.edtTitle.setText(data.title)

        // description
        binding.edtDesc.setText(data.description)

        // city
        val helper = DbHelper()
        // The city is optional in the loaded ad. When it is present, its name is looked up locally
        // through DbHelper, and the city button's text changes so the user can edit it.
        if (data.cityId != null){
            cityId = data.cityId
            binding.cityTitle.text = helper.getCity(data.cityId!!)
            binding.cityTitle.visibility = View.VISIBLE
            binding.selectCity.text = "ویرایش"
        }

        // Starts the two-step load that reveals the form: call items first, then categories.
        getData()
    }

    /**
     * First step of the load. On success it stores the call-item types and calls getCategory, and
     * any failure goes to onLoadFailed. A retry restarts from this step, so call items are fetched
     * again even if they had already loaded.
     */
    private fun getData() {
        ApiClient.getClient().getCallItem()
            .enqueue(object : Callback<ResponseData<CallItem>> {
                override fun onResponse(
                    call: Call<ResponseData<CallItem>>,
                    response: Response<ResponseData<CallItem>>
                ) {
                    // A non-success status, an HTTP error response or a network failure shows a
                    // message and lets the user tap the loader to load again.
                    if (response.isSuccessful) {
                        if (response.body()!!.data!!.status == "success") {
                            callItem = response.body()!!.data!!.data!!
                            getCategory()
                        } else
                            onLoadFailed()
                    } else
                        onLoadFailed()

                }

                override fun onFailure(call: Call<ResponseData<CallItem>>, t: Throwable) {
                    onLoadFailed()
                }
            })
    }

    fun getCategory() {
        ApiClient.getClient().getCategoryForAds()
            .enqueue(object : Callback<ResponseData<List<Category>>> {
                override fun onResponse(
                    call: Call<ResponseData<List<Category>>>,
                    response: Response<ResponseData<List<Category>>>
                ) {
                    // The loader is hidden and the form shown only after categories arrive. An
                    // HTTP error response, a non-success status or a network failure shows a
                    // message and lets the user tap the loader to load again.
                    if (response.isSuccessful) {
                        if (response.body()!!.status == "success") {
                            categoryList = response.body()!!.data
                            binding.loader.visibility = View.GONE
                            binding.mainLayout.visibility = View.VISIBLE
                        } else
                            onLoadFailed()
                    } else
                        onLoadFailed()
                }

                override fun onFailure(call: Call<ResponseData<List<Category>>>, t: Throwable) {
                    onLoadFailed()

                }
            })
    }

    /**
     * Shows a toast and turns the loader into a one-shot retry button. The listener removes itself
     * before calling getData, so repeated taps during a reload do not start parallel loads.
     */
    private fun onLoadFailed() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        binding.loader.setOnClickListener {
            binding.loader.setOnClickListener(null)
            getData()
        }
    }

    /**
     * Called by the model when the ad itself cannot be loaded. It hides the loader and shows the
     * snackbar with this activity as its SnackBarView; retry below shows the loader again and asks
     * the model for the same id.
     */
    override fun getDataError() {
        binding.loader.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    override fun retry() {
        binding.loader.visibility = View.VISIBLE
        presenter?.getData(intent.getIntExtra("id",0))
    }

    /**
     * Called by the image adapter to add a grid image. It clears selectImgOriginal so the result
     * lands in the grid, and it opens the picker with no aspect ratio, whereas the original slot
     * passes 2.
     */
    override fun selectImageFromCameraOrStorage() {
        selectImgOriginal = false
        showListChooseCameraOrGallery(null)
    }

    /**
     * The position is ignored, and the adapter removes the image by its file.
     */
    override fun removeImageFromList(selectedFile: SelectedFile, position: Int) {
        adapter?.deleteImage(selectedFile)
    }

    /**
     * The dialog's callback removes the previewed image. For the original slot it only resets
     * originalImgId to 0 and shows the picker placeholder, which blocks isValidInput until a new
     * original is uploaded. For a grid image it deletes the file from the adapter, so uploadData
     * no longer sends that image's id.
     */
    override fun showImage(selectedFile: SelectedFile, showImgOriginal: Boolean) {
        val dialog = ShowImageDialog(
            this,
            selectedFile,
            object : ShowImageDialog.OnListener {
                override fun onListener(selectedFile: SelectedFile) {
                    if (showImgOriginal) {
                        originalImgId = 0
                        binding.linImgOriginal.root.visibility = View.GONE
                        binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                    } else {
                        adapter?.deleteImage(selectedFile)
                    }
                }
            }
        )
        dialog.show(supportFragmentManager, "")
    }


    /**
     * Returns false at the first permission that is not granted. An empty argument list returns
     * true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * On API 30 (R) and above only the camera permission is listed. Earlier versions also list
     * external storage read and write. The array is built once, at construction, before onCreate
     * runs.
     */
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        arrayOf(
            Manifest.permission.CAMERA
        )
    } else
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

    /**
     * With every permission granted, the picker screen opens straight away. Otherwise
     * selectPictureFromCamera requests the permissions and opens the same screen once all are
     * granted. aspectRatio is passed through unchanged.
     */
    private fun showListChooseCameraOrGallery(aspectRatio: Int?) {
        if (hasPermissions(*permissions)) {
            SampleCustomActivity.start(
                this,
                aspectRatio
            )
        } else {
            selectPictureFromCamera(aspectRatio)
        }
    }

    private fun selectPictureFromGallery() {
        val photoIntent = Intent(
            Intent.ACTION_GET_CONTENT,
            null
        )
        photoIntent.type = "image/*"
        startActivityForResult(photoIntent, RQ_GALLERY)
    }

    // Opens the app's system settings page so the user can grant the permissions
    private fun openAppSettings() {
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingsIntent.data = Uri.fromParts("package", packageName, null)
        startActivity(settingsIntent)
    }

    /**
     * Dexter checks the same permissions array. A denial and the rationale case both show the same
     * confirm dialog, and its OK button opens the app settings page through openAppSettings.
     */
    private fun selectPictureFromCamera(aspectRatio: Int?) {
        Dexter.withContext(this).withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        SampleCustomActivity.start(
                            this@EditSiteAdActivity,
                            aspectRatio
                        )
                    } else {
                        val dialog = ConfirmMessageDialog(
                            "\u0645\u062c\u0648\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc",
                            "\u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u06a9\u0627\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0644\u0627\u0632\u0645 \u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u06a9\u0627\u0631 \u0647\u0633\u062a\u06cc\u062f\u061f",
                            object : ConfirmMessageDialog.OnListener {
                                override fun onClickOk() {
                                    openAppSettings()
                                }
                            }
                        )
                        dialog.show(supportFragmentManager, "")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    val dialog = ConfirmMessageDialog(
                        "\u0645\u062c\u0648\u0632 \u062f\u0633\u062a\u0631\u0633\u06cc",
                        "\u0628\u0631\u0627\u06cc \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u06a9\u0627\u0631 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0644\u0627\u0632\u0645 \u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0627\u0646\u062c\u0627\u0645 \u0627\u06cc\u0646 \u06a9\u0627\u0631 \u0647\u0633\u062a\u06cc\u062f\u061f",
                        object : ConfirmMessageDialog.OnListener {
                            override fun onClickOk() {
                                openAppSettings()
                            }
                        }
                    )
                    dialog.show(supportFragmentManager, "")
                }
            }).check()
    }


    /**
     * Starts a drag on the touched call-item row through touchHelper.
     */
    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        touchHelper!!.startDrag(viewHolder)
    }

    /**
     * Dispatches the form's clicks by view id. Ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Requires categoryList to be loaded, which is true whenever the form is visible.
            R.id.selectCategory -> JobCategoryBottomSheet(
                this,
                2,
                false,
                categoryList!!)
                .show(supportFragmentManager, null)

            // The city picker is added as a fragment on the back stack instead of being shown as a
            // dialog.
            R.id.selectCity -> this.loadFragment(
                SelectCityBottomSheet(
                    this,
                    true
                )
            )

            R.id.linSelectImgOriginal -> {
                // The flag is set right after the picker starts. The picked image reaches
                // addToUploadImage later, through onActivityResult, by which time the flag is
                // already true. The 2 is the aspect ratio passed to the picker.
                showListChooseCameraOrGallery(2)
                selectImgOriginal = true
            }

            // Nothing is sent unless every check in isValidInput passes.
            R.id.btnOk -> if (isValidInput())
                uploadData()

            R.id.selectContact -> DialogAddItemCall(
                this,
                callItem!!,
                this
            ).show(this.supportFragmentManager, "")

            // Previews the original as it came from the server. Once a new original is picked,
            // addToUploadImage replaces this click listener with one that previews the new file.
            R.id.linImgOriginal -> showImage(
                SelectedFile(
                    originalImage!!.picName!!,
                    SelectedFile.FINAL_STATUS,
                    originalImage!!.id!!),
                true
            )
        }
    }

    /**
     * Adds the fragment instead of replacing anything, so the form stays underneath. Putting the
     * transaction on the back stack lets Back remove the fragment.
     */
    fun loadFragment(fragment: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.container, fragment)
        ft.addToBackStack("")
        ft.commit()
    }

    /**
     * Runs its checks in a fixed order and stops at the first failure with its toast: category,
     * city, original image, at least one contact item, title, then description. A failing title or
     * description field also gets focus. Only emptiness is checked, so text made only of spaces
     * passes.
     */
    private fun isValidInput(): Boolean {
        if (categoryId == null) {
            CustomToast.show(getString(R.string.enterCategory))
            return false
        }

        if (cityId == null) {
            CustomToast.show(getString(R.string.enterCity))
            return false
        }

        if (originalImgId == 0) {
            CustomToast.show(getString(R.string.enterImage))
            return false
        }

        if (adapterCallItem!!.itemCount == 0) {
            CustomToast.show("حداقل یه راه ارتباطی اضافه کنید")
            return false
        }

        if (binding.edtTitle.text == null || binding.edtTitle.text!!.isEmpty()) {
            binding.edtTitle.requestFocus()
            CustomToast.show(getString(R.string.enterTitle))
            return false
        }

        if (binding.edtDesc.text == null || binding.edtDesc.text!!.isEmpty()) {
            binding.edtDesc.requestFocus()
            CustomToast.show(getString(R.string.enterDesc))
            return false
        }

        return true
    }

    /**
     * Shows the button's spinner in place of its text, builds the image and contact form maps, and
     * posts the edit. The ad id is the same "id" extra used for loading.
     */
    private fun uploadData() {
        binding.loaderBtnOk.visibility = View.VISIBLE
        binding.txtBtnOk.visibility = View.INVISIBLE

        val id: MutableMap<String, Long> = HashMap()
        val callItem = HashMap<String, String>()

        // The original image always takes slot 0 and the adapter's files take slots 1..n. For
        // example, original id 10 with extra images 11 and 12 gives image_ids[0]=10,
        // image_ids[1]=11 and image_ids[2]=12. A null entry or one still uploading (id -1) is
        // skipped, which leaves a gap in the indices.
        id["image_ids[0]"] = originalImgId.toLong()
        for (i in 1..adapter!!.getFiles().size) {
            val file = adapter!!.getFiles()[i - 1]
            if (file != null && file.id != -1)
                id["image_ids[$i]"] = file.id.toLong()
        }

        // The local callItem map shadows the field. Each row yields two keys in the current list
        // order; for example, rows with ids 3 and 4 give items[0][id]=3, items[0][value],
        // items[1][id]=4 and items[1][value].
        for (i in adapterCallItem!!.list.indices) {
            callItem["items[$i][id]"] = adapterCallItem!!.list[i].itemId.toString()
            callItem["items[$i][value]"] = adapterCallItem!!.list[i].value

        }

        ApiClient.getClient()
            .editSiteAd(
                intent.getIntExtra("id",0),
                binding.edtTitle.text.toString(),
                binding.edtDesc.text.toString(),
                categoryId!!,
                id,
                callItem,
                cityId!!
            ).enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    // On success a session flag "updateMySiteAd" is set and the screen closes.
                    // Every other outcome restores the button text and shows a toast so the user
                    // can submit again.
                    if (response.isSuccessful)
                        if (response.body()?.data!!.status == "success") {
                            SessionManager.getInstance().putExtra("updateMySiteAd", true)
                            finish()
                        } else {
                            binding.loaderBtnOk.visibility = View.INVISIBLE
                            binding.txtBtnOk.visibility = View.VISIBLE
                            CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647") }
                    else {
                        binding.loaderBtnOk.visibility = View.INVISIBLE
                        binding.txtBtnOk.visibility = View.VISIBLE
                        CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647")
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    binding.loaderBtnOk.visibility = View.INVISIBLE
                    binding.txtBtnOk.visibility = View.VISIBLE
                    CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647")
                }
            })
    }

    /**
     * Adds the contact chosen in the dialog. Duplicates are not filtered here.
     */
    override fun onListenerCallItem(callItem: CallItem) {
        adapterCallItem!!.addItem(callItem)
    }

    /**
     * Only the display text and subJobCategoryID are used. A literal "()" is removed from the
     * text, so "Design()" is shown as "Design". jobCategory and workExperienceID are ignored.
     */
    override fun onClickJobCategory(
        value: String,
        jobCategory: String,
        subJobCategoryID: Int,
        workExperienceID: Int
    ) {
        binding.categoryTitle.visibility = View.VISIBLE
        binding.categoryTitle.text = value.replace("()", "")
        categoryId = subJobCategoryID
    }

    /**
     * Stores the city id and shows the text "province - city", for example "A - B". districts and
     * isSelectAllCity are ignored.
     */
    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        cityId = city.id
        binding.cityTitle.text = province.name + " - " + city.name
        binding.cityTitle.visibility = View.VISIBLE
        binding.selectCity.text = "ویرایش"
    }

    /**
     * Copies the picked image into a cache file, wraps it in a START_STATUS SelectedFile, sends it
     * either to the original slot or to the grid, and uploads it at once. When the request is
     * built, the multipart field is "imageFiles" and the file name is "temp_file".
     */
    private fun addToUploadImage(data: Uri) {

        // copy the picked image into a temporary cache file for upload
        val inputStream: InputStream? = contentResolver.openInputStream(data)
        // Every pick gets its own cache file, so a later pick does not change an upload in
        // progress. If openInputStream returns null, the copy is skipped.
        val tempFile = File.createTempFile("temp_file", null, cacheDir)

        inputStream?.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }

        // The id -1 marks a file with no server id yet, and uploadData skips it. A successful
        // upload replaces it with the server's id.
        val selectedFile = SelectedFile(data, SelectedFile.START_STATUS, -1)

        // In original mode an observer tied to this activity's lifecycle drives the slot's widgets
        // from selectedFile.progress. ERROR_STATUS restores the placeholder, START_STATUS shows an
        // empty bar, FINAL_STATUS hides the progress and adopts the file's id, and any other value
        // is taken as a percentage.
        if (selectImgOriginal) {

            selectedFile.progress.observe(this) {
                // Each update first makes the slot visible and hides the placeholder. The
                // ERROR_STATUS branch then reverses that.
                binding.linImgOriginal.root.visibility = View.VISIBLE
                binding.linSelectImgOriginal.root.visibility = View.GONE
                when (it) {
                    SelectedFile.ERROR_STATUS -> {// upload error
                        binding.linImgOriginal.progressParent.visibility = View.GONE
                        binding.linImgOriginal.root.visibility = View.GONE
                        binding.linImgOriginal.progressBar.visibility = View.GONE
                        binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                    }
                    SelectedFile.FINAL_STATUS -> {
                        binding.linImgOriginal.progressParent.visibility = View.GONE
                        binding.linImgOriginal.progressBar.visibility = View.GONE
                        binding.linImgOriginal.progressBar.progress = 100
                        // Only here does a newly uploaded original become originalImgId. A failed
                        // upload leaves originalImgId unchanged.
                        originalImgId = selectedFile.id
                    }
                    SelectedFile.START_STATUS -> { // loading
                        binding.linImgOriginal.progressParent.visibility = View.VISIBLE
                        binding.linImgOriginal.progressBar.visibility = View.VISIBLE
                        binding.linImgOriginal.progressBar.progress = 0
                    }
                    else -> { // progressbar status
                        binding.linImgOriginal.progressParent.visibility = View.VISIBLE
                        it?.let { binding.linImgOriginal.progressBar.progress = it }
                    }
                }
            }

            // The preview is drawn from the local uri straight away, centre-cropped with 12dp
            // rounded corners, before the upload finishes.
            Glide.with(this).load(data)
                .transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(
                            Utilities.pxFromDp(
                                12,
                                this
                            )
                        )
                    )
                )
                .into(binding.linImgOriginal.uploadImage)

            binding.linImgOriginal.root.setOnClickListener {
                showImage(
                    selectedFile,
                    true)
            }

        } else {
            // In grid mode the adapter shows the file and its progress, and uploadData later reads
            // its files to collect image ids.
            adapter?.addImage(selectedFile)
        }

    // request body that reports the upload progress to the selected file
     val requestBody = RequestBodyProgress(
         ".JPEG",
         tempFile
     ) { percentage ->
         selectedFile.status = percentage
     }

    // A MultipartBody.Part is used to send the file to the server
    val filePart = MultipartBody.Part.createFormData("imageFiles", "temp_file", requestBody)

         // Sent as the constant "1" with every upload.
         val ftype = RequestBody.create(
        "text/plain".toMediaTypeOrNull(),
        "1")

        // Evaluated when the request is built, so it reflects the slot the image was picked for:
        // "1" for the original and "0" for the grid.
        val isOriginalImage = RequestBody.create(
            "text/plain".toMediaTypeOrNull(),
            if (selectImgOriginal)"1" else "0")

        // upload image
        ApiClient.getClient().insertImage(
        filePart,
        ftype,
        isOriginalImage
        )
        .enqueue(object : Callback<ResponseData<ImageUploaded>> {
            // A success carrying an image gives the file the server's uri and id, sets
            // FINAL_STATUS and refreshes the grid. A success without an image, a non-success
            // status or an HTTP error shows a message and undoes the pick. The original slot goes
            // back to its placeholder, and grid mode calls remove(0) on the adapter.
            override fun onResponse(
                call: Call<ResponseData<ImageUploaded>>,
                response: Response<ResponseData<ImageUploaded>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.data?.status == "success") {


                        val image = response.body()!!.data?.data?.image
                        if (image != null) {

                            selectImgOriginal = false
                            selectedFile.uri = Uri.parse(image.uri)
                            selectedFile.id = image.id
                            selectedFile.status = SelectedFile.FINAL_STATUS
                            adapter?.notifyDataSetChanged()
                        } else {
                            CustomToast
                                .show(response.body()?.data?.message!!)
                            if (selectImgOriginal) {
                                selectImgOriginal = false
                                binding.linImgOriginal.root.visibility = View.GONE
                                binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                            } else adapter!!.remove(0)
                        }
                    } else {
                        CustomToast
                            .show(response.body()?.data?.message!!)
                        if (selectImgOriginal) {
                            selectImgOriginal = false
                            binding.linImgOriginal.root.visibility = View.GONE
                            binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                        } else adapter!!.remove(0)
                    }
                } else {
                    CustomToast
                        .show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\u060c \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                    if (selectImgOriginal) {
                        selectImgOriginal = false
                        binding.linImgOriginal.root.visibility = View.GONE
                        binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                    } else adapter!!.remove(0)
                }
            }

            // A network failure takes the same undo path as an HTTP error response and also clears
            // selectImgOriginal.
            override fun onFailure(call: Call<ResponseData<ImageUploaded>>, t: Throwable) {
                CustomToast
                    .show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\u060c \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                if (selectImgOriginal) {
                    selectImgOriginal = false
                    binding.linImgOriginal.root.visibility = View.GONE
                    binding.linSelectImgOriginal.root.visibility = View.VISIBLE
                } else adapter!!.remove(0)
            }
        })
        }

    private fun insertImage(data: Uri) {}
}
