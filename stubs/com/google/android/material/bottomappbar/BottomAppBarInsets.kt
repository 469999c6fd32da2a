// Bridge for Material's BottomAppBar (app/holder/TaggedHolder.kt applies the window insets to it, as
// the bar's own listener does, through fields and methods the library keeps private): whether each
// edge takes the system inset, the insets it took, its running animations, and the two layout steps.
package com.google.android.material.bottomappbar

import android.animation.Animator

private fun field(name: String) = BottomAppBar::class.java.getDeclaredField(name).apply { isAccessible = true }

private fun BottomAppBar.call(name: String) {
    BottomAppBar::class.java.getDeclaredMethod(name).apply { isAccessible = true }.invoke(this)
}

val BottomAppBar.A1: Boolean get() = field("paddingBottomSystemWindowInsets").getBoolean(this)
val BottomAppBar.B1: Boolean get() = field("paddingLeftSystemWindowInsets").getBoolean(this)
val BottomAppBar.C1: Boolean get() = field("paddingRightSystemWindowInsets").getBoolean(this)

var BottomAppBar.H1: Int
    get() = field("bottomInset").getInt(this)
    set(value) = field("bottomInset").setInt(this, value)
var BottomAppBar.J1: Int
    get() = field("leftInset").getInt(this)
    set(value) = field("leftInset").setInt(this, value)
var BottomAppBar.I1: Int
    get() = field("rightInset").getInt(this)
    set(value) = field("rightInset").setInt(this, value)

val BottomAppBar.r1: Animator? get() = field("menuAnimator").get(this) as Animator?
val BottomAppBar.q1: Animator? get() = field("modeAnimator").get(this) as Animator?

/** Cuts the bar out around the button and moves the button to match. */
fun BottomAppBar.I() = call("setCutoutStateAndTranslateFab")

/** Puts the action menu where the button's alignment leaves room for it. */
fun BottomAppBar.H() = call("setActionMenuViewPosition")
