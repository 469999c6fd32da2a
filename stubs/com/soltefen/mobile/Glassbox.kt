// Stand-in for the Glassbox session-recording SDK (com.soltefen.mobile, not served here): keeps what
// the app hands it (the start settings and plug-in, the current screen, custom events, views marked
// sensitive), tells each plug-in's engine the Compose UI version at start, and records nothing and
// sends nothing.
package com.soltefen.mobile

import android.content.Context
import android.view.View
import com.soltefen.mobile.external.plugins.ExternalPlugin
import com.soltefen.mobile.external.plugins.engines.ExternalAndroidEngine
import com.soltefen.mobile.service.configuration.Version
import java.util.Collections
import java.util.WeakHashMap

object Glassbox {
    var settings: StartupSettings? = null
        private set
    var currentScreen: String? = null
        private set
    val customEvents: MutableList<Pair<String, String>> = Collections.synchronizedList(mutableListOf())
    private val sensitiveViews = Collections.newSetFromMap(WeakHashMap<View, Boolean>())

    val isStarted: Boolean get() = settings != null

    @JvmStatic
    fun start(context: Context, settings: StartupSettings) {
        this.settings = settings
        val composeUi = Glassbox::class.java.classLoader?.getResource("META-INF/androidx.compose.ui_ui.version")
        val version = composeUi?.readText()?.trim()?.let(::Version)
        settings.plugins.map { it.getExternalEngine() }.filterIsInstance<ExternalAndroidEngine>().forEach { it.setVersion(version) }
    }

    @JvmStatic
    fun reportCustomEvent(name: String, value: String) {
        customEvents += name to value
    }

    @JvmStatic
    fun setViewAsSensitive(view: View) {
        sensitiveViews += view
    }

    @JvmStatic
    fun startScreen(name: String, displayable: Any?) {
        currentScreen = name
    }

    /** The engine a plug-in hands the SDK to read views it renders itself (such as Compose). */
    interface ExternalPluginEngine
}

class StartupSettings private constructor(val plugins: List<ExternalPlugin>) {
    class StartupSettingsBuilder private constructor() {
        private val plugins = mutableListOf<ExternalPlugin>()

        fun withExternalPlugin(plugin: ExternalPlugin) = apply { plugins += plugin }

        fun build() = StartupSettings(plugins.toList())

        companion object {
            @JvmStatic
            fun aSettingsBuilder() = StartupSettingsBuilder()
        }
    }
}
