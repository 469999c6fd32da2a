package app.findcolor

import app.experience.AuthProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen that offers the find-a-colour entry: whether the entry is enabled, and its auth state. */
interface FindColorHost {
    val enabled: MutableStateFlow<Boolean>
    val authProvider: AuthProvider
}
