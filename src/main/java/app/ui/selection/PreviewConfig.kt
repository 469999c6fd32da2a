package app.ui.selection

import android.content.Context
import app.ui.anchor.AnchorConfig

/** Registered in the app-level module (CoreDefinitions 12) with the application context and its AnchorConfig. */
class PreviewConfig(val context: Context, val anchorConfig: AnchorConfig)
