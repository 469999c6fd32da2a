// Bridge for Material's ExtendedFloatingActionButton (app/adapters/MultiTypeAdapter.kt reads the
// paddings the button has when extended, which the library keeps in private fields).
package com.google.android.material.floatingactionbutton

private fun ExtendedFloatingActionButton.paddingField(name: String): Int =
    ExtendedFloatingActionButton::class.java.getDeclaredField(name).apply { isAccessible = true }.getInt(this)

val ExtendedFloatingActionButton.extendedPaddingStart: Int
    get() = paddingField("extendedPaddingStart")

val ExtendedFloatingActionButton.extendedPaddingEnd: Int
    get() = paddingField("extendedPaddingEnd")
