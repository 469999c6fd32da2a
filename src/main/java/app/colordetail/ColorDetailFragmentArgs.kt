/*
 * Rebuilds navigation arguments from a Bundle, reading two string values that must be non-null
 * whenever their key is present.
 */
package app.colordetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ColorDetailFragmentArgs(
    val identifier: String,
    val color: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColorDetailFragmentArgs {
            bundle.setClassLoader(ColorDetailFragmentArgs::class.java.classLoader)
            // A missing key falls back to an empty string. A key that is present but holds null
            // fails requireNotNull with an IllegalArgumentException carrying the message below.
            val __identifier = if (bundle.containsKey("identifier")) {
                val r = bundle.getString("identifier")
                requireNotNull(r) { "Argument \"identifier\" is marked as non-null but was passed a null value." }
                r
            } else {
                ""
            }
            val __color = if (bundle.containsKey("color")) {
                val r = bundle.getString("color")
                requireNotNull(r) { "Argument \"color\" is marked as non-null but was passed a null value." }
                r
            } else {
                ""
            }
            return ColorDetailFragmentArgs(
                __identifier, __color
            )
        }
    }
}
