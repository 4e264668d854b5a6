/*
 * Handles a permission result for BusinessServiceActivity. If granted, it opens the image picker;
 * if denied, it shows a short snackbar on the activity's content root.
 */
package app.home;

import com.google.android.material.snackbar.Snackbar;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

public final class PermissionResultConsumer implements io.reactivex.functions.Consumer {
  public final BusinessServiceActivity activity;

  @Override
  public void accept(Object obj) {
    Boolean bool = (Boolean) obj;
    // A null result fails this not-null check with an exception before either branch runs.
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bool, "granted");
    if (bool.booleanValue()) {
      BusinessServiceActivity.openImagePicker(this.activity);
    } else {
      Snackbar.make(this.activity.findViewById(android.R.id.content), R.string.camera_permission_unavailable, Snackbar.LENGTH_SHORT).show();
    }
  }

  public PermissionResultConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
