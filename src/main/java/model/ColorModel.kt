package model

import app.colors.BasicColorDetails
import defaults.ColorIds

/** The colour the detail page shows, with its properties and the colours around it. */
data class ColorModel(
    val id: Long = ColorIds.NONE,
    val code: String = "",
    val name: String = "",
    val hex: String = "#FFFFFF",
    val isDark: Boolean = false,
    val lrv: String = "",
    val locationNumber: String = "",
    val description: String = "",
    val families: List<String> = emptyList(),
    val collections: List<String> = emptyList(),
    val red: String = "",
    val green: String = "",
    val blue: String = "",
    val isInterior: Boolean = false,
    val isExterior: Boolean = false,
    val palettes: List<BasicColorDetails> = emptyList(),
    val coordinatingColors: List<BasicColorDetails> = emptyList(),
    val similarColors: List<BasicColorDetails> = emptyList()
)
