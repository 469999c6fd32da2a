package com.seltatra.appletsnative

import timber.log.Timber

/** A flag the app passes to the applets, by the name JavaScript reads it under. */
data class AppletsFlags(val rawValue: String) {
    companion object {
        /** The applets' log. */
        val tag = Tag()

        /** Whether the exterior scenes are on (the "new-exterior-visualizer-ui" flag, FlagUpdateAction). */
        val ExteriorScenesEnabled = AppletsFlags("ExteriorScenesEnabled")
    }

    class Tag {
        fun error(message: String) = Timber.tag("Applets").e(message)
    }
}
