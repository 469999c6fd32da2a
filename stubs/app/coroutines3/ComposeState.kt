package app.coroutines3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Bridge for an obfuscated name: Compose's snapshot MutableState. */
class ComposeState<T>(value: T) : MutableState<T> by mutableStateOf(value)
