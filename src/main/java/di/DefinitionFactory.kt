package di

import app.colordetail.ColorToolViewModel
import app.colorupdate.GenericErrorViewModel
import app.findcolor.FindColorViewModel
import app.palette.ColorGroupRepository
import app.palette.PaletteRepository
import app.palette.RoomPaletteRepository
import app.scene.VisualizerViewModel
import app.search.SearchViewModel
import app.session2.SuggestionLoader
import app.palette.RemoteSourceRef
import app.palette.SwatchRepository
import app.palette.ColorLookup
import colors.carousel.CarouselViewModel
import colors.carousel.HomeViewModel
import colors.carousel.ListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition bodies of the find-a-colour, home and QA dashboard modules; [index] selects which instance is built
 * (the modules register each index under the type its branch returns).
 */
class DefinitionFactory(@JvmField val index: Int) : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (index) {
        // The QA dashboard's forced-error view model.
        0 -> GenericErrorViewModel(scope.get())
        1 -> SuggestionLoader(scope.get(), scope.get())
        // The landing's sections come from the colour catalogue: families and the top colours
        // (one repository serves both), rooms and collections.
        2 -> PaletteRepository(scope.get()).let { palette ->
            FindColorViewModel(
                scope.get(), palette, palette, RoomPaletteRepository(scope.get()), ColorGroupRepository(scope.get()),
                scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
                scope.get(),
            )
        }
        3 -> SearchViewModel(scope.get(), scope.get(), scope.get(), scope.get())
        4 -> VisualizerViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(),
        )
        5 -> ColorToolViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        // The home view model looks colours up by name through the colour catalogue.
        23 -> HomeViewModel(
            ColorLookup(scope.get()), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
        24 -> ListViewModel(scope.get(), scope.get())
        // The collections' swatch repository is bound as its RemoteSourceRef.
        25 -> CarouselViewModel(
            scope.get(), scope.get<RemoteSourceRef>() as SwatchRepository, scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(),
        )
        else -> throw IllegalArgumentException("No definition $index")
    }
}
