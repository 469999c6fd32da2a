/*
 * Registers one native module built with the given React context, and no view managers.
 */
package com.seltatra.appletsnative

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The React package of the native applets bridge (NativeAppletsBridgeModule). */
class NativeAppletsBridgePackage : ReactPackage {
    /**
     * Each call creates a new module bound to the context it is passed.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(NativeAppletsBridgeModule(reactContext))

    /**
     * Exports no native views to JavaScript.
     */
    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
