/*
 * Registers TokenAuthenticator in the dependency graph by handing it the resolving scope itself.
 * The authenticator can therefore fetch its StoreApi and PreferenceStore on each challenge. The
 * stateless INSTANCE is shared.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class TokenAuthenticatorDefinition extends Lambda<TokenAuthenticator> implements Function2<Scope, DefinitionParameters, TokenAuthenticator> {
    public static final TokenAuthenticatorDefinition INSTANCE = new TokenAuthenticatorDefinition();

    public TokenAuthenticatorDefinition() {
        super(2);
    }

    @Override
    public TokenAuthenticator invoke(Scope scope, DefinitionParameters parameters) {
        Scope receiver = scope;
        DefinitionParameters params = parameters;
        // A null scope or parameter set throws through the check call. The parameters are not
        // otherwise used.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params != null) {
            return new TokenAuthenticator(receiver);
        } else {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }
}
