package app.store.writeoff;

import network.api.StoreBankAccountApi;
import storage.prefs.PreferenceStore;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.mapper.ResponseMapper;
import tw.norbelix.ticket.repo.remote.model.StoreBankAccountResponse;
import tw.norbelix.ticket.util.RxSchedulers;

/**
 * Holds only the bank account API and preference store passed to the constructor.
 */
public final class ProductRepository extends ViewModel {

  public final StoreBankAccountApi bankAccountApi;
  public final PreferenceStore prefs;

  public ProductRepository(StoreBankAccountApi bankAccountApi, PreferenceStore prefs) {
    this.bankAccountApi = bankAccountApi;
    this.prefs = prefs;
  }

  /** The store's bank account, asked for by its openId. */
  public final Single<StoreBankAccountResponse> getBankAccount() {
    Map<String, String> body = new HashMap<>();
    body.put("openId", prefs.getOpenId());
    Single mapped = bankAccountApi.getBankAccount(body).map(ResponseMapper.instance);
    return RxSchedulers.applySchedulers(mapped);
  }

  /** Sends the account's fields and the passbook photo, if a new one was picked, for verification. */
  public final Single<Object> saveBankAccount(StoreBankAccountResponse account, File passbookImage) {
    Map<String, RequestBody> fields = new HashMap<>();
    fields.put("openId", text(prefs.getOpenId()));
    fields.put("storeNo", text(account.storeNo));
    fields.put("name", text(account.name));
    fields.put("bankCode", text(account.bankCode));
    fields.put("branchCode", text(account.branchCode));
    fields.put("bankAccount", text(account.bankAccount));
    fields.put("passbookImgUrl", text(account.passbookImgUrl));
    // Without a newly picked photo no image part is sent, and the uploaded one stays.
    MultipartBody.Part image = passbookImage == null ? null : MultipartBody.Part.createFormData("passbookImg", passbookImage.getName(),
        RequestBody.create(passbookImage, MediaType.parse("image/jpeg")));
    Single mapped = bankAccountApi.updateBankAccount(fields, image).map(ResponseMapper.instance);
    return RxSchedulers.applySchedulers(mapped);
  }

  /** The passbook image's URL as a Glide model that carries the store's sign-in. */
  public final GlideUrl getGlideUrl(String url) {
    return new GlideUrl(url, new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + prefs.getJwtToken()).build());
  }

  private static RequestBody text(String value) {
    return RequestBody.create(value == null ? "" : value, MediaType.parse("text/plain"));
  }
}
