/*
 * Turns a tapped item into navigation to a color detail screen, with the kind fixed at
 * construction choosing which directions object is built. Each branch casts the incoming item,
 * finds the nav controller from the hosting ComposeView and hands navController.f a directions
 * object. That object carries the item's identifier and its color serialized by
 * ValueUtils.toJsonString. Only kind 1 expects a ColorActionEvent; every other kind expects a
 * NamedItem.
 */
package app.cart.ui

import androidx.compose.ui.platform.ComposeView
import app.colors.ColorActionEvent
import app.ui.util2.ComposeUtils
import app.colors.NamedItem
import app.collection.group.ToColorDetailAction
import app.colordetail4.ToColorDetail
import app.colors.navigation.ToColorDetailDirections
import app.colors.navigation.ToColorDetailNavDirections
import app.imaging.ImageUtils
import app.value.ValueUtils

/**
     * Navigates to the destination selected by [kind] for the chosen color.
     */
    class ItemSelectedHandler(
        private val view: ComposeView,
        private val kind: Int,
    ) : (Any?) -> Unit {
        /**
         * Each branch casts item without checking, so a null or a value of the other type throws
         * ClassCastException; callers must pass the type that matches kind.
         */
        override fun invoke(item: Any?) {
            when (kind) {
        0 -> {
                    val selected = item as NamedItem
                    // The nav controller is looked up from the view on each call rather than held
                    // in a field.
                    val navController = ImageUtils.findNavController(view)
                    navController.f(
                        ToColorDetail(
                            selected.identifier,
                            ValueUtils.toJsonString(selected.colorValue)
                        )
                    )
                }
        1 -> {
                    // This is the only branch taking a ColorActionEvent; both the identifier and
                    // the color come from the model that ComposeUtils.toColorModelFromColor builds
                    // from the event.
                    val event = item as ColorActionEvent
                    val navController = ImageUtils.findNavController(view)
                    navController.f(
                        ToColorDetailDirections(
                            ComposeUtils.toColorModelFromColor(event).identifier,
                            ValueUtils.toJsonString(ComposeUtils.toColorModelFromColor(event).color)
                        )
                    )
                }
        2 -> {
                    val selected = item as NamedItem
                    val navController = ImageUtils.findNavController(view)
                    navController.f(
                        ToColorDetailNavDirections(
                            selected.identifier,
                            ValueUtils.toJsonString(selected.colorValue)
                        )
                    )
                }
                else -> {
                    // Any kind other than 0, 1 or 2, negatives included, lands here and builds
                    // ToColorDetailAction.
                    val selected = item as NamedItem
                    val navController = ImageUtils.findNavController(view)
                    navController.f(
                        ToColorDetailAction(
                            selected.identifier,
                            ValueUtils.toJsonString(selected.colorValue)
                        )
                    )
                }
            }
        }
    }
