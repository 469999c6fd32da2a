@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.material3.internal

/** Bridge for a renamed library name: Material 3's anchored-draggable animateTo (b), to a value at a velocity. */
object a_2 {
    suspend fun <T> b(state: AnchoredDraggableState<T>, targetValue: T, velocity: Float) =
        state.animateTo(targetValue, velocity)
}
