package app.coroutines3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Bridge for an obfuscated name: Compose's snapshot MutableState (as c2.x_2.w makes it). */
class j1_2<T>(value: T) : MutableState<T> by mutableStateOf(value)
