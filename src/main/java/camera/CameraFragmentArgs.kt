/*
 * Builds the navigation arguments for the camera screen from a Bundle, holding one optional
 * flow-origination string.
 */
package camera

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraFragmentArgs(
    val flowOrigination: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            val __flowOrigination : String?
            if (bundle.containsKey("flowOrigination")) {
                __flowOrigination = bundle.getString("flowOrigination")
            }else {
                __flowOrigination = null
            }
            return CameraFragmentArgs(__flowOrigination)
        }
    }
}
