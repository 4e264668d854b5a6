package app.store.apply;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * 视图模型提供程序
 */
public final class ViewModelProvider extends Lambda<ApplyStoreViewModel> implements Function0<ApplyStoreViewModel> {
    public final r.o.k $this_inject;
    public final b0.b.c.m.a qualifier;
    public final Function0 parameters;

    public ViewModelProvider(r.o.k owner, b0.b.c.m.a qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = owner;
        // qualifier and parameters are always null here, whatever the caller passes.
        this.qualifier = null;
        this.parameters = null;
    }

    @Override
    public final ApplyStoreViewModel invoke() {
        r.o.k owner = this.$this_inject;
        b0.b.c.m.a qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The view model is resolved for ApplyStoreViewModel's Kotlin class through the owner
        // given to the constructor.
        return (ApplyStoreViewModel) v.a.u.a.J(owner, Reflection.getOrCreateKotlinClass(ApplyStoreViewModel.class), qualifier, parameters);
    }
}
