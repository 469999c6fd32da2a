/*
 * Shows a checkout sheet for the selected basic color, which is held in the state from
 * getColorState; setBasicColor fills that state and ComposeLambda kind 0 clears it on dismiss.
 */
package adapters

import androidx.compose.runtime.Composable
import app.checkout.CheckoutSheet
import app.colors.NamedItem
import graphics.ColorPalette

interface BasicColorSheet {
    fun getColorState(): c2.j1_2<NamedItem?>

    @Composable
    fun showSheet(
        unselectedColor: ColorPalette,
        onDismiss: () -> Unit
    ) {
        val selectedBasicColor = getColorState().value

        // A null state means nothing is selected, so no sheet is composed.
        if (selectedBasicColor != null) {
            CheckoutSheet(
                basicColors = null,
                content = { restoreBottomNav: () -> Unit ->
                    ComposeLambda(unselectedColor, selectedBasicColor, onDismiss, this@BasicColorSheet)(restoreBottomNav)
                }
            )
        }}

    fun setBasicColor(basicColor: NamedItem) {
        getColorState().value = basicColor
    }
}
