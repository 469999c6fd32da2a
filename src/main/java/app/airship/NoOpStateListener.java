/*
 * Implements StateListener with empty bodies: title, toggle, dismiss and result callbacks are
 * ignored, and isActive always returns false.
 */
package app.airship;

import app.result.ResultData;

public final class NoOpStateListener implements StateListener {
    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onTitleChanged(String title) {}

    @Override
    public final void onToggle(boolean enabled) {}

    @Override
    public final void onDismiss() {}

    @Override
    public final void onResult(ResultData result) {}
}
