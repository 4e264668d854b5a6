/*
 * Success consumer for BusinessServiceActivity's mail sending. It shows a message dialog saying
 * the mail was sent and to wait for customer service, then disables btnSend.
 */
package app.home;

import android.widget.Button;

import app.ids.ViewIds;
import app.ui.base.BaseActivity;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

public final class MailSentConsumer implements io.reactivex.functions.Consumer<Object> {
  public final BusinessServiceActivity activity;

  public MailSentConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }

  @Override
  public final void accept(Object obj) {
    BusinessServiceActivity businessServiceActivity = this.activity;
    String string = businessServiceActivity.getString(R.string.mail_has_been_sent_pls_wait_for_customer_service);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.mail_…ait_for_customer_service)");
    BaseActivity.showMessageDialog$default(businessServiceActivity, null, string, null, null, 13, null);
    Button button = (Button) this.activity._$_findCachedViewById(ViewIds.btnSend);
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(button, "btnSend");
    // Leaving btnSend disabled stops a second tap from sending the same mail again while this
    // activity stays open.
    button.setEnabled(false);
  }
}
