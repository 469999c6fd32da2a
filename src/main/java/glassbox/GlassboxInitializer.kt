package glassbox

import app.startup.StartupConfig
import com.soltefen.mobile.Glassbox

/**
 * Starts Glassbox session recording from the analytics domain module's start configuration: the app's
 * context and settings with the plug-in that reads the screens Compose draws
 * (com.raltevo.android.tools.plugin.GlassboxExternalPlugin).
 */
class GlassboxInitializer(private val config: StartupConfig) {
    fun initGlassBox() {
        Glassbox.start(config.context, config.settingsBuilder.withExternalPlugin(config.plugin).build())
    }
}
