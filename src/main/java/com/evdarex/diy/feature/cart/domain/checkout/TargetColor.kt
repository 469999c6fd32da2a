/*
 * Serializable color that a promo targets; absent fields decode as blank text and all-false
 * product flags.
 */
package com.evdarex.diy.feature.cart.domain.checkout

import kotlinx.serialization.Serializable

@Serializable
data class TargetColor(
    val number: String = "",
    val name: String = "",
    val includedProducts: IncludedProducts = IncludedProducts()
)
