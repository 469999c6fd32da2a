@file:OptIn(InternalComposeApi::class)

package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import kotlinx.coroutines.flow.StateFlow

/**
 * Bridge for a renamed name: Compose runtime's ComposerImpl, the Composer the runtime hands a
 * composable body, as the hand-expanded dispatchers (app/colordetail/ScreenLambda.kt,
 * adapters/ComposeLambdaDispatcher.kt) drive it; end(false) closes a replace group, end(true) a node,
 * shouldExecute takes the flags first, and currentCompositionLocalMap() is called as a function.
 */
typealias ComposerImpl = Composer

/** Compose runtime's State, under the renamed package (read as a state of any value). */
typealias State = androidx.compose.runtime.State<*>

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.shouldExecute(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** The slot markers of the composer's slot table: EMPTY is a slot never written (Composer.Empty). */
object SlotMarkers {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

/** Compose runtime's updateChangedFlags: the change flags a restarted composable passes on. */
fun updateChangedFlags(flags: Int): Int = ComposeCalls.updateChangedFlags(flags)

/** Updater.set: applies the value to the node being built when inserting or when it changed. */
fun <T, V> applyNodeSetter(composer: Composer, value: V, setter: (T, V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, setter)
    }
}

/** collectAsState(): the state flow's latest value as Compose state, collected while composed. */
fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): androidx.compose.runtime.State<T> =
    ComposeCalls.collectAsState(flow, composer)

/** The composition locals a new layout node receives (the composer's current local map). */
fun Composer.currentCompositionContext(): CompositionLocalMap = currentCompositionLocalMap

/** changed(Int): whether the int differs from the one remembered in this slot. */
fun Composer.changedInt(value: Int): Boolean = changed(value)

/** The composite key hash of the current group (compositeKeyHashCode). */
val Composer.compositeKeyHash: Long
    get() = compositeKeyHashCode

/** Calls a composable with the composer passed by hand, as compiled code does, and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: Composer, block: @androidx.compose.runtime.Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, 0)

/** A composable block as its compiled form, a (composer, changed) function the hand-expanded screens pass on. */
@Suppress("UNCHECKED_CAST")
fun composableBlock(content: @androidx.compose.runtime.Composable () -> Unit): (Composer, Int) -> Unit =
    content as (Composer, Int) -> Unit

/** Composes a compiled composable block (a (Composer, Int) function such as a composable lambda). */
@Suppress("UNCHECKED_CAST")
@androidx.compose.runtime.Composable
fun ComposableBlock(block: Any) {
    val compiled = if (block is app.collections.ComposableLambda) block.block else block
    (compiled as (Composer, Int) -> Any?)(androidx.compose.runtime.currentComposer, 0)
}

/**
 * rememberCoroutineScope's scope: the composition's coroutine context with its own job, cancelled
 * when the slot that holds it leaves the composition.
 */
fun rememberScope(composer: Composer): kotlinx.coroutines.CoroutineScope =
    CompositionScope(composer.applyCoroutineContext + kotlinx.coroutines.SupervisorJob())

private class CompositionScope(override val coroutineContext: kotlin.coroutines.CoroutineContext) :
    kotlinx.coroutines.CoroutineScope, androidx.compose.runtime.RememberObserver {
    override fun onRemembered() = Unit
    override fun onForgotten() { coroutineContext[kotlinx.coroutines.Job]?.cancel() }
    override fun onAbandoned() { coroutineContext[kotlinx.coroutines.Job]?.cancel() }
}
