/*
 * A navigation host that reports screen names to one registered listener and can be cleared.
 */
package com.raltevo.android.tools.navigation.facades;

import com.raltevo.android.tools.navigation.ScreenNameListener;

public interface NavHostFacade {
     void setListener(ScreenNameListener screenNameListener);
     void clear();
}
