package com.evdarex.diy.app

import androidx.test.core.app.ApplicationProvider
import com.evdarex.gadgets.ReactBridge
import com.facebook.react.BaseReactPackage
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.BridgeReactContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import reacthost.EngineLessReactHost

@RunWith(RobolectricTestRunner::class)
class ReactModulesTest {
    @After
    fun tearDown() = stopKoin()

    /** The host the application starts holds the app's native modules, and JavaScript's calls reach them. */
    @Test
    fun hostPackagesProvideTheAppsModules() {
        val app = ApplicationProvider.getApplicationContext<EvdarexApplication>()
        val context = BridgeReactContext(app)
        // React Native's own package hands its modules out one by one (getModule) instead.
        val modules = (app.reactHost as EngineLessReactHost).packages.filterNot { it is BaseReactPackage }
            .flatMap { it.createNativeModules(context) }.associateBy { it.name }
        assertEquals(ReactBridge, modules["ReactBridge"])
        assertEquals("NativeAppletsBridge", modules["NativeAppletsBridge"]?.name)

        // Nested values as the native bridge's toHashMap hands them over: lists and maps, numbers as Double.
        val suggestion = hashMapOf("cnum" to "SW 6244", "hex" to "#4f5a62", "color_id" to "6244", "rgb" to arrayListOf(79.0, 90.0, 98.0))
        ReactBridge.handleColorSuggestions(JavaOnlyMap.of("color_recs", arrayListOf(suggestion), "tinted_path", "tinted.png"))
        val state = ReactBridge.getGadgetsData().value
        assertEquals(listOf("6244" to 90), state.colorSuggestions.map { it.id to it.green })
        assertEquals("tinted.png", state.tintingData.tintedPath)
    }
}
