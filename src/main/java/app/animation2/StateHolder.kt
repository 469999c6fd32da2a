/*
 * Holds the state of one animation: its value and running flag as observable states, a copied
 * spec, a start time and a last-frame time. finish clears the running flag and then runs the
 * dispose callback.
 */
package app.animation2

import app.coroutines3.ComposeState
import app.coroutines3.ComposerKt

class StateHolder<T>(
    value: T,
    val parent: FlowOrigin,
    animationSpec: LoginSnackbarContinuation<T>,
    startTime: Long,
    val key: Any?,
    val timeoutMillis: Long,
    val onDispose: () -> Unit,
) {
    val valueState: ComposeState<T> = ComposerKt.stateOf<T>(value)

    var targetState: LoginSnackbarContinuation<T> = SampleType.copy<T>(animationSpec)

    var startTime: Long = startTime

    var lastFrameTime: Long = Long.MIN_VALUE

    val isRunning: ComposeState<Boolean> = ComposerKt.stateOf<Boolean>(true)

    fun finish() {
        // The flag is cleared before onDispose runs, so the callback already sees isRunning as
        // false.
        isRunning.value = false
        onDispose()
    }
}
