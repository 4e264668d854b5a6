/*
 * Lazily resolves the Moshi instance from the Koin container reached through the owning component;
 * the fragment uses it to parse the district JSON.
 */
package app.store.apply;

import android.content.ComponentCallbacks;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 全局服務提供者
 */
public final class GlobalServiceProvider extends Lambda<Moshi> implements Function0<Moshi> {
    public final ComponentCallbacks owner;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final Function0 parameters;

    public GlobalServiceProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = componentCallbacks;
        // Qualifier and parameters are stored as null whatever is passed, so the lookup always
        // uses the unqualified definition with no parameters.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final Moshi invoke() {
        return (Moshi) org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(this.owner).get(Reflection.getOrCreateKotlinClass(Moshi.class), this.qualifier, this.parameters);
    }
}
