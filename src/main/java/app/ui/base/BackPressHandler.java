/*
 * Lets a fragment consume a back press by returning true from handleBack.
 */
package app.ui.base;

public interface BackPressHandler {
    boolean handleBack();
}
