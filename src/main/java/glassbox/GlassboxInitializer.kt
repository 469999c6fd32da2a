package glassbox

import android.content.Context
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.StartupSettings

/** Starts Glassbox session recording with the app's settings. */
class GlassboxInitializer(
    private val context: Context,
    private val settingsBuilder: StartupSettings.StartupSettingsBuilder,
) {
    fun initGlassBox() {
        Glassbox.start(context, settingsBuilder.build())
    }
}
