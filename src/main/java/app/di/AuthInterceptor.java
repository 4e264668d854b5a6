/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. It adds a bearer
 * Authorization header built from the token in the shared PreferenceStore and a device UserAgent
 * header. It also redirects campaign URLs and maps WebSocket schemes to HTTP. The request keeps
 * its method, body and tags.
 */
package app.di;

import android.os.Build;

import storage.prefs.PreferenceStore;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public final class AuthInterceptor implements Interceptor {
    /**
     * The token is read on every request, so a token saved after a login or refresh applies to the
     * next call without rebuilding the client.
     */
    public final PreferenceStore session;

    public AuthInterceptor(PreferenceStore preferenceStore) {
        this.session = preferenceStore;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String authorization;
        // With an empty token the header value is empty, but it is still added below.
        if (this.session.getJwtToken().length() > 0) {
            StringBuilder builder = new StringBuilder("Bearer ");
            builder.append(this.session.getJwtToken());
            authorization = builder.toString();
        } else {
            authorization = "";
        }
        String url = chain.request().url().toString();
        // The match is case-sensitive. For example, ".../eticketapis/store_Campaign/list" becomes
        // ".../eticket/store_Campaign/list", and every occurrence is replaced.
        boolean isCampaign = StringsKt.contains(url, "store_Campaign", false);
        if (isCampaign) {
            url = StringsKt.replace(url, "eticketapis", "eticket", false);
        }
        Request request = chain.request();
        if (request == null) {
            throw null;
        }
        new LinkedHashMap<>();
        String method = request.method();
        RequestBody body = request.body();
        LinkedHashMap tags;
        // The tags are copied into a fresh map so the new request does not share the original's
        // mutable map.
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.getTags$okhttp());
        }
        // The builder starts from the original headers, and add() appends, so a header of the same
        // name already present stays alongside the new one.
        Headers.Builder headers = request.headers().newBuilder();
        if (url == null) {
            Intrinsics.checkNotNullParameter(null, "url");
            throw null;
        }
        // WebSocket schemes are rewritten to their HTTP counterparts
        if (StringsKt.startsWith(url, "ws:", true)) {
            String rest = url.substring(3);
            Intrinsics.checkExpressionValueIsNotNull(rest, "(this as java.lang.String).substring(startIndex)");
            url = new StringBuilder("http:").append(rest).toString();
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            String rest = url.substring(4);
            Intrinsics.checkExpressionValueIsNotNull(rest, "(this as java.lang.String).substring(startIndex)");
            url = new StringBuilder("https:").append(rest).toString();
        }
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // There is no base URL, so the string must be absolute. A malformed URL makes parsing
        // fail.
        urlBuilder.parse$okhttp(null, url);
        HttpUrl httpUrl = urlBuilder.build();
        // For example, brand "X" and model "Y" give "X Y ", with a trailing space.
        String userAgent = Build.BRAND + " " + Build.MODEL + " ";
        headers.add("UserAgent", userAgent);
        headers.add("Authorization", authorization);
        Headers newHeaders = headers.build();
        Map immutableTags = Util.toImmutableMap(tags);
        return chain.proceed(new Request(httpUrl, method, newHeaders, body, immutableTags));
    }
}
