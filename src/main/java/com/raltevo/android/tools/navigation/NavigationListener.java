/*
 * Starts a screen each time a navigation controller reports a screen name, using flags fixed when
 * the listener is set up. initNavigationListener first clears any facade from an earlier call,
 * then wraps the controller through a reflective lookup and registers this object as its listener.
 * If wrapping fails, it returns false and holds no facade. Null screen names are logged instead of
 * started.
 */
package com.raltevo.android.tools.navigation;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.raltevo.android.tools.navigation.facades.NavHostFacade;
import com.raltevo.android.tools.plugin.utils.ReflectiveClassLookup;

public final class NavigationListener implements ScreenNameListener {
    
    private final Logger logger;
    private NavHostFacade navHostFacade;
    private int screenFlags;

    public NavigationListener() {
        logger = LogFactory.getLogger(NavigationListener.class);
        // Stays in use until an initialization succeeds; a failed initialization leaves the
        // earlier value in place.
        screenFlags = 100;
    }
    
    public final boolean initNavigationListener(Object navController, int screenFlags){
        //Initialize listener here if app is using Navigation Component
        releaseFacade();
        navHostFacade = ReflectiveClassLookup.wrapNavigationFacade(navController);
        if (navHostFacade == null) {
            logger.log('e',"Couldn't initialize the NavHost listener due to library not being implemented");
            return false;
        }
        
        this.screenFlags = screenFlags;
        navHostFacade.setListener(this);
        return true;
    }
    /**
     * Clears the old facade before a new one is stored, so this listener holds at most one at a
     * time.
     */
    private void releaseFacade() {
        NavHostFacade current = navHostFacade;
        if (current != null) {
            current.clear();
            navHostFacade = null;
        }
    }
    
    @Override
    public void onScreenName(String screenName){
        if (screenName != null) {
            Glassbox.startScreen(screenName, screenFlags);
        } else {
            logger.log('s', "Error occured screen name from navHost returned as NULL!");
        }
    }
}
