package lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import injection.resolveScope
import landing.HomeLandingViewModel
import landing.HomeSheetViewModel
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * Resolves one of a screen's view models from the app's object graph, kept in the store of the
 * owner that ownerProducer gives; kind picks the model (3: the home screen, 4: its sheet).
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelInitializer(
    private val kind: Int,
    private val fragment: Fragment,
    private val ownerProducer: () -> Any,
) : () -> Any {
    override fun invoke(): Any {
        val type: KClass<out ViewModel> = when (kind) {
            3 -> HomeLandingViewModel::class
            4 -> HomeSheetViewModel::class
            else -> throw IllegalArgumentException("no view model of kind $kind")
        }
        val owner = ownerProducer() as ViewModelStoreOwner
        return resolveViewModel(
            type,
            owner.viewModelStore,
            extras = fragment.defaultViewModelCreationExtras,
            scope = fragment.resolveScope(),
        )
    }
}
