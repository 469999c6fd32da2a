@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.lambda

/** Bridge for a renamed library name: Material 3's bottom sheet state (SheetState). */
typealias ModalSheetState = androidx.compose.material3.SheetState

/** The sheet's anchored-draggable state (Material 3 keeps it internal), as the sheet actions settle it. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
val ModalSheetState.draggableState: androidx.compose.material3.internal.AnchoredDraggableState<SheetValue>
    get() = anchoredDraggableState

/** The velocity of the sheet's last drag, as a float state. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
val androidx.compose.material3.internal.AnchoredDraggableState<*>.velocityState: androidx.compose.runtime.FloatState
    get() = object : androidx.compose.runtime.FloatState {
        override val floatValue: Float get() = lastVelocity
    }
