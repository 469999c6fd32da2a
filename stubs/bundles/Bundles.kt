// Bridge for a renamed library name: androidx.core's bundleOf.
package bundles

import android.os.Bundle

object Bundles {
    @JvmStatic
    fun bundleOf(): Bundle = androidx.core.os.bundleOf()
}
