/*
 * Rebuilds the colour-family screen's two optional string arguments from a navigation Bundle,
 * giving null for any key the bundle lacks.
 */
package app.colorfamily

import android.os.Bundle
import androidx.navigation.NavArgs

data class ColorFamilyFragmentArgs(
    val groupIdentifier: String?,
    val defaultHex: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ColorFamilyFragmentArgs {
            bundle.setClassLoader(ColorFamilyFragmentArgs::class.java.getClassLoader())
            // A key that is present can still hold null, so both absent and null values arrive as
            // null.
            val groupIdentifier: String? = if (bundle.containsKey("groupIdentifier")) bundle.getString("groupIdentifier") else null
            val defaultHex: String? = if (bundle.containsKey("defaultHex")) bundle.getString("defaultHex") else null
            return ColorFamilyFragmentArgs(groupIdentifier, defaultHex)
        }
    }
}
