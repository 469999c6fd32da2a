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

/** Compose runtime's State, under the renamed package. */
typealias State<T> = androidx.compose.runtime.State<T>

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

/** Calls a composable with the composer passed by hand, as compiled code does, and returns its value. */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: Composer, block: @androidx.compose.runtime.Composable () -> T): T =
    (block as (Composer, Int) -> T).invoke(composer, 0)

/** A composable block as its compiled form, a (composer, changed) function the hand-expanded screens pass on. */
@Suppress("UNCHECKED_CAST")
fun composableBlock(content: @androidx.compose.runtime.Composable () -> Unit): (Composer, Int) -> Unit =
    content as (Composer, Int) -> Unit
