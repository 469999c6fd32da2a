// Bridge for a renamed library name: Koin's view model factory, which makes a view model from its
// Koin definition in a scope.
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import org.koin.viewmodel.factory.KoinViewModelFactory
import kotlin.reflect.KClass

class ViewModelKeyFactory(modelClass: KClass<out ViewModel>, scope: Scope) :
    ViewModelProvider.Factory by KoinViewModelFactory(modelClass, scope, null, null)
