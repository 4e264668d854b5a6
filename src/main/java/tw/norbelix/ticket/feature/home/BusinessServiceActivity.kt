/*
 * Collects a customer-service message (sender mail, store name, phone, text and an optional
 * picture) and sends it through the view model. onCreate reads the entry flag and wires each
 * control to a ButtonClickListener with its own index, and those listeners call back into the
 * companion functions. The picker started by openImagePicker returns under request code 1001 to
 * onActivityResult, which compresses the chosen image and stores it on businessServiceData.
 * submitFeedback then fills the same object from the text fields, validates it and starts
 * contactService.
 */
package tw.norbelix.ticket.feature.home

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.home.BusinessServiceRunnable
import app.home.ErrorMessageConsumer
import app.home.MailSentConsumer
import app.home.PermissionResultConsumer
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.android.synthetic.main.activity_business_service.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.norbelix.ticket.R
import app.ui.base.BaseActivity
import tw.norbelix.ticket.util.applySchedulers
import image.glide.GlideImageLoader

// 商家服務
class BusinessServiceActivity : BaseActivity() {

    /**
     * Koin supplies this view model lazily; its businessServiceData is the one object that both
     * the picture handler and submitFeedback write into.
     */
    val viewModel: BusinessServiceViewModel by viewModel()

    /**
     * Read from resources on first use; ButtonClickListener index 2 builds its tel: dial URI from
     * it.
     */
    val phoneNumber: String by lazy { getString(R.string.customer_service_phone) }

    /**
     * When true, the store-name field is hidden and submitFeedback skips it; the flag is also
     * passed on to contactService.
     */
    private var isUnLogin = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_business_service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //檢查是否由首頁(已登入)進入
        isUnLogin = intent.getBooleanExtra("bundle_boolean", false)
        if (isUnLogin) {
            //由首頁進入時隱藏商家名稱這欄
            tilStoreName.visibility = View.GONE
        }
        but_back.visibility = View.VISIBLE
        // Indices 0 to 4 select the branch in ButtonClickListener.onClick (back, FAQ page, dial,
        // picture, send), so the numbers here and there must stay in step.
        but_back.setOnClickListener(ButtonClickListener(0, this))
        //常見問題
        tvQuestion.setOnClickListener(ButtonClickListener(1, this))
        //專線電話
        ivPhone.setOnClickListener(ButtonClickListener(2, this))
        //上傳圖片
        ivAddPic.setOnClickListener(ButtonClickListener(3, this))

