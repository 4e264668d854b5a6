/*
 * Hosts a TicketScanFragment in the member-ticket layout's container and forwards the launching
 * intent's "REFUND" extra into the fragment's arguments. When onTicketUsed is called, a
 * TransactionDialog built from the response is shown under the tag "checkout_success".
 */
package tw.norbelix.ticket.feature.ticket_scan;

import android.os.Bundle;

import java.util.LinkedHashMap;

import base.BaseSingleFragmentActivity;

import common.OnTicketUsedListener;

import internal.Intrinsics;

import scan.TicketScanFragment;

import tw.norbelix.ticket.feature.member_ticket.TransactionDialog;
import tw.norbelix.ticket.repo.remote.model.UseTicketResp;

public final class StoreTicketActivity extends BaseSingleFragmentActivity implements OnTicketUsedListener {
    public static final int Companion;

    static {
        Companion = 0;
    }

    @Override
    public final void onTicketUsed(UseTicketResp resp) {
        Intrinsics.e("response", resp);
        int i = TransactionDialog.Companion;
        TransactionDialog.Factory.create(resp, false, true, null).i0(B(), "checkout_success");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle extras = getIntent().getExtras();
        // Missing extras and a missing key both give false, so the fragment then receives
        // REFUND=false.
        boolean refund = extras != null ? extras.getBoolean("REFUND") : false;
        TicketScanFragment fragment = new TicketScanFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("REFUND", refund);
        fragment.X(bundle1);
        showFragment(fragment);
    }

    public StoreTicketActivity() {
        new LinkedHashMap<>();
    }

    @Override
    public final int getContainerId() {
        return tw.norbelix.ticket.R.id.container_member_ticket;
    }

    @Override
    public final int getLayoutId() {
        return tw.norbelix.ticket.R.layout.activity_member_ticket;
    }
}
