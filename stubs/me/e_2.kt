package me

import android.net.Uri

/** Bridge for an obfuscated name: h(s) turns a string into a Uri (core-ktx's String.toUri()). */
object e_2 {
    @JvmStatic
    fun h(uriString: String): Uri = Uri.parse(uriString)
}
