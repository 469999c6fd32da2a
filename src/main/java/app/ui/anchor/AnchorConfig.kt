package app.ui.anchor

import android.content.Context

/** Registered in the app-level module (CoreDefinitions 11) with the application context. */
class AnchorConfig(val context: Context)
