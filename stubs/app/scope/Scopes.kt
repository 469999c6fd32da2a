@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.scope

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Bridge for a renamed name: Koin's Android scope helpers as app/colordetail/ScreenLambda.kt calls
 * them: a component's Koin scope, and a view model resolved in a store with that scope (no
 * qualifier, no parameters).
 */
object Scopes {
    @JvmStatic
    fun koinScope(component: ComponentCallbacks): Scope = component.getKoinScope()

    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        modelClass: KClass<T>, viewModelStore: ViewModelStore, key: String?, extras: CreationExtras, scope: Scope,
    ): T = org.koin.viewmodel.resolveViewModel(modelClass, viewModelStore, key, extras, null, scope, null)
}
