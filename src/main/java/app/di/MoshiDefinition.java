/*
 * Builds the Moshi JSON instance for the graph, with custom adapters for empty strings and several
 * status and content-type enums. PreferenceStore is built from this instance, and other code can
 * resolve it too. Each invocation builds a new Moshi. The stateless INSTANCE is shared.
 */
package app.di;

import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import tw.norbelix.ticket.inject.NewsContentTypeAdapter;
import tw.norbelix.ticket.inject.NullToEmptyStringAdapter;
import tw.norbelix.ticket.inject.ReceiptStatusAdapter;
import tw.norbelix.ticket.inject.StatusAdapter;
import tw.norbelix.ticket.inject.StoreBankAccountStatusAdapter;
import tw.norbelix.ticket.inject.StoreStatusAdapter;

public final class MoshiDefinition extends Lambda<Moshi> implements Function2<Scope, DefinitionParameters, Moshi> {
    public static final MoshiDefinition INSTANCE = new MoshiDefinition();

    public MoshiDefinition() {
        super(2);
    }

    @Override
    public Moshi invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or parameter set throws through the check call. The parameters are
        // otherwise unused.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            // Moshi consults adapters in the order they were added, with the first match winning.
            // Reordering these lines changes which adapter handles an overlapping type.
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(NullToEmptyStringAdapter.INSTANCE);
            builder.add(StatusAdapter.INSTANCE);
            builder.add(StoreStatusAdapter.INSTANCE);
            builder.add(StoreBankAccountStatusAdapter.INSTANCE);
            builder.add(NewsContentTypeAdapter.INSTANCE);
            builder.add(ReceiptStatusAdapter.INSTANCE);
            return builder.build();
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
