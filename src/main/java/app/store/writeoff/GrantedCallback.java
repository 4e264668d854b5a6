/*
 * Receives a Boolean result for AccountDataFragment: true opens the picker through the fragment,
 * false shows the camera-permission-unavailable snackbar instead.
 */
package app.store.writeoff;

import tw.norbelix.ticket.R;

public final class GrantedCallback<T> implements v.a.r.b {

    public final AccountDataFragment owner;

    public GrantedCallback(AccountDataFragment owner) {
        this.owner = owner;
    }

    @Override
    public void d(Object o) {
        // The received object must be a Boolean; any other type fails this cast.
        Boolean granted = (Boolean) o;
        if (granted) {
            AccountDataFragment.openPicker(owner);
        } else {
            owner.showSnackbar(R.string.camera_permission_unavailable);
        }
    }
}
