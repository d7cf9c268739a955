/*
 * Builds the screen where an employer writes a new advertisement and sends it for payment. On
 * start it loads the contact-item types and then the ad categories, and shows the form only after
 * both replies succeed. The user picks a category, a city, one main image, extra images and
 * contact items. Each image is uploaded on its own as soon as it is picked, and its server id is
 * kept. Pressing OK checks the fields in a fixed order and posts the title, description, category,
 * city, the collected image ids and the contact items. On success the hosting activity is finished
 * and a payment screen is opened.
 */
package ir.ixviren.android.activity.employer.fragment.advertise.add.page

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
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
import ir.ixviren.android.activity.add_user_content.AddUserContentActivity
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.employer.fragment.advertise.adapter.SelectImageAdapter
import ir.ixviren.android.activity.employer.fragment.advertise.adapter.SelectedImageListener
import ir.ixviren.android.activity.employer.fragment.advertise.dialog.ShowImageDialog
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.ImageUploaded
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.AdvertiseRegisterFragmentBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.RequestBodyProgress
import ir.ixviren.android.helper.Utilities
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Category
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.SelectedFile
import ir.ixviren.android.widget.RtlGridView
import ir.ixviren.android.widget.SampleCustomActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the callback target for the category sheet, city sheet, image adapter, contact dialog
 * and contact adapter. Each callback writes into the fields that isValidInput and uploadData later
 * read.
 */
