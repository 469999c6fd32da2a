package com.evdarex.diy.feature.cart.presentation.checkout.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.colordetail.ScreenLambda

/**
 * The order placed, as the fragment shows it: the first commit's body of OrderConfirmationFragment,
 * case 28 of the merged app/colordetail/ScreenLambda.kt (the enrollment view model's order number
 * and paint-perks offer, the back key and Done back to the cart).
 */
@Composable
fun OrderConfirmationScreen(fragment: OrderConfirmationFragment, view: ComposeView) {
    ScreenLambda(28, fragment, view).invoke(currentComposer, 0)
}
