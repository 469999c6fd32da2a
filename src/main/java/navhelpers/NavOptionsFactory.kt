package navhelpers

import androidx.navigation.NavOptions

object NavOptionsFactory {
    /** Options that pop the back stack up to and including [destinationId] before navigating. */
    fun popUpTo(destinationId: Int): NavOptions =
        NavOptions.Builder().setPopUpTo(destinationId, inclusive = true).build()

    /** Options that pop the back stack up to [graphId], keeping the graph itself. */
    @JvmStatic
    fun popUpToGraph(graphId: Int): NavOptions =
        NavOptions.Builder().setPopUpTo(graphId, inclusive = false).build()
}
