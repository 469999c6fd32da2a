/*
 * Bundles the Android Context, a StartupSettingsBuilder, an ExternalPlugin and a ConfigHolder into
 * final fields so that startup code can read them together.
 */
package app.startup;

import android.content.Context;

import com.soltefen.mobile.StartupSettings;
import com.soltefen.mobile.external.plugins.ExternalPlugin;

public final class StartupConfig {
    public final Context context;
    public final StartupSettings.StartupSettingsBuilder settingsBuilder;
    public final ExternalPlugin plugin;
    /**
     * All four references are stored exactly as given, with no null checks.
     */
    public final ConfigHolder options;

    public StartupConfig(Context context,
                         StartupConfigFactory scopeProvider,
                         StartupSettings.StartupSettingsBuilder settingsBuilder,
                         ExternalPlugin plugin,
                         ConfigHolder options) {
        this.context = context;
        this.settingsBuilder = settingsBuilder;
        this.plugin = plugin;
        this.options = options;
    }
}
