@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.coroutines3

import androidx.compose.runtime.Composer

/**
 * Bridge for an obfuscated name: Compose's Composer as the hand-expanded cart rows drive it
 * (CartItemLambda, MaxAllowableWarning): f/h = changed/changedInstance, d = changed(Int),
 * N = shouldExecute, W = startReplaceGroup, p = end of a group (true: a node), K/h0 = the
 * remembered value read and written, Q = skipToGroupEnd.
 */
typealias q_2 = Composer

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.W(key: Int) = startReplaceGroup(key)

fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.K(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

fun Composer.Q() = skipToGroupEnd()
