/*
 * Handles a successful token refresh for TokenAuthenticator. It saves the returned login data,
 * then rebuilds the request that got the failed response with the new bearer token. It leaves the
 * result in the holder shared with the authenticator. The request's URL, method, body and tags are
 * kept unchanged.
 */
package app.di;

import storage.prefs.PreferenceStore;

import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import tw.norbelix.ticket.repo.remote.model.LoginModel;

public final class TokenRefreshCallback<T> implements Consumer {
    public final PreferenceStore prefs;
    /**
     * This holder is shared with TokenAuthenticator, which returns its value as the request to
     * retry.
     */
    public final Ref.ObjectRef ref;
    public final Response response;

    public TokenRefreshCallback(PreferenceStore preferenceStore, Ref.ObjectRef objectRef, Response failedResponse) {
        this.prefs = preferenceStore;
        this.ref = objectRef;
        this.response = failedResponse;
    }

    @Override
    public void accept(Object obj) {
        LoginModel loginModel = (LoginModel) obj;
        PreferenceStore preferenceStore = this.prefs;
        Intrinsics.checkExpressionValueIsNotNull(loginModel, "it");
        // Saving must come before getJwtToken is read below; otherwise the retry would carry the
        // old token.
        preferenceStore.saveLogin(loginModel);
        Ref.ObjectRef result = this.ref;
        Request request = this.response.request();
        if (request != null) {
            new LinkedHashMap();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            // The tags are copied into a fresh map so the rebuilt request does not share the
            // original's mutable map.
            Map tags = request.getTags$okhttp().isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.getTags$okhttp());
            Headers.Builder headers = request.headers().newBuilder();
            StringBuilder builder = new StringBuilder("Bearer ");
            builder.append(this.prefs.getJwtToken());
            String authorization = builder.toString();
            if (authorization != null) {
                // Replaced, so the retry carries only the new token.
                headers.set("Authorization", authorization);
                if (url != null) {
                    // Assigning the holder is the only way this callback hands back its result,
                    // since accept returns nothing.
                    result.element = new Request(url, method, headers.build(), body, Util.toImmutableMap(tags));
                } else {
                    throw new IllegalStateException("url == null".toString());
                }
            } else {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
        } else {
            throw null;
        }
    }
}
