/*
 * Provides a NewsViewModel for the owner given at construction by calling getViewModel on each
 * invoke, in the same way as the member-ticket initializer.
 */
package tw.norbelix.ticket.feature.news;

import androidx.lifecycle.l;

import functions.Provider;

import runtime.BaseLambda;
import runtime.ClassReferences;

import newsdata.NewsViewModel;

public final class NewsViewModelInitializer extends BaseLambda implements Provider {
    public final l $owner;

    public NewsViewModelInitializer(l $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        return utils.Extensions.getViewModel(this.$owner, ClassReferences.of(NewsViewModel.class));
    }
}
