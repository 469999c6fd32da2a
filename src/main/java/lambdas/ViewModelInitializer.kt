package lambdas

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import colors.carousel.CarouselViewModel
import colors.carousel.ListViewModel
import injection.resolveScope
import landing.HomeLandingViewModel
import org.koin.viewmodel.resolveViewModel
import kotlin.reflect.KClass

/**
 * Resolves one of a screen's view models from the app's object graph, kept in the store of the
 * owner that ownerProducer gives; kind picks the model (3: the home screen's colours, 4: its
 * carousel, 5: its list, registered by the home module as the carousel's siblings).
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
            4 -> CarouselViewModel::class
            5 -> ListViewModel::class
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
