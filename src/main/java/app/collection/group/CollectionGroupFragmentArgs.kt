/*
 * Holds the navigation arguments for the collection group screen, which fromBundle rebuilds from a
 * Bundle.
 */
package app.collection.group

import android.os.Bundle
import androidx.navigation.NavArgs

data class CollectionGroupFragmentArgs(
    val groupIdentifier: String?,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionGroupFragmentArgs {
            bundle.classLoader = CollectionGroupFragmentArgs::class.java.classLoader
            return CollectionGroupFragmentArgs(
                groupIdentifier = if (bundle.containsKey("groupIdentifier")) bundle.getString("groupIdentifier") else null,
            )
        }

    }
}
