/*
 * Serializable promo text and call-to-action; each field defaults to an empty string when absent.
 */
package com.evdarex.diy.feature.cart.domain.checkout

import kotlinx.serialization.Serializable

@Serializable
data class CartPromoContent(
    val title: String = "",
    val subtitle: String = "",
    val ctaLabel: String = "",
    val ctaLink: String = ""
)
