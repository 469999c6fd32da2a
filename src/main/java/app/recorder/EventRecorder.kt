package app.recorder

import android.content.Context

/** The analytics data module's event recorder, made afresh for each user over the app's context. */
class EventRecorder(val context: Context)
