/*
 * Maps an integer kind to one action, run each time invoke is called. Most kinds cast owner to a
 * specific fragment and call storeProvider to obtain a ViewModelStoreOwner. They pass that owner's
 * viewModelStore, the fragment's default creation extras and a scope derived from the fragment to
 * AppHelpers2.resolveViewModel. Kind 3 converts a colour event and feeds it to a callback, and
 * kind 5 navigates. Because owner and storeProvider are typed Any, a kind paired with the wrong
 * objects fails with a ClassCastException only when invoke runs.
 */
package app.navigation

import app.actions.NavArgs
import app.account3.AccountViewModel
import app.collection.group.SearchViewModel
import app.colorfamily.ColorFamilyViewModel
import app.collection.navigation.CollectionDestination
import app.colors.ColorActionEvent
import app.colors.ColorComposables
import collection.CollectionSectionDetails
import app.coroutines3.StoreOwnerProducer
import app.favorites.ui.FavoritesViewModel
import app.functions.Function0
import app.parcel.util.ModifierCompat
import camera.CarouselViewModel
import photo.navigation.CameraScreenViewModel
import app.settings2.SettingsStoreOwnerProducer
import app.support.util.AppHelpers2
import androidx.lifecycle.ViewModelStoreOwner
import com.evdarex.diy.app.presentation.OnboardingViewFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.colorfamily.ColorFamilyFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.camera.CameraFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.photo.PhotoConfirmFragment
import com.evdarex.diy.feature.savedColors.presentation.favorites.SavedColorsFragment
import com.evdarex.diy.feature.settings.presentation.screen.landing.SettingsLandingViewFragment

/**
 * kind picks the branch, and owner and storeProvider change meaning per branch, so all three must
 * be supplied together as one of the pairings used in invoke.
 */
class FragmentViewModelProvider(
    val kind: Int,
    val owner: Any,
    val storeProvider: Any
) : Function0<Any?> {
    /**
     * Returns the resolved view model for the resolving kinds and Unit for kinds 3 and 5;
     * storeProvider is invoked afresh on every call and nothing is cached here.
     */
    override fun invoke(): Any? {
        // Holds the branch result; kind 3 briefly uses it for the converted colour before
        // overwriting it.
        var ADDRESS: Any? = null
        when (kind) {
            0 -> {
                // Kind 0: the store comes from a StoreOwnerProducer and the extras and scope from
                // the OnboardingViewFragment passed as owner; key is null here and in every other
                // resolving branch.
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = OnboardingViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as OnboardingViewFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            1 -> {
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = CarouselViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as CameraFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            2 -> {
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = CameraScreenViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as PhotoConfirmFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            3 -> {
                // Kind 3: storeProvider is a ColorActionEvent and owner is a one-argument callback
                // that receives the converted colour model.
                ADDRESS = ColorComposables.toColorModelFromColor(storeProvider as ColorActionEvent)
                (owner as Function1<Any?, Unit>).invoke(ADDRESS)
                // Reset so callers get Unit rather than the model, matching kind 5.
                ADDRESS = Unit
            }

            4 -> {
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = FavoritesViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as SavedColorsFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            // Kind 5: owner must be NavArgs and storeProvider a CollectionSectionDetails, whose
            // identifier is wrapped in a CollectionDestination.
            5 -> {
                (owner as NavArgs).navigate(CollectionDestination((storeProvider as CollectionSectionDetails).identifier))
                ADDRESS = Unit
            }

            6 -> {
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = SearchViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as CollectionGroupFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            7 -> {
                // Kind 7 needs the fully qualified app.settings2.SearchViewModel because the
                // imported SearchViewModel used by kind 6 is a different class. Kinds 7 and 8 take
                // a SettingsStoreOwnerProducer rather than a StoreOwnerProducer.
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = app.settings2.SearchViewModel::class,
                    store = ((storeProvider as SettingsStoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as SettingsLandingViewFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            8 -> {
                // Kind 8 uses the same fragment type and producer type as kind 7 but resolves
                // AccountViewModel, so both view models are resolved against that producer's
                // store.
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = AccountViewModel::class,
                    store = ((storeProvider as SettingsStoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as SettingsLandingViewFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }

            else -> {
                // Every kind not matched above, for example 9, 42 or -1, resolves
                // ColorFamilyViewModel, so an unexpected kind lands here and then fails on the
                // ColorFamilyFragment cast unless owner really is one.
                ADDRESS = AppHelpers2.resolveViewModel(
                    kClass = ColorFamilyViewModel::class,
                    store = ((storeProvider as StoreOwnerProducer).invoke() as ViewModelStoreOwner).viewModelStore,
                    key = null,
                    extras = (owner as ColorFamilyFragment).defaultViewModelCreationExtras,
                    scope = ModifierCompat.scopeOf(owner)
                )
            }
        }
        return ADDRESS
    }
}
