/*
 * Do-nothing click listener shared as INSTANCE. It is the cancel action of the expired-partner
 * dialog.
 */
package app.home;

import android.view.View;

public final class NoopClickListener implements View.OnClickListener {
  public static final NoopClickListener INSTANCE = new NoopClickListener();

  public NoopClickListener() {
  }

  @Override
  public final void onClick(View view) {
  }
}
