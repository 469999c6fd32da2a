package com.soltefen.mobile

/**
 * Stand-in for the Glassbox session-recording SDK (not served here): a screen that names itself
 * to the recorder.
 */
interface GlassboxDisplayable {
    fun displayName(): String
}
