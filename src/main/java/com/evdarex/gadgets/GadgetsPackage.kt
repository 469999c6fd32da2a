package com.evdarex.gadgets

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import model.ReactContextHolder

/**
 * The React package of the app's gadgets bridge (ReactBridge); the context it is created in is the
 * one the bridge's events go out through.
 */
class GadgetsPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        ReactContextHolder.reactContext = reactContext
        return listOf(ReactBridge)
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
