/*
 * Wraps a screen-name change as a Runnable for later execution. When run, mode 0 goes to the
 * tracker's legacy setter and any other value goes to the regular setter.
 */
package com.soltefen.mobile.monitoring;

public final class ScreenTask implements Runnable {
    public final int mode;
    public final ScreenNameTracker tracker;
    public final String screenName;

    public ScreenTask(ScreenNameTracker nameTracker, String name, int i) {
        this.mode = i;
        this.tracker = nameTracker;
        this.screenName = name;
    }

    @Override
    public final void run() {
        // mode 0 is used by legacy screen monitoring
        switch (mode) {
            case 0:
                tracker.applyLegacyScreenName(screenName);
                return;
            default:
                tracker.applyScreenName(screenName);
                return;
        }
    }

}
