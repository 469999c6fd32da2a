/*
 * Serializable cart promo; missing fields decode as disabled, with no target colors and blank
 * content.
 */
package com.evdarex.diy.feature.cart.domain.checkout

import kotlinx.serialization.Serializable

@Serializable
data class CartPromo(
    val isEnabled: Boolean = false,
    val targetColors: List<TargetColor> = emptyList(),
    val content: CartPromoContent = CartPromoContent()
)
