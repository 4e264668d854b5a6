/*
 * Shared no-op click listener, passed as the second dialog handler so that choice triggers nothing
 * extra.
 */
package app.account;

public final class EmptyClickListener implements android.view.View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();
    @Override()
public final void onClick(android.view.View it) {
    
    }
    
    private EmptyClickListener() {
        super();
    }
}
