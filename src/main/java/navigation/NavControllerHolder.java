/*
 * Wraps one DataStore, held in a final field named navController.
 */
package navigation;

import androidx.datastore.core.DataStore;

public final class NavControllerHolder {
    public final DataStore navController;

    public NavControllerHolder(DataStore navController) {
        this.navController = navController;
    }
}
