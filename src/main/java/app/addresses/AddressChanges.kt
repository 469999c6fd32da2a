package app.addresses

import app.forminput.Regions
import app.experience.ScreenInfo

/**
 * Whether [other] names another place than this address: line 1 and 2, city, postal code and
 * country as written, states by abbreviation (so "Ohio" and "OH" are the same).
 */
fun ScreenInfo.isAddressChanged(other: ScreenInfo): Boolean =
    identifier.trim() != other.identifier.trim() ||
        description.trim() != other.description.trim() ||
        subtitle.trim() != other.subtitle.trim() ||
        Regions.abbreviationFor(state) != Regions.abbreviationFor(other.state) ||
        title.trim() != other.title.trim() ||
        url.trim() != other.url.trim()
