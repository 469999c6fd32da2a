package app.value

import app.feature.tiles.AemImage

/** The image's address and the text, joined by a dash. */
fun AemImage.joinWithDash(text: String): String = "$url-$text"
