@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.colordetail

import androidx.compose.runtime.Composer

/**
 * Bridges for renamed names (app/colordetail/ScreenLambda2.kt calls them without an import):
 * Composer's shouldExecute with the flags first, end(true) a node and end(false) a replace group,
 * and the composition locals read as a function.
 */
fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun Composer.currentCompositionLocalMap() = currentCompositionLocalMap
