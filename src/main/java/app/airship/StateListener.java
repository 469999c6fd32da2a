/*
 * Declares the callbacks for title changes, toggles, dismissal and results, plus an isActive
 * query.
 */
package app.airship;

import app.result.ResultData;

public interface StateListener {
    void onTitleChanged(String title);
    void onToggle(boolean enabled);
    void onDismiss();
    void onResult(ResultData result);
    boolean isActive();
}
