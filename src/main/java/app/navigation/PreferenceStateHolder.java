/*
 * Holds a PreferenceProvider together with refreshTrigger, a holder created from Boolean.FALSE.
 * Nothing here reads or changes either value.
 */
package app.navigation;

import app.coroutines3.j1_2;
import app.coroutines3.x_2;

import preferences.PreferenceProvider;

public final class PreferenceStateHolder {
    public final PreferenceProvider preferenceProvider;
    public final j1_2 refreshTrigger;

    public PreferenceStateHolder(PreferenceProvider preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
        this.refreshTrigger = x_2.w(Boolean.FALSE);
    }
}
