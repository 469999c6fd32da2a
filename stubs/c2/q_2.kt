@file:OptIn(InternalComposeApi::class)

package c2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

/**
 * Bridge for an obfuscated name: Compose runtime's Composer, as the decompiled screens drive it by
 * hand (a file that uses the short member names imports c2.*): N is shouldExecute, K/h0 read and
 * write the remembered slot, h/f are changedInstance/changed, W/p(false) open and close a replace
 * group, a0/k/k0/p(true) emit a layout node, Q skips the group, S is inserting, T the compound key
 * hash, l the composition locals, j reads one of them.
 */
typealias q_2 = Composer

fun Composer.N(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)
fun Composer.K(): Any? = rememberedValue()
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.W(key: Int) = startReplaceGroup(key)
fun Composer.p(node: Boolean) = if (node) endNode() else endReplaceGroup()
fun Composer.Q() = skipToGroupEnd()
fun Composer.a0() = startReusableNode()
val Composer.S: Boolean get() = inserting
fun <T> Composer.k(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()
val Composer.T: Int get() = compoundKeyHash
fun Composer.l() = currentCompositionLocalMap
fun <T> Composer.j(key: CompositionLocal<T>): T = consume(key)

/** Bridge for an obfuscated name: Composer.Empty, the value of a slot not yet remembered. */
object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** startRestartGroup(key) and endRestartGroup(), as com/bumptech/glide/f_2.kt names them (Y and r). */
fun Composer.Y(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): androidx.compose.runtime.ScopeUpdateScope? = endRestartGroup()

/** The block a restart scope runs to recompose (f_2.kt sets it as d): updateScope; nothing reads it back. */
@Suppress("UNCHECKED_CAST")
var androidx.compose.runtime.ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("a restart scope's block is only set")
    set(value) = updateScope(value as (Composer, Int) -> Unit)
