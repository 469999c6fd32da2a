package app.compose

import android.view.InputDevice
import android.view.MotionEvent

/** Whether the event comes from a pointing device (touch screen, mouse, stylus). */
fun MotionEvent.isPointerEvent(): Boolean = isFromSource(InputDevice.SOURCE_CLASS_POINTER)
