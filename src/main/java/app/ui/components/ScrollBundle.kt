/*
 * Pairs an overscroll state with an integer reveal threshold.
 */
package app.ui.components

import overscroll.m1_2

data class ScrollBundle(
    val scrollState: m1_2,
    val revealThreshold: Int
)
