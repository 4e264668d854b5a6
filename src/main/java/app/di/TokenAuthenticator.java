/*
 * Answers OkHttp authentication challenges by refreshing the session token. It resolves a StoreApi
 * named "rawStoreApi" and the PreferenceStore from the scope, then posts the stored refresh token.
 * TokenRefreshCallback writes the retry request into a shared holder, and authenticate returns
 * whatever the holder contains when subscribe returns. A retry therefore happens only if the
 * refresh emits before that point; otherwise null is returned and OkHttp does not retry.
 */
package app.di;

import android.annotation.SuppressLint;
import android.content.Intent;

import network.api.StoreApi;
import storage.prefs.PreferenceStore;
import rx.mapper.ResponseMapper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.koin.core.scope.Scope;

import tw.norbelix.ticket.feature.home.HomeActivity;

public final class TokenAuthenticator implements Authenticator {
    /**
     * Dependencies are looked up from this scope on each challenge, not at construction.
     */
    public final Scope scope;

    public TokenAuthenticator(Scope scope) {
        this.scope = scope;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public Request authenticate(Route route, final Response response) {
        // The named qualifier means a StoreApi binding registered as "rawStoreApi" must exist in
        // the graph.
        StoreApi storeApi = (StoreApi) this.scope.get(Reflection.getOrCreateKotlinClass(StoreApi.class), org.koin.core.qualifier.QualifierKt.named("rawStoreApi"), null);
        final PreferenceStore preferenceStore = (PreferenceStore) this.scope.get(Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null);
        // This holder is shared with TokenRefreshCallback, which fills it on success. It starts as
        // null, and null means "no retry".
        final Ref.ObjectRef newRequest = new Ref.ObjectRef<>();
        newRequest.element = null;
        // The request body is a one-entry map of the form {"token": refreshToken}.
        Map map = Collections.singletonMap("token", preferenceStore.getRefreshToken());
        Intrinsics.checkExpressionValueIsNotNull(map, "java.util.Collections.si\u2026(pair.first, pair.second)");
        io.reactivex.Single refresh = storeApi.refreshToken(map).map(ResponseMapper.instance);
        Intrinsics.checkExpressionValueIsNotNull(refresh, "map { response ->\n      \u2026se.error)\n        }\n    }");
        refresh.subscribe(new TokenRefreshCallback<>(preferenceStore, newRequest, response), new Consumer() {
            @Override
            public void accept(Object obj) {
                Throwable throwable = (Throwable) obj;
                // Every refresh failure is reported to Crashlytics, whether or not the user is
                // logged in.
                FirebaseCrashlytics.getInstance().recordException(throwable);
                // A failed refresh while logged in ends the session and returns to the home screen
                if (preferenceStore.getJwtToken().length() > 0) {
                    // The preferences are cleared before the activity starts, so the home screen
                    // opens on a cleared store.
                    preferenceStore.clear();
                    Intent intent = new Intent(org.koin.android.ext.koin.ModuleExtKt.androidContext(TokenAuthenticator.this.scope), HomeActivity.class);
                    intent.addFlags(268468224);
                    org.koin.android.ext.koin.ModuleExtKt.androidContext(TokenAuthenticator.this.scope).startActivity(intent);
                }
            }
        });
        return (Request) newRequest.element;
    }
}
