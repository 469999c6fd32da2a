package geometry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Bridges for renamed Compose geometry names (adapters/ComposeLambdaDispatcher.kt case 21): a test
 * on two rectangles chosen by kind (12: they overlap; else: the first one's centre lies in the
 * second), and Rect's contains (a) and center (b).
 */
class RectPredicate(@JvmField val kind: Int)


fun Rect.a(offset: Offset): Boolean = contains(offset)

fun Rect.b(): Offset = center
