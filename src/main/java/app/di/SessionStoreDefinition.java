package app.di;

import storage.prefs.PreferenceStore;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition building the PreferenceStore from a value taken from the scope and the
 * registered Moshi.
 */
public final class SessionStoreDefinition extends Lambda<PreferenceStore> implements Function2<Scope, DefinitionParameters, PreferenceStore> {
    public static final SessionStoreDefinition INSTANCE = new SessionStoreDefinition();

    public SessionStoreDefinition() {
        super(2);
    }

    @Override
    public PreferenceStore invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // Both arguments must be non-null; a null scope or parameter list throws.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            // The Moshi binding must be resolvable here, so MoshiDefinition has to be registered in
            // the same graph.
            return new PreferenceStore(org.koin.android.ext.koin.ModuleExtKt.androidContext(receiver), (Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
