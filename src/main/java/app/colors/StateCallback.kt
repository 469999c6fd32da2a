/*
 * Handles one value per call according to kind. The permission-status and capture-failure cases
 * only write to state or run callback. The two focus cases compare the stored Boolean with the new
 * b() value, run callback on a true-to-false change, then store the new value, so state must start
 * as a Boolean.
 */
package app.colors

import androidx.camera.core.ImageCaptureException
import app.color2.DialogModel
import app.color2.PermissionStatus
import state.DialogPresets

/**
 * Single-argument callback whose behaviour depends on [kind]: 0 handles a permission status,
 * 1 a failed image capture, 2 and 3 a focus change.
 */
class StateCallback(
    @JvmField val state: c2.b1_2<Any?>,
    @JvmField val callback: y40.a_2<*>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds kind 0 with the two arguments in swapped order.
     */
    constructor(callback: y40.a_2<*>, state: c2.b1_2<Any?>) : this(state, callback, 0)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val status = o as PermissionStatus
                // Ordinal 1 runs callback, ordinals 2 and 3 set state to true, and any other
                // ordinal does nothing.
                when (status.ordinal) {
                    1 -> callback.invoke()
                    2 -> state.value = true
                    3 -> state.value = true
                }
                return Unit
            }

            1 -> {
                o as ImageCaptureException
                // The exception is only type-checked. state receives the photoCaptureFailed preset
                // with callback passed in as an action.
                val dialog = DialogModel.copyWith(DialogPresets.photoCaptureFailed, null, callback, null, 111)
                state.value = dialog
            }

            2 -> {
                val focusState = o as t2.t_2
                // Fire the callback when focus is lost
                if (state.value as Boolean && !(focusState as t2.v_2).b()) {
                    callback.invoke()
                }
                // The new value is stored after the check, so the next call compares against it.
                // For example, b() returning true, true, false runs callback once, on the third
                // call.
                state.value = (focusState as t2.v_2).b()
            }

            else -> {
                val focusState = o as t2.t_2
                val focusImpl = focusState as t2.v_2
                val focused = focusImpl.b()
                // Follows the same rule as kind 2, but b() is tested first, so state is read only
                // when b() is false.
                if (!focused && state.value as Boolean) {
                    callback.invoke()
                }
                state.value = focusImpl.b()
            }
        }
        return Unit
    }
}
