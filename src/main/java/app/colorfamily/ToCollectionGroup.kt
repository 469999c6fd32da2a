/*
 * Navigation action to the collection-group destination; groupIdentifier is put in the bundle, and
 * a null value is still stored under its key.
 */
package app.colorfamily

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evdarex.diy.R

data class ToCollectionGroup(
    val groupIdentifier: String?
) : NavDirections {

    override val arguments: Bundle
        get() = Bundle().apply { putString("groupIdentifier", groupIdentifier) }

    override val actionId: Int
        get() = R.id.toCollectionGroup
}
