package glassbox

import android.content.Context
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.external.plugins.ExternalPlugin

/**
 * Starts Glassbox session recording with the app's settings and the plug-in that reads the screens
 * Compose draws (com.raltevo.android.tools.plugin.GlassboxExternalPlugin).
 */
class GlassboxInitializer(
    private val context: Context,
    private val settingsBuilder: StartupSettings.StartupSettingsBuilder,
    private val plugin: ExternalPlugin,
) {
    fun initGlassBox() {
        Glassbox.start(context, settingsBuilder.withExternalPlugin(plugin).build())
    }
}
