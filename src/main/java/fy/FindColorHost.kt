package fy

import app.experience.AuthProvider
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen that offers the find-a-colour entry: its auth state and whether it is still loading. */
interface FindColorHost {
    val stateHolder: AuthProvider
    val loadingState: MutableStateFlow<Boolean>
}
