package c2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Bridge for an obfuscated name: Compose's snapshot MutableState. */
open class j1_2<T>(value: T) : MutableState<T> by mutableStateOf(value)
