/*
 * Provides the MemberTicketViewModel for the owner given at construction by calling getViewModel
 * on each invoke; TransactionDialog passes itself to it and wraps it in its LazyValue.
 */
package tw.norbelix.ticket.feature.member_ticket;

import androidx.lifecycle.l;

import functions.Provider;

import runtime.BaseLambda;
import runtime.ClassReferences;

import ticketdata.MemberTicketViewModel;

public final class TransactionViewModelInitializer extends BaseLambda implements Provider {
    public final l $owner;

    public TransactionViewModelInitializer(l $receiver) {
        super(0);
        this.$owner = $receiver;
    }

    @Override
    public final Object invoke() {
        return utils.Extensions.getViewModel(this.$owner, ClassReferences.of(MemberTicketViewModel.class));
    }
}
