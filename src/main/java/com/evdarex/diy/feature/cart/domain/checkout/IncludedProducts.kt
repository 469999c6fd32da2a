/*
 * Two serializable product flags for each target color, both false unless set.
 */
package com.evdarex.diy.feature.cart.domain.checkout

import kotlinx.serialization.Serializable

@Serializable
data class IncludedProducts(
    val peelAndStick: Boolean = false,
    val colorChip: Boolean = false
)
