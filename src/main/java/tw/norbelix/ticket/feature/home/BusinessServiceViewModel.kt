package tw.norbelix.ticket.feature.home

import androidx.lifecycle.ViewModel
import io.reactivex.Single
import java.io.File
import network.api.StoreApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.mapper.ResponseMapper

/** The customer-service form: what the store writes, and the image it picked (compressed). */
class BusinessServiceData(
    var sender: String = "",
    var storeName: String = "",
    var storeAccount: String = "",
    var phone: String = "",
    var content: String = "",
    var file: File? = null)

// 商家服務
class BusinessServiceViewModel(val storeApi: StoreApi) : ViewModel() {

    /**
     * One form per ViewModel, so the fields outlive configuration changes of the screen.
     */
    val businessServiceData = BusinessServiceData()

    /**
     * Posts the form to customer service: its fields as parts, the image as "file" when one was
     * picked. With isUnLogin the form asks no store name, so the store's name and account are not
     * sent.
     */
    fun contactService(isUnLogin: Boolean): Single<Any> {
        val data = businessServiceData
        // The parts go out in the order they were put in; empty fields are still sent as empty
        // text.
        val parts = linkedMapOf<String, RequestBody>(
            "sender" to data.sender.toRequestBody(TEXT),
            "phone" to data.phone.toRequestBody(TEXT),
            "content" to data.content.toRequestBody(TEXT))
        if (!isUnLogin) {
            parts["storeName"] = data.storeName.toRequestBody(TEXT)
            parts["storeAccount"] = data.storeAccount.toRequestBody(TEXT)
        }
        // The part is always labelled image/jpeg and named after the file; with no file picked it
        // is null.
        val image = data.file?.let { MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/jpeg".toMediaType())) }
        return storeApi.contactService(parts, image).map { ResponseMapper.instance.apply(it) }
    }

    companion object {
        private val TEXT = "text/plain".toMediaType()
    }
}
