package app.scene

/** A colour number as analytics ids carry it: without its spaces ("SW 6204" is "SW6204"). */
internal fun String.sanitize(): String = filterNot { it.isWhitespace() }
