/*
 * One Function2 class that stands in for many separate lambdas. The variant, fixed at
 * construction, selects in invoke either a Koin definition that builds an object from a scope and
 * parameters, or a composable body that draws one fixed piece of the filter, profile, settings or
 * debug screens. Factory branches return what the provider returns; composable branches return
 * Unit.
 */
package app.account.ui;

import app.coroutines3.x_2;

import androidx.compose.runtime.Composer;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.evdarex.diy.R;
import com.evdarex.diy.feature.dashboard.domain.DomainModuleKt;
import com.evdarex.diy.service.favorites.data.DataModuleKt;

import app.colorupdate.DebugButtons;
import app.colorupdate.DebugScreenKtKt;

import app.color.option.FilterComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.EditProfileScreensKt;

import app.account3.CenteredTitleKt;

import app.ui.lambda.k6_2;

/**
 * Variants 1, 2 and 8 to 23 are factories: they take a Koin Scope and ParametersHolder and return what they
 * build. Every other variant takes a composer and an Integer and returns Unit. Sending one kind of
 * argument pair to the other kind throws ClassCastException.
 */
public final class ModuleComposableLambda implements Function2 {
    /**
     * The only state: invoke reads nothing else, so two instances with the same variant behave the
     * same.
     */
    public final int variant;

    public ModuleComposableLambda(int classId) {
        this.variant = classId;
    }

    /**
     * The first int is ignored; ModuleComposableLambda(5, 7) behaves exactly like
     * ModuleComposableLambda(7).
     */
    public ModuleComposableLambda(int x, int classId) {
        this.variant = classId;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Some targets appear in both calling styles. showAvailabilityText is variant 3
        // (unconditional) and 4 (guarded), EditProfileCardText is 7 and 6, and forceCrashButton is
        // the default and the last call in 25.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // Variants 0, 3, 7, 28 and the default pass E(1) and use arg1 only for a null
                    // check. Variants 4 to 6 and 24 to 27 test arg1 with shouldExecute and pass 0.
                    SettingsScreenKt.VirtualColorAccuracyNote(composer, x_2.E(1));
                    return Unit.INSTANCE;
                }
            case 1:
                // Variants 1 and 2 hand the Koin scope and parameters to the dashboard domain
                // module and return its object to the caller as is.
                return DomainModuleKt.provideDashboardUseCase((Scope) arg0, (ParametersHolder) arg1);
            case 2:
                return DomainModuleKt.provideDashboardInteractor((Scope) arg0, (ParametersHolder) arg1);
            case 3:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // Draws unconditionally on every invocation, unlike variant 4, which can skip
                    // the group.
                    FilterComposablesKt.showAvailabilityText(composer, x_2.E(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    // The low bits of arg1 decide the call: 3 gives shouldExecute(true, 1), 2 gives
                    // shouldExecute(false, 0) and 0 gives shouldExecute(true, 0). When it returns
                    // false, skipToGroupEnd is called instead of any content.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        FilterComposablesKt.showAvailabilityText(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The title text is the profile_screen_title string resource.
                        CenteredTitleKt.CenteredTitle(R.string.profile_screen_title, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Same content as variant 7, but it runs only when the composer reports
                        // that the group must execute.
                        EditProfileScreensKt.EditProfileCardText(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    EditProfileScreensKt.EditProfileCardText(composer, x_2.E(1));
                    return Unit.INSTANCE;
                }
            case 8:
                // Variants 8 to 19 each forward to one create function of the cart domain module.
                // That class shares the simple name DomainModuleKt with the imported dashboard
                // module, which is why these calls spell out the full package.
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createDiscountRepository((Scope) arg0, (ParametersHolder) arg1);
            case 9:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartItemUseCase((Scope) arg0, (ParametersHolder) arg1);
            case 10:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createPriceFormatter((Scope) arg0, (ParametersHolder) arg1);
            case 11:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartStore((Scope) arg0, (ParametersHolder) arg1);
            case 12:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCheckoutGateway((Scope) arg0, (ParametersHolder) arg1);
            case 13:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createRegionSource((Scope) arg0, (ParametersHolder) arg1);
            case 14:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createLocaleReceiver((Scope) arg0, (ParametersHolder) arg1);
            case 15:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createSharedPreferenceManager((Scope) arg0, (ParametersHolder) arg1);
            case 16:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartPreferences((Scope) arg0, (ParametersHolder) arg1);
            case 17:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSummaryRepository((Scope) arg0, (ParametersHolder) arg1);
            case 18:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSyncUseCase((Scope) arg0, (ParametersHolder) arg1);
            case 19:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSession((Scope) arg0, (ParametersHolder) arg1);
            case 20:
                // Variants 20 to 23 forward to the favorites data module for the saved-colors
                // repository, database, DAO and API in turn.
                return DataModuleKt.provideSavedColorsRepository((Scope) arg0, (ParametersHolder) arg1);
            case 21:
                return DataModuleKt.provideFavoritesDatabase((Scope) arg0, (ParametersHolder) arg1);
            case 22:
                return DataModuleKt.provideSavedColorsDao((Scope) arg0, (ParametersHolder) arg1);
            case 23:
                return DataModuleKt.provideSavedColorsApi((Scope) arg0, (ParametersHolder) arg1);
            case 24:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Passes null as the first parameter and 0 and 1 as the trailing ints, the
                        // same pattern as the first three buttons in variant 25.
                        DebugScreenKtKt.FeatureFlagsSectionContent(null, composer, 0, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The four debug buttons are called in this fixed order on every pass
                        // where shouldExecute returns true.
                        DebugButtons.colorGroupButton(null, composer, 0, 1);
                        DebugButtons.exteriorVisualizerButton(null, composer, 0, 1);
                        DebugButtons.translationButton(null, composer, 0, 1);
                        // Unlike the three buttons before it, forceCrashButton takes no leading
                        // null and no trailing 1.
                        DebugButtons.forceCrashButton(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Draws the qa string resource, read through e3.c_2.A with this composer.
                        // Every other k6_2.b parameter is left at null, 0, 0L or false, and the
                        // last int is 131070. Variant 27 is identical except that it uses the prod
                        // string.
                        k6_2.b(e3.c_2.A(R.string.qa, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer composer = (Composer) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        k6_2.b(e3.c_2.A(R.string.prod, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // DeleteAccountSection is drawn on every invocation; it has no shouldExecute
                    // guard.
                    DebugScreenKtKt.DeleteAccountSection(composer, x_2.E(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) arg0;
                    ((Integer) arg1).getClass();
                    // Every variant not matched above, including negative numbers and numbers
                    // above 28, lands here and draws only forceCrashButton.
                    DebugButtons.forceCrashButton(composer, x_2.E(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
