package app.collection.group

import android.os.Bundle
import app.actions.NavigationArgs

data class CollectionGroupFragmentArgs(
    val groupIdentifier: String?,
) : NavigationArgs {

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
