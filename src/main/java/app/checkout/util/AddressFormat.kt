/*
 * Formats a ScreenInfo as a multi-line address: identifier, description, then one line joining
 * subtitle, the state's abbreviation and title.
 */
package app.checkout.util

import app.experience.ScreenInfo
import app.forminput.Regions

fun ScreenInfo.formatAddress(): String {
    val builder = StringBuilder()
    builder.append(subtitle.trim())
    if (subtitle.isNotEmpty()) {
        builder.append(", ")
    }
    builder.append(Regions.abbreviationFor(state.trim()))
    if (state.isNotEmpty()) {
        builder.append(" ")
    }
    builder.append(title.trim())
    // Blank parts are dropped, so an empty description leaves just two lines joined by one
    // newline.
    return listOf(
        identifier,
        description,
        builder.toString(),
    )
        .filter { part -> part.isNotBlank() }
        .joinToString(separator = "\n")
}
