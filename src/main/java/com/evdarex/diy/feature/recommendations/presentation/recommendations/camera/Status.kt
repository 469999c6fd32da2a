package com.evdarex.diy.feature.recommendations.presentation.recommendations.camera

import java.io.File

/** Where taking a photo has got to. */
sealed interface Status {
    /** The shutter was pressed; the photo is being saved. */
    data object Capturing : Status

    /** The photo is saved in [file]. */
    data class Captured(val file: File) : Status
}
