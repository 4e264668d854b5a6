/*
 * Lets a store view and edit its bank account details, attach a passbook photo and submit both. On
 * view creation it loads the current account through the view model, fills the form, shows any
 * stored image and adjusts the screen to the verification status. The picture button asks for
 * permissions, opens the Matisse picker, and the chosen image is compressed into passbookImage.
 * The send button validates the form and passes the account and that file to saveBankAccount. Each
 * Rx subscription is added to compositeDisposable, and each network call is wrapped by showLoading
 * and dismissLoading.
 */
package app.store.writeoff

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity
import app.ui.base.BaseFragment
import image.glide.GlideImageLoader
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tw.norbelix.ticket.R
import model.status.VerificationStatus
import tw.norbelix.ticket.repo.remote.model.StoreBankAccountResponse

class AccountDataFragment : BaseFragment() {

    override val layoutRes: Int
        get() = R.layout.fragment_account_data

    private val viewModel by viewModel<ProductRepository>()

    /**
     * Map from view id to the view found for it, created on first use and emptied in
     * onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Returns the cached view for the id, or looks it up under the receiver and stores it. The key
     * is only the id, so all callers share one cache; a view of another type comes back as null
     * through the as? cast.
     */
    private fun <T : View> View.findViewCached(@IdRes id: Int): T? {
        if (viewCache == null) viewCache = HashMap()
        return (viewCache?.get(id) ?: findViewById<T>(id).also {
            viewCache?.set(id, it)
        }) as? T
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptied so that the next onViewCreated looks views up in the new hierarchy instead of
        // reusing views from the destroyed one.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewCached<ImageView>(R.id.but_back)?.visibility = View.VISIBLE
        view.findViewCached<ImageView>(R.id.but_back)?.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        view.findViewCached<ImageView>(R.id.ivAddPic)?.setOnClickListener { requestCameraPermission() }
        view.findViewCached<Button>(R.id.btnSend)?.setOnClickListener {
            // account refers to the same object as bankAccount, so each value written below stays
            // in the loaded response even when a later check stops the send.
            val account = bankAccount
            account.name = view.findViewCached<TextInputEditText>(R.id.etAccountName)?.text.toString()
            // Fields are checked in order (name, bank code, branch code, account number), and the
            // first empty one shows its toast and ends the click.
            if (TextUtils.isEmpty(account.name)) {
                Toast.makeText(context, R.string.pls_enter_account_name, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            account.bankCode = view.findViewCached<TextInputEditText>(R.id.etBankCode)?.text.toString()
            if (TextUtils.isEmpty(account.bankCode)) {
                Toast.makeText(context, R.string.pls_enter_bank_code, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            account.branchCode = view.findViewCached<TextInputEditText>(R.id.etBranchCode)?.text.toString()
            if (TextUtils.isEmpty(account.branchCode)) {
                Toast.makeText(context, R.string.pls_enter_branch_code, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            account.bankAccount = view.findViewCached<TextInputEditText>(R.id.etAccountNumber)?.text.toString()
            if (TextUtils.isEmpty(account.bankAccount)) {
                Toast.makeText(context, R.string.pls_enter_account_number, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // An already uploaded image URL satisfies this check, and the save below keeps it unless a
            // newly picked local file replaces it; a picked file that is gone gives the upload error
            // toast.
            if (passbookImage == null && TextUtils.isEmpty(account.passbookImgUrl)) {
                Toast.makeText(context, R.string.pls_add_deposit_picture, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val img = passbookImage
            // A null img means no new picture was picked and the stored URL is relied on;
            // otherwise the compressed file must still exist on disk.
            if (img == null || img.exists()) {

                showLoading()

                val disposable = viewModel.saveBankAccount(account, img)
                    .doAfterTerminate {
                        dismissLoading()
                    }
                    .subscribe({
                        showUpdateSuccess()
                    }, { error ->
                        showError(error)
                    })

                compositeDisposable.add(disposable)
            } else {
                Toast.makeText(context, R.string.picture_upload_error, Toast.LENGTH_SHORT).show()
            }
        }

        // The account is fetched again each time the view is created, so the form always shows the
        // server copy.
        showLoading()
        val disposable = with(viewModel) {
            getBankAccount()
        }
            .doAfterTerminate {
                dismissLoading()
            }
            .subscribe({ account ->
                bankAccount = account
                logger("bank: $bankAccount")
                view.findViewCached<TextInputEditText>(R.id.etAccountName)?.setText(bankAccount.name)
                view.findViewCached<TextInputEditText>(R.id.etBankCode)?.setText(bankAccount.bankCode)
                view.findViewCached<TextInputEditText>(R.id.etBranchCode)?.setText(bankAccount.branchCode)
                view.findViewCached<TextInputEditText>(R.id.etAccountNumber)?.setText(bankAccount.bankAccount)
                if (!TextUtils.isEmpty(bankAccount.passbookImgUrl)) {
                    // Memory and disk caching are both off and the timeout is 30 seconds, so a
                    // replaced passbook image is fetched fresh instead of shown from cache.
                    Glide.with(this)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .timeout(30_000)
                        )
                        .load(viewModel.getGlideUrl(bankAccount.passbookImgUrl))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.drawable.img_pic_error)
                        .placeholder(R.drawable.loading)
                        .centerCrop()
                        .into(view.findViewCached<ImageView>(R.id.ivPicture)!!)
                }
                when (bankAccount.status) {
                    // Not yet verified leaves the form editable as laid out.
                    VerificationStatus.NOT_VERIFICATION_YET -> Unit
                    // Once verified, the fields are disabled, the add-picture button becomes
                    // invisible but keeps its space, and the send button is removed from the
                    // layout.
                    VerificationStatus.VERIFICATION_FINISH -> {
                        view.findViewCached<TextView>(R.id.tvStatus)?.setText(R.string.pass_verification)
                        view.findViewCached<TextView>(R.id.tvStatus)?.setBackgroundResource(R.drawable.round_12_purple)
                        view.findViewCached<TextView>(R.id.tvDepositTitle)?.setText(R.string.deposit_copy)
                        view.findViewCached<EditText>(R.id.etAccountName)?.isEnabled = false
                        view.findViewCached<EditText>(R.id.etBankCode)?.isEnabled = false
                        view.findViewCached<EditText>(R.id.etBranchCode)?.isEnabled = false
                        view.findViewCached<EditText>(R.id.etAccountNumber)?.isEnabled = false
                        view.findViewCached<ImageView>(R.id.ivAddPic)?.visibility = View.INVISIBLE
                        view.findViewCached<Button>(R.id.btnSend)?.visibility = View.GONE
                    }
                    // While waiting, only the status label changes, so the user can still edit and
                    // resend.
                    VerificationStatus.WAIT_FOR_VERIFICATION -> {
                        view.findViewCached<TextView>(R.id.tvStatus)?.setText(R.string.wait_for_verification)
                        view.findViewCached<TextView>(R.id.tvStatus)?.setBackgroundResource(R.drawable.round_12_green)
                    }
                }
            }, {
                showError(it)
            })
        compositeDisposable.add(disposable)
    }

    /**
     * Compressed local copy of the picked picture; null until a picture has been chosen in this
     * view.
     */
    private var passbookImage : File? = null

    private var bankAccount: StoreBankAccountResponse = StoreBankAccountResponse()

    /**
     * RxPermissions emits true only when all three permissions are granted; if any is denied,
     * nothing happens and the picker stays closed.
     */
    private fun requestCameraPermission() {
        val disposable = RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    openPicker()
                }
            }
        compositeDisposable.add(disposable)
    }

    /**
     * After a successful save, confirming the dialog pops this fragment off the back stack.
     */
    private fun showUpdateSuccess() {
        showDialogResOrDefault(
            messageRes = R.string.apply_update_success,
            titleRes = R.string.system_alert,
            { parentFragmentManager.popBackStack() }
        )
    }

    /**
     * Allows one image, either from the gallery or from the camera through the given file provider
     * authority; 1001 is the request code that onActivityResult checks.
     */
    private fun openPicker() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(1)
            .capture(true)
            .gridExpectedSize(320)
            .captureStrategy(CaptureStrategy(false, "tw.norbelix.ticket.provider"))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(GlideImageLoader())
            .showSingleMediaType(true)
            .forResult(1001)
    }

    /**
     * Only a successful result for code 1001 is handled, and only its first path is used; an empty
     * selection is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                val result = data?.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH)
                if (result.isNullOrEmpty()) return
                val file = File(result[0])
                // A path whose file no longer exists shows a toast and leaves any earlier
                // passbookImage in place.
                if (!file.exists()) {
                    Toast.makeText(context, R.string.picture_path_error, Toast.LENGTH_SHORT).show()
                    return
                }
                logger("file: ${result.first()}")
                // Compression runs in the view lifecycle scope, so leaving the view cancels it
                // before passbookImage is set.
                viewLifecycleOwner.lifecycleScope.launch {
                    // The picture is scaled toward 1024x768 and saved as JPEG at quality 80. The
                    // size constraint keeps recompressing until the file is at most 1_048_576
                    // bytes (1 MiB), so a 3 MB photo ends up no larger than 1 MiB.
                    passbookImage = Compressor.compress(requireContext(), file) {
                        resolution(1024, 768)
                        quality(80)
                        format(Bitmap.CompressFormat.JPEG)
                        size(1_048_576)
                    }
                    // Shows the compressed file in the same preview view as the stored image, so
                    // the user sees what will be uploaded.
                    Glide.with(this@AccountDataFragment)
                        .load(passbookImage)
                        .error(R.drawable.img_pic_error)
                        .placeholder(R.drawable.loading)
                        .centerCrop()
                        .into(view?.findViewCached<ImageView>(R.id.ivPicture)!!)
                }
            }
        }
    }

    companion object
}
