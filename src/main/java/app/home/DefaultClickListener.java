/*
 * Do-nothing click listener shared as INSTANCE. Sign-out confirmations pass it as their second
 * button.
 */
package app.home;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
  public static final DefaultClickListener INSTANCE = new DefaultClickListener();

  public DefaultClickListener() {
  }

  @Override
  public final void onClick(View view) {
  }
}
