/*
 * Bundles several composable bodies into one class that stores four untyped captured values and a
 * kind, and invoke casts those values back to the types the chosen kind expects. Kind 0 renders
 * the selected basic color with status-bar handling, and kind 1 renders an add-to-cart button that
 * hides the sheet first. Kind 2 renders a selectable summary row, kind 3 returns a focus-tracking
 * modifier, and every other kind renders a filter row. Callers must pass p0..p3 in the order each
 * branch casts them.
 */
package adapters

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.TextStyle as OptionStyle
import app.cart.AddToCartButton
import app.colors.NamedItem
import app.color.option.LocationOption as FilterUiState
import app.color.option.filterRow
import graphics.ColorPalette
import app.state.BaseFragment
import app.summary.SummaryRow
import app.theme.ColorDefaults
import app.theme.SelectorBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Composable content bodies; [kind] selects which one runs with the captured values. */
@OptIn(ExperimentalMaterial3Api::class)
class ComposeLambda(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val kind: Int,
) {
    /**
     * Reorders the arguments to scope, sheetState, onAddToCartClick and onCartClick so they match
     * the casts in kind 1.
     */
    constructor(
        scope: CoroutineScope,
        onAddToCartClick: () -> Unit,
        sheetState: SheetState,
        onCartClick: () -> Unit,
    ) : this(scope, sheetState, onAddToCartClick, onCartClick, 1)

    /**
     * Stores the sheet as BaseFragment for kind 0, so the implementing object must also be a
     * BaseFragment or the cast fails at construction.
     */
    constructor(
        unselectedColor: ColorPalette,
        selectedBasicColor: NamedItem,
        onDismiss: () -> Unit,
        sheet: BasicColorSheet,
    ) : this(unselectedColor, selectedBasicColor, onDismiss, sheet as BaseFragment, 0)

    @Composable
    operator fun invoke(arg: Any?): Any? {
        // Any kind other than 0 to 3 falls through to the filter row.
        return when (kind) {
            0 -> {
                // For this kind, arg is the restoreBottomNav callback that BasicColorSheet passes
                // in from its CheckoutSheet content.
                val restoreBottomNav = arg as (() -> Unit)
                val f_unselectedColor = p0 as ColorPalette
                val f_selectedBasicColor = p1 as NamedItem
                val onDismiss = p2 as (() -> Unit)
                val f_state = p3 as BaseFragment
                val window = com.bumptech.glide.e_2.A()
                val controller = window?.let { WindowInsetsControllerCompat(it, LocalView.current) }
                // Counts as false when there is no controller, so the remembered value then
                // records dark status bars.
                val lightStatusBars = controller != null && controller.isAppearanceLightStatusBars
                if (!lightStatusBars) {
                    controller?.isAppearanceLightStatusBars = true
                }
                // Remembers the appearance found on first composition so it can be restored on dismiss
                val wasLightStatusBars = remember { mutableStateOf(lightStatusBars) }
                com.bumptech.glide.e_2.b(ColorDefaults.statusBar)

                // On click, the status-bar appearance is reverted only if it was dark at first
                // composition. The selection is then cleared, which removes the sheet, before the
                // bottom-navigation and dismiss callbacks run.
                ColorSwatchItem(
                    item = f_selectedBasicColor,
                    selected = true,
                    onClick = {
                        if (!wasLightStatusBars.value) controller?.isAppearanceLightStatusBars = false
                        (f_state as BasicColorSheet).getColorState().value = null
                        restoreBottomNav()
                        onDismiss.invoke()
                    }
                )
            }
            1 -> {
                val scope = p0 as CoroutineScope
                val sheetState = p1 as SheetState
                val onAddToCartClick = p2 as (() -> Unit)
                val onCartClick = p3 as (() -> Unit)
                // Both actions hide the sheet before running their callback; see hideSheet.
                AddToCartButton(
                    { hideSheet(scope, sheetState, onAddToCartClick) },
                    { hideSheet(scope, sheetState, onCartClick) },
                )
            }
            2 -> {
                val current = arg as String
                val isSelected = p0 as ((String) -> Boolean)
                val style = p1 as OptionStyle
                val expanded = p2 as MutableState<Boolean>
                val onOptionSelected = p3 as ((String) -> Unit)
                // The background shows whether this option is the currently selected one.
                val bgColor = if (isSelected(current)) {
                    SelectorBackground
                } else {
                    ColorDefaults.surface
                }
                SummaryRow(current, style, bgColor) {
                    // Collapses the dropdown before reporting the choice.
                    expanded.value = false
                    onOptionSelected(current)
                }
            }
            3 -> {
                // Here arg is the modifier to extend, and focusModifier reads p0..p3 itself.
                focusModifier(arg as Modifier)
            }
            else -> {
                val filterState = p0 as FilterUiState
                val onFilterChange = p1 as ((FilterUiState) -> Unit)
                val scope = p2 as CoroutineScope
                val sheetState = p3 as SheetState
                val contentPadding = PaddingValues(
                    start = 16.dp, top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                // The close action only hides the sheet and runs no follow-up callback.
                filterRow(
                    contentPadding,
                    filterState,
                    onFilterChange,
                    { scope.launch { sheetState.hide() } },
                )
            }
        }
    }

    // Hides the sheet, then runs the action once it is no longer visible
    private fun hideSheet(scope: CoroutineScope, sheetState: SheetState, action: () -> Unit) {
        // invokeOnCompletion also fires when the hide is cancelled, and the visibility check keeps
        // the action from running while the sheet is still shown.
        scope.launch { sheetState.hide() }.invokeOnCompletion {
            if (!sheetState.isVisible) action()
        }
    }

    @Composable
    private fun focusModifier(m: Modifier): Modifier {
        val isFocused = p0 as MutableState<Boolean>
        val bringIntoViewRequester = p1 as BringIntoViewRequester
        val onFocused = p2 as (() -> Unit)
        val onUnfocused = p3 as (() -> Unit)
        val scope = rememberCoroutineScope()
        // Holds the last seen focus value, so callbacks with unchanged focus are ignored and
        // onFocused or onUnfocused fires once per transition.
        val hasFocus = remember { mutableStateOf(false) }
        return m.onFocusChanged { focusState: FocusState ->
            if (focusState.isFocused != hasFocus.value) {
                hasFocus.value = focusState.isFocused
                isFocused.value = focusState.isFocused
                if (focusState.isFocused) {
                    // bringIntoView suspends, so it runs in the composition's coroutine scope.
                    scope.launch { bringIntoViewRequester.bringIntoView() }
                    onFocused()
                } else {
                    onUnfocused()
                }
            }
        }
    }
}
