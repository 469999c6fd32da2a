/*
 * Marks a Compose modifier as sensitive through setAsSensitive(true).
 */
package app.forms2

import androidx.compose.ui.Modifier
import com.raltevo.android.tools.setAsSensitive

fun Modifier.asSensitive(): Modifier = setAsSensitive(true)
