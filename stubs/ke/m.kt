package ke

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/** Bridge for an obfuscated name: Koin's resolveViewModel (t), the view model of the class in the store. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
object m {
    @JvmStatic
    fun t(
        viewModelClass: KClass<out ViewModel>,
        store: ViewModelStore,
        qualifier: Qualifier?,
        extras: CreationExtras,
        scope: Scope,
    ): ViewModel {
        @Suppress("UNCHECKED_CAST")
        return resolveViewModel(viewModelClass as KClass<ViewModel>, store, null, extras, qualifier, scope, null)
    }
}