        btnSend.setOnClickListener(ButtonClickListener(4, this))
    }

    //上傳圖片
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code that openImagePicker passes to forResult, so only that picker's
        // result is handled here; a cancelled pick comes back with another result code and is
        // ignored.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            if (paths != null && paths.isNotEmpty()) {
                // maxSelectable(1) in the picker limits the choice to one image, so only the first
                // path is used.
                val imagePath = paths[0]
                val folder = File(imagePath)

                // Compressor.compress is a suspend function, so it runs in a coroutine tied to the
                // activity's lifecycle and is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    //圖片壓縮
                    val file = Compressor.compress(this@BusinessServiceActivity, folder) {
                        // These constraints scale the image down towards 1024 by 768, re-encode it
                        // as JPEG at quality 80 and cap the file size.
                        resolution(1024, 768)
                        quality(80)
                        format(Bitmap.CompressFormat.JPEG)
                        //只接受 < 1MB 的圖片
                        size(1_048_576) // 1 MB
                    }
                    // A later pick overwrites this, so only the most recent picture is kept.
                    viewModel.businessServiceData.file = file

                    // The preview loads the compressed file rather than the original, so it shows
                    // what is stored.
                    Glide.with(this@BusinessServiceActivity)
                            .load(file)
                            .error(R.drawable.img_pic_error)
                            .placeholder(R.drawable.loading)
                            .centerCrop()
                            .into(ivPicture)
                }


            } else {
                // Reached when the picker reports success but returns no path.
                showMessageDialog("", "無法取得相片", null, null)
            }
        }
    }

    /** The view with this id; MailSentConsumer reads the send button through it. */
    fun `_$_findCachedViewById`(id: Int): View? = findViewById(id)

    companion object {
        @JvmStatic
        fun submitFeedback(activity: BusinessServiceActivity) {
            // Fields are checked in the order sender, store name, phone, content. The first empty
            // one shows its toast and returns, which leaves the later fields unread and sends
            // nothing. For example, with the mail filled in and the phone empty, only the phone
            // toast appears.
            val businessServiceData = activity.viewModel.businessServiceData
            //Email
            businessServiceData.sender = activity.etSenderMail.text.toString()
            if (TextUtils.isEmpty(businessServiceData.sender)) {
                Toast.makeText(activity, R.string.pls_enter_sender_mail, Toast.LENGTH_SHORT).show()
                return
            }
            //由登入頁(未登入)進入時才需要填寫商家名稱
            val isUnlogin = activity.isUnLogin
            // The store name is asked only from the login screen, where no store is signed in; home sets the flag.
            if (!isUnlogin) {
                //商家名稱
                businessServiceData.storeName = activity.etStoreName.text.toString()
                if (TextUtils.isEmpty(businessServiceData.storeName)) {//由首頁進入時不判別此欄
                    Toast.makeText(activity, R.string.pls_enter_store_name, Toast.LENGTH_SHORT).show()
                    return
                }
                // Once a store name is present, storeAccount is set to the text of
                // R.string.un_login.
                businessServiceData.storeAccount = activity.getString(R.string.un_login)
            }
            //聯絡電話
            businessServiceData.phone = activity.etPhoneNumber.text.toString()
            if (TextUtils.isEmpty(businessServiceData.phone)) {
                Toast.makeText(activity, R.string.pls_enter_contact_telephone, Toast.LENGTH_SHORT).show()
                return
            }
            //內容
            businessServiceData.content = activity.etContent.text.toString()
            if (TextUtils.isEmpty(businessServiceData.content)) {
                Toast.makeText(activity, R.string.pls_enter_content, Toast.LENGTH_SHORT).show()
                return
            }
            // Loading is shown only after every check passes; doFinally hands the end of the
            // request to BusinessServiceRunnable after success, error or disposal.
            activity.showLoading()
            // The subscription is added to the activity's disposables so it is disposed along with
            // that container. MailSentConsumer receives the result and ErrorMessageConsumer
            // receives any error.
            activity.disposables.add(activity
                    .viewModel
                    .contactService(isUnlogin)
                    .applySchedulers()
                    .doFinally(BusinessServiceRunnable(activity))
                    .subscribe(MailSentConsumer(activity), ErrorMessageConsumer(activity))
            )
        }

        /**
         * 選取上傳圖片
         */
        @JvmStatic
        fun openImagePicker(activity: BusinessServiceActivity) {
            // Sets up a single, image-only selection with optional camera capture, whose file is
            // shared through the given provider authority; the result returns to onActivityResult
            // under 1001.
            Matisse.from(activity)
                    // 圖片類型
                    .choose(MimeType.ofImage(), true)
                    // 有序選擇圖片
                    .countable(true)
                    //只選擇一張圖片
                    .maxSelectable(1)
                    // 是否顯示拍照
                    .capture(true)
                    .gridExpectedSize(320)
                    .captureStrategy(CaptureStrategy(false, "tw.norbelix.ticket.provider"))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    // which imageEngine to use
                    .imageEngine(GlideImageLoader())
                    .showSingleMediaType(true)
                    .forResult(1001)
        }

        /**
         * 獲取權限
         */
        @JvmStatic
        fun requestMediaPermissions(activity: BusinessServiceActivity) {
            // Asks for camera and storage access together; RxPermissions emits one combined grant
            // result, which goes to PermissionResultConsumer.
            activity.disposables.add(RxPermissions(activity)
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(PermissionResultConsumer(activity))
            )
        }
    }
}