class AdvertiseAddFragment(
    val addActivity: AddUserContentActivity,
    val listener: AdvertiseAddFragment.OnSaveAdvertiseListener
) : Fragment(), JobCategoryBottomSheet.OnClickItem,
    View.OnClickListener, SelectedImageListener,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener, SelectCityBottomSheet.OnClickOkBottomSheet {

    /**
     * Set only by a successful getCategory reply and handed as is to the category bottom sheet.
     */
    private var categoryList: List<Category>? = null
    /**
     * Stays null until a category is picked; isValidInput refuses to submit while it is null.
     */
    public var categoryId: Int? = null
    lateinit var binding: AdvertiseRegisterFragmentBinding
    var adapter: SelectImageAdapter? = null
    /**
     * Title and description for the MediaStore row that initView may insert.
     */
    private lateinit var values: ContentValues
    private lateinit var adapterCallItem: AdapterCallItem
    private lateinit var touchHelper: ItemTouchHelper
    /**
     * Tells whether the picture now being picked or uploaded is the main image rather than an
     * extra one. Set to true after the main-image picker is opened, false for extra images, and
     * cleared again when an upload reply arrives.
     */
    private var selectImgOriginal = false
    /**
     * 0 means no main image. It takes the server id when the main upload reaches FINAL_STATUS and
     * goes back to 0 when the user removes the main image, so validation blocks submission again.
     */
    var originalImgId = 0
    /**
     * Stays null until a city is chosen in the city sheet.
     */
    var cityId: Int? = null
    private val RQ_GALLERY = 22
    private val RQ_CAMERA = 23
    /**
     * Placeholder MediaStore row created in initView. It is deleted in onDestroyView so the row
     * does not outlive the view.
     */
    private var imageUri: Uri? = null
    /**
     * Contact-item types from getData, passed to DialogAddItemCall when the user adds a contact.
     */
    private lateinit var callItem: List<CallItem>
    /**
     * From API 30 up only the camera is requested; below that, both external-storage permissions
     * are requested too. The same array is used for the check and for the Dexter request.
     */
    val permissions = if (Build.VERSION.SDK_INT >= 30) {
        arrayOf(
            Manifest.permission.CAMERA,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdvertiseRegisterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.selectCategory.setOnClickListener(this)
        binding.selectCity.setOnClickListener(this)
        binding.linSelectImgOriginal.root.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
        binding.selectContact.setOnClickListener(this)
    }

    /**
     * Removes the placeholder image row, if one was inserted, before the view goes away, and
     * clears the reference so it is not deleted twice.
     */
    override fun onDestroyView() {
        imageUri?.let { addActivity.contentResolver.delete(it, null, null) }
        imageUri = null
        super.onDestroyView()
    }

    /**
     * Arms a one-shot retry: the first tap on the loader removes its own listener and restarts the
     * whole load from getData. A second tap therefore does not start a second load.
     */
    private fun onLoadFailed() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        binding.loader.setOnClickListener {
            binding.loader.setOnClickListener(null)
            getData()
        }
    }

    /**
     * True only if every given permission is granted; with no arguments it is true.
     */
    private fun hasPermissions(vararg permissions: String): Boolean = permissions.all {
        ActivityCompat.checkSelfPermission(
            addActivity,
            it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Wires the extra-image grid (3 columns, right-to-left), the contact-item list and its drag
     * helper, then starts loading data.
     */
    private fun initView() {
        adapter = SelectImageAdapter(this, this)
        binding.toolbar.txtTitleToolbar.text = getString(R.string.add_ads)
        binding.imageList.adapter = adapter
        binding.imageList.layoutManager = RtlGridView(addActivity, 3)
        // Get the Uri of the captured image
        values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera")

        // The placeholder row is made only when all permissions are already granted; otherwise
        // imageUri stays null.
        if (hasPermissions(*permissions)) {
            imageUri = addActivity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
        adapterCallItem = AdapterCallItem(addActivity, ArrayList(), this)
        binding.recCallItem.adapter = adapterCallItem
        binding.recCallItem.isNestedScrollingEnabled = false
        // Lets the user reorder contact items by dragging. The drag is started from
        // onSelectListener.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapterCallItem)
        touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.recCallItem)
        // Starts the load chain getData, then getCategory; the form stays hidden until both
        // succeed.
        getData()
    }

    /**
     * First step of the load. Only a successful reply whose nested data status is "success" stores
     * the contact types and moves on to the categories.
     */
    private fun getData() {
        ApiClient.getClient().getCallItem().enqueue(object : Callback<ResponseData<CallItem>> {
            override fun onResponse(
                call: Call<ResponseData<CallItem>>,
                response: Response<ResponseData<CallItem>>,
            ) {
                if (response.isSuccessful) {
                    // A reply that arrives with a status other than "success", an HTTP error or a
                    // transport failure shows a message and lets the user tap the loader to load
                    // again.
                    if (response.body()!!.data!!.status == "success") {
                        // Must be stored before getCategory shows the form, because the contact
                        // button reads this list.
                        callItem = response.body()!!.data!!.data!!
                        getCategory()
                    } else {
                        onLoadFailed()
                    }
                } else {
                    onLoadFailed()
                }
            }

            override fun onFailure(call: Call<ResponseData<CallItem>>, t: Throwable) {
                onLoadFailed()
            }

        })
    }

    private fun getCategory() {
        ApiClient.getClient().getCategoryForAds().enqueue(object :
            Callback<ResponseData<List<Category>>> {
            override fun onResponse(
                call: Call<ResponseData<List<Category>>>,
                response: Response<ResponseData<List<Category>>>,
            ) {
                // An HTTP error or a non-"success" body shows a message and lets the user tap the
                // loader to load again.
                if (response.isSuccessful) {
                    // Unlike the call-item reply, the status here is read from the body itself,
                    // not from a nested data object.
                    if (response.body()!!.status == "success") {
                        categoryList = response.body()!!.data
                        binding.loader.visibility = GONE
                        // This is the only place the form is revealed, so it appears only after
                        // both loads succeed.
                        binding.mainLayout.visibility = VISIBLE
                    } else {
                        onLoadFailed()
                    }
                } else {
                    onLoadFailed()
                }

            }

            override fun onFailure(call: Call<ResponseData<List<Category>>>, t: Throwable) {
                onLoadFailed()
            }

        })
    }

    /**
     * Called by the category sheet. Only subJobCategoryID is kept; jobCategory and
     * workExperienceID are not used here.
     */
    override fun onClickJobCategory(
        value: String,
        jobCategory: String,
        subJobCategoryID: Int,
        workExperienceID: Int,
    ) {
        binding.categoryTitle.visibility = VISIBLE
        // Strips every literal "()" from the label, so "Design ()" is shown as "Design ".
        binding.categoryTitle.setText(value.replace("()", ""))
        categoryId = subJobCategoryID
    }

    /**
     * Sends each form button to its action; an unknown or null view id does nothing.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.selectCategory -> {
                val bottomSheetDialog = JobCategoryBottomSheet(
                    this,
                    2,
                    false,
                    categoryList!!)
                // The sheet is shown with the child fragment manager, so it belongs to this
                // fragment.
                bottomSheetDialog.show(childFragmentManager, null)
            }
            R.id.selectCity -> {
                val selectCity = SelectCityBottomSheet(this, true)
                addActivity.loadFragment(selectCity)
            }
            R.id.linSelectImgOriginal -> {
                // The argument 2 is passed to the picker as its aspect ratio. The flag is set
                // after the call, which is fine because the picked image only comes back later
                // through addToUploadImage.
                showListChooseCameraOrGallery(2)
                selectImgOriginal = true
            }
            R.id.selectContact -> {
                DialogAddItemCall(
                    addActivity,
                    callItem,
                    this
                ).show(addActivity.supportFragmentManager, "")
            }
            R.id.btnOk -> {
                // Nothing is sent unless every check passes; isValidInput shows its own message on
                // failure.
                if (isValidInput()) {
                    uploadData()
                }
            }
        }
    }

    /**
     * Swaps the OK label for a spinner, builds the form maps, posts the advertisement, and
     * restores the label on any kind of failure.
     */
    private fun uploadData() {
        binding.loaderBtnOk.visibility = VISIBLE
        binding.txtBtnOk.visibility = INVISIBLE

        val images: HashMap<String, Long> = HashMap()
        val items: HashMap<String, String> = HashMap()
        // Key 0 is always the main image; isValidInput has already ensured it is not 0.
        images["image_ids[0]"] = originalImgId!!.toLong()
        // Extra images use keys from 1 up, following their position in the adapter. Files still
        // without a server id (-1) are skipped but keep their index. Example: files with ids 5, -1
        // and 9 give image_ids[1]=5 and image_ids[3]=9, with no image_ids[2].
        for (i in 1..adapter!!.getFiles().size) {
            val file = adapter!!.getFiles()[i - 1]
            if (file != null && file.id != -1)
                images["image_ids[$i]"] = file.id.toLong()
        }
        // Contact items are sent in their current on-screen order, which drag reordering can
        // change. Each item adds two keys, for example items[0][id] and items[0][value].
        for (i in adapterCallItem.list.indices) {
            items["items[$i][id]"] = adapterCallItem.list[i].itemId.toString()
            items["items[$i][value]"] = adapterCallItem.list[i].value!!
        }
        // categoryId and cityId were checked as non-null by isValidInput before this call.
        ApiClient.getClient()
            .addAdvertise(
                binding.edtTitle.text.toString(),
                binding.edtDesc.text.toString(),
                categoryId!!,
                images,
                items,
                cityId!!

            ).enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>,
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data!!.status == "success") {
                            // The add activity is finished first, then the payment screen is
                            // started with the new ad's id, status 11 and the isSiteAd flag.
                            addActivity.finish()
                            val intent = Intent(addActivity, PaymentActivity::class.java)
                            intent.putExtra("id", response.body()?.data!!.data!!.id)
                            intent.putExtra("status", 11)
                            intent.putExtra("isSiteAd", true)
                            addActivity.startActivity(intent)
                        } else {
                            // A reply that is not "success" only restores the button and shows a
                            // message, so the user can press OK again.
                            binding.loaderBtnOk.visibility = INVISIBLE
                            binding.txtBtnOk.visibility = VISIBLE
                            CustomToast.show("خطا در اتصال به شبکه")
                        }
                    } else {
                        binding.loaderBtnOk.visibility = INVISIBLE
                        binding.txtBtnOk.visibility = VISIBLE
                        CustomToast.show("خطا در اتصال به شبکه")
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    binding.loaderBtnOk.visibility = INVISIBLE
                    binding.txtBtnOk.visibility = VISIBLE
                    CustomToast.show("خطا در اتصال به شبکه")
                }

            })
    }

    /**
     * Checks run in this order: category, city, main image, at least one contact item, title,
     * description. Only the first failure is reported. For the two text fields, focus is also
     * moved to the empty field.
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
            CustomToast.show("افزودن تصویر اصلی الزامی است")
            return false
        }

        // Counts the rows in the contact adapter, not the loaded contact types.
        if (adapterCallItem.itemCount == 0) {
            CustomToast.show("حداقل یه راه ارتباطی اضافه کنید")
            return false
        }

        if (binding.edtTitle.text.isNullOrEmpty()) {
            binding.edtTitle.requestFocus()
            CustomToast.show(getString(R.string.enterTitle))
            return false
        }
        if (binding.edtDesc.text.isNullOrEmpty()) {
            binding.edtDesc.requestFocus()
            CustomToast.show(getString(R.string.enterDesc))
            return false
        }
        return true
    }

    /**
     * Called by the image adapter's add tile; clearing the flag routes the coming image into the
     * extra-image grid.
     */
    override fun selectImageFromCameraOrStorage() {
        selectImgOriginal = false
        showListChooseCameraOrGallery(null)
    }

    /**
     * Removes by the file object; the position argument is not used.
     */
    override fun removeImageFromList(selectedFile: SelectedFile, position: Int) {
        adapter?.deleteImage(selectedFile)
    }

    /**
     * Opens a preview. Confirming in the dialog deletes the image: an extra image leaves the
     * adapter, while the main image resets originalImgId to 0 and shows the main-image picker
     * again.
     */
    override fun showImage(selectedFile: SelectedFile, showImgOriginal: Boolean) {
        ShowImageDialog(addActivity, selectedFile, object : ShowImageDialog.OnListener {
            override fun onListener(item: SelectedFile) {
                if (showImgOriginal.not()) {
                    adapter!!.deleteImage(item)
                } else {
                    originalImgId = 0
                    binding.linImgOriginal.root.visibility = GONE
                    binding.linSelectImgOriginal.root.visibility = VISIBLE
                }
            }
        }).show(addActivity.supportFragmentManager, "")
    }

    /**
     * With all permissions granted the picker opens directly; otherwise the permissions are
     * requested first and the picker opens only if all are then granted.
     */
    private fun showListChooseCameraOrGallery(aspectRatio: Int?) {
        if (hasPermissions(*permissions)) {
            SampleCustomActivity.start(this@AdvertiseAddFragment.addActivity, aspectRatio)
        } else {
            selectPictureFromCamera(aspectRatio)
        }
    }

    private fun selectPictureFromGallery() {
        val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT, null)
        photoPickerIntent.type = "image/*"
        startActivityForResult(photoPickerIntent, RQ_GALLERY)
    }

    /**
     * Asks for every permission in the array. Full grant opens the picker; any denial offers a
     * dialog that can send the user to this app's system settings page.
     */
    private fun selectPictureFromCamera(aspectRatio: Int?) {
        Dexter.withContext(addActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        SampleCustomActivity.start(this@AdvertiseAddFragment.addActivity,
                            aspectRatio)
                    } else {
                        // Only the "ok" status opens the settings; any other status just closes
                        // the dialog.
                        ConfirmMessageDialog("مجوز دسترسی",
                            "برای انجام این کار نیاز به دسترسی لازم می باشد، آیا مایل به انجام این کار هستید؟",
                            object : ConfirmMessageDialog.OnListener {
                                override fun onListener(status: String) {
                                    when (status) {
                                        "ok" -> {
                                            val intent =
                                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            intent.data =
                                                Uri.fromParts("package",
                                                    addActivity.packageName,
                                                    null)
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }).show(addActivity.supportFragmentManager, "")
                    }
                }

                // The rationale case shows the same settings prompt. The token is neither
                // continued nor cancelled here.
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    ConfirmMessageDialog("مجوز دسترسی",
                        "برای انجام این کار نیاز به دسترسی لازم می باشد، آیا مایل به انجام این کار هستید؟",
                        object : ConfirmMessageDialog.OnListener {
                            override fun onListener(status: String) {
                                when (status) {
                                    "ok" -> {
                                        val intent =
                                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        intent.data =
                                            Uri.fromParts("package", addActivity.packageName, null)
                                        startActivity(intent)
                                    }
                                }
                            }
                        }).show(addActivity.supportFragmentManager, "")
                }
            }).check()
    }

    /**
     * Copies the picked content to a new temp file in cacheDir and uploads that copy. Each call
     * uses its own file. If openInputStream returns null, nothing is copied.
     */
    fun addToUploadImage(resultUri: Uri) {
        // A null stream leaves the temp file empty, but the upload below still goes ahead with it.
        val inputStream = requireContext().contentResolver.openInputStream(resultUri)
        val file = File.createTempFile("temp_file", null, requireContext().cacheDir)

        inputStream?.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        // The new entry starts with START_STATUS and id -1. uploadData skips id -1, so an image
        // counts only after its upload succeeds.
        val item = SelectedFile(resultUri, SelectedFile.START_STATUS, -1)

        // The main image is shown in its own slot with its own progress view instead of the grid;
        // the observer is tied to the host activity's lifecycle.
        if (selectImgOriginal) {
            item.progress.observe(addActivity) { progress ->
                binding.linImgOriginal.root.visibility = VISIBLE
                binding.linSelectImgOriginal.root.visibility = GONE
                // START resets the bar to 0, FINAL hides it and stores the server id as the main
                // image id, ERROR puts the picker back, and any other value is taken as a percent
                // and shown on the bar.
                when (progress) {
                    SelectedFile.START_STATUS -> {
                        binding.linImgOriginal.progressParent.visibility = VISIBLE
                        binding.linImgOriginal.progressBar.visibility = VISIBLE
                        binding.linImgOriginal.progressBar.progress = 0
                    }
                    SelectedFile.FINAL_STATUS -> {
                        binding.linImgOriginal.progressParent.visibility = GONE
                        binding.linImgOriginal.progressBar.visibility = GONE
                        binding.linImgOriginal.progressBar.progress = 100
                        originalImgId = item.id
                    }
                    SelectedFile.ERROR_STATUS -> {
                        binding.linImgOriginal.progressParent.visibility = GONE
                        binding.linImgOriginal.root.visibility = GONE
                        binding.linImgOriginal.progressBar.visibility = GONE
                        binding.linSelectImgOriginal.root.visibility = VISIBLE
                    }
                    else -> {
                        // This branch keeps showing the bar while the upload is in progress.
                        binding.linImgOriginal.progressParent.visibility = VISIBLE
                        if (progress != null) binding.linImgOriginal.progressBar.progress = progress
                    }
                }
            }
            // Shows the local picture at once, center-cropped with 12 dp rounded corners, before
            // the upload ends.
            Glide.with(addActivity)
                .load(item!!.uri)
                .transform(MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(Utilities.pxFromDp(12, addActivity))
                ))
                .into(binding.linImgOriginal.uploadImage)
            // Tapping the main image opens the preview in main-image mode, which allows removing
            // it.
            binding.linImgOriginal.root.setOnClickListener {
                showImage(item, true)
            }
        } else {
            adapter?.addImage(item)
        }

        // Each percent reported while the body is written is stored in item.status.
        val requestFile = RequestBodyProgress(".JPEG", file) { percent ->
            item.status = percent
        }
        // The file is sent in the "imageFiles" part under the fixed name "temp_file". Image type
        // is always "1", and the original flag is "1" or "0" depending on selectImgOriginal.
        val body = MultipartBody.Part.createFormData("imageFiles", "temp_file", requestFile)
        val imageType = RequestBody.create("text/plain".toMediaTypeOrNull(), "1")
        val imageOriginal = RequestBody.create("text/plain".toMediaTypeOrNull(),
            if (selectImgOriginal) "1" else "0")
        ApiClient.getClient().insertImage(body, imageType, imageOriginal)
            .enqueue(object : Callback<ResponseData<ImageUploaded>> {
                override fun onResponse(
                    call: Call<ResponseData<ImageUploaded>>,
                    response: Response<ResponseData<ImageUploaded>>,
                ) {
                    // selectImgOriginal is read when the reply arrives, not when the upload
                    // starts.
                    if (response.isSuccessful) {
                        if (response.body()!!.data?.status == "success" && response.body()!!.data?.data?.image != null) {
                            // On success the item takes the server uri and id and moves to
                            // FINAL_STATUS. The grid is then redrawn, and for the main image the
                            // observer records the id.
                            selectImgOriginal = false
                            val image = response.body()!!.data?.data?.image!!
                            item.apply {
                                uri = Uri.parse(image.uri)
                                id = image.id
                                status = SelectedFile.FINAL_STATUS
                            }
                            adapter?.notifyDataSetChanged()
                        } else {
                            // The server message is shown. The main slot is reset, or for an extra
                            // image the adapter entry at position 0 is removed.
                            CustomToast.show(response.body()!!.data!!.message!!)
                            if (selectImgOriginal) {
                                selectImgOriginal = false
                                binding.linImgOriginal.root.visibility = GONE
                                binding.linSelectImgOriginal.root.visibility = VISIBLE
                            } else {
                                adapter!!.remove(0)
                            }

                        }
                    } else {
                        // For an HTTP error the same rollback runs as for a rejected reply, with a
                        // network-error message instead of the server's.
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                        if (selectImgOriginal) {
                            selectImgOriginal = false
                            binding.linImgOriginal.root.visibility = GONE
                            binding.linSelectImgOriginal.root.visibility = VISIBLE
                        } else {
                            adapter!!.remove(0)
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseData<ImageUploaded>>, t: Throwable) {
                    // A transport failure rolls back in the same way as a failed reply.
                    CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                    if (selectImgOriginal) {
                        selectImgOriginal = false
                        binding.linImgOriginal.root.visibility = GONE
                        binding.linSelectImgOriginal.root.visibility = VISIBLE
                    } else {
                        adapter!!.remove(0)
                    }
                }

            })
    }

    private fun insertImage(data: Uri) {
    }

    /**
     * Adds the contact item made in the dialog to the end of the list that uploadData sends.
     */
    override fun onListenerCallItem(callItem: CallItem) {
        adapterCallItem.addItem(callItem)
    }

    /**
     * Starts a drag of the pressed row through the ItemTouchHelper set up in initView.
     */
    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        touchHelper.startDrag(viewHolder)
    }

    /**
     * Called by the city sheet. Only the city id is kept; districts and the all-cities flag are
     * not used here.
     */
    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        cityId = city.id
        // Shows the choice as "province - city", for example "A - B".
        binding.cityTitle.text = province.name + " - " + city.name
        binding.cityTitle.visibility = VISIBLE
        // Relabels the city button so the user can change the choice.
        binding.selectCity.text = "ویرایش"
    }

    interface OnSaveAdvertiseListener {
        fun onChangeFragment()
    }
}
