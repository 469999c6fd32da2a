package vectors

import androidx.compose.ui.graphics.vector.ImageVector

/** An icon drawn from a vector, with what it says to a screen reader. */
data class VectorSource(val image: ImageVector, val contentDescription: String?)
