package navigation;

import app.counter.NavigationController;

/**
 * Holds one NavigationController, fixed at construction.
 */
public final class NavControllerHolder {
    public final NavigationController navController;

    public NavControllerHolder(NavigationController navController) {
        this.navController = navController;
    }
}
