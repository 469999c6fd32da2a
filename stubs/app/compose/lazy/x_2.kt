// Bridge for app.compose.lazy.x_2 and z_2, names in no artifact: Compose's LazyGridState, and
// remembering one (rememberLazyGridState).
package app.compose.lazy

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable

typealias x_2 = LazyGridState

object z_2 {
    @Composable
    fun a(): LazyGridState = rememberLazyGridState()
}
