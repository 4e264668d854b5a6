package app.home;

import com.google.android.material.snackbar.Snackbar;

import tw.norbelix.ticket.R;
import tw.norbelix.ticket.feature.home.BusinessServiceActivity;

/**
 * Opens the camera once the permission is granted; otherwise shows a short snackbar (-1 is
 * LENGTH_SHORT) on the content view.
 */
public final class PermissionResultConsumer<T> implements v.a.r.b {
  public final BusinessServiceActivity activity;

  @Override
  public void d(Object obj) {
    Boolean bool = (Boolean) obj;
    y.r.c.h.b(bool, "granted");
    if (bool.booleanValue()) {
      BusinessServiceActivity.openCamera(this.activity);
    } else {
      Snackbar.make(this.activity.findViewById(android.R.id.content), R.string.camera_permission_unavailable, -1).j();
    }
  }

  public PermissionResultConsumer(BusinessServiceActivity businessServiceActivity) {
    this.activity = businessServiceActivity;
  }
}
