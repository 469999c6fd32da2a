/*
 * Callback that receives each screen name a navigation source reports.
 */
package com.raltevo.android.tools.navigation;

public interface ScreenNameListener {
    void onScreenName(String name);
}
