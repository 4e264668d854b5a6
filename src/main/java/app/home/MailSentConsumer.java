package app.home;

import android.widget.Button;

import app.merchant.core.ViewIds;
import app.ui.base.BaseActivity;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

/**
 * After a mail is sent, shows confirmation and disables Send so the same request cannot be
 * submitted twice.
 */
public final class MailSentConsumer<T> implements v.a.r.b<Object> {
  public final BusinessServiceActivity activity;

  public MailSentConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }

  @Override
  public final void d(Object obj) {
    BusinessServiceActivity businessServiceActivity = this.activity;
    String string = businessServiceActivity.getString(R.string.mail_has_been_sent_pls_wait_for_customer_service);
    y.r.c.h.b(string, "getString(R.string.mail_…ait_for_customer_service)");
    BaseActivity.showDefaultMessageDialog$default(businessServiceActivity, null, string, null, null, 13, null);
    Button button = (Button) this.activity._$_findCachedViewById(ViewIds.btnSend);
    y.r.c.h.b(button, "btnSend");
    button.setEnabled(false);
  }
}
