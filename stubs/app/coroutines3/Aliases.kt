@file:OptIn(InternalComposeApi::class)

package app.coroutines3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State

/**
 * Bridges for obfuscated names (com/bumptech/glide/f_2.kt): Compose runtime's Composer (q_2, driven
 * with c2's short member names), MutableState (b1_2), State (u2_2), CompositionLocalMap (p1_2), the
 * scope a restarted composable updates (u1_2), the type of Composer.Empty (w0_2), and T, the
 * composer's composite key hash as a long.
 */
typealias q_2 = Composer
typealias b1_2 = MutableState<Any?>
typealias u2_2 = State<*>
typealias p1_2 = CompositionLocalMap
typealias u1_2 = ScopeUpdateScope
typealias w0_2 = Any

val Composer.T: Long get() = compositeKeyHashCode

// Composer members as the hand-expanded cart rows (CartItemLambda, MaxAllowableWarning) call them: f/h = changed/changedInstance,
// d = changed(Int), N = shouldExecute, W = startReplaceGroup, p = end of a group (true: a node), K/h0 = the remembered
// value read and written, Q = skipToGroupEnd.
fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.W(key: Int) = startReplaceGroup(key)

fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.K(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

fun Composer.Q() = skipToGroupEnd()

/** State.value, as f_2.kt reads it (getValue()). */
fun <T> State<T>.getValue(): T = value
