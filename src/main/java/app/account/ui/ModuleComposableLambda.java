package app.account.ui;

import app.coroutines3.x_2;

import com.evdarex.diy.R;
import com.evdarex.diy.feature.dashboard.domain.DomainModuleKt;
import com.evdarex.diy.service.favorites.data.DataModuleKt;

import app.colorupdate.DebugButtons;
import app.colorupdate.DebugScreenKt;

import app.color.option.FilterComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import profile.EditProfileScreens;

import app.account3.SignInScreensKt;

import app.ui.lambda.k6_2;

/**
 * Variants 1, 2 and 8 to 23 are factories: they take an ea0.a_2 and a ba0.a_2 and return what they
 * build. Every other variant takes a composer and an Integer and returns Unit. Sending one kind of
 * argument pair to the other kind throws ClassCastException.
 */
public final class ModuleComposableLambda implements Function2 {
    public final int variant;

    public ModuleComposableLambda(int classId) {
        this.variant = classId;
    }

    /**
     * The first int only selects this overload; it is not stored.
     */
    public ModuleComposableLambda(int x, int classId) {
        this.variant = classId;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.variant) {
            case 0:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    ((Integer) arg1).getClass();
                    // Variants 0, 3, 7, 28 and the default pass E(1) and use arg1 only for a null
                    // check. Variants 4 to 6 and 24 to 27 test arg1 with N and pass 0.
                    SettingsScreenKt.AccountSettingsSection(x_2.E(1), composer);
                    return Unit.INSTANCE;
                }
            case 1:
                return DomainModuleKt.provideDashboardUseCase((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 2:
                return DomainModuleKt.provideDashboardInteractor((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 3:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    ((Integer) arg1).getClass();
                    // Variants 3 and 4 both call showAvailabilityText and differ only in the flags
                    // passed and the N check.
                    FilterComposables.showAvailabilityText(x_2.E(1), composer);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    // The low bits of arg1 decide the call: 3 gives N(1, true), 2 gives N(0,
                    // false) and 0 gives N(0, true). When N returns false, Q is called instead of
                    // any content.
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        FilterComposables.showAvailabilityText(0, composer);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        SignInScreensKt.CenteredTitle(R.string.profile_screen_title, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        EditProfileScreens.EditProfileCardText(0, composer);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    ((Integer) arg1).getClass();
                    EditProfileScreens.EditProfileCardText(x_2.E(1), composer);
                    return Unit.INSTANCE;
                }
            case 8:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createDiscountRepository((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 9:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartItemUseCase((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 10:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createPriceFormatter((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 11:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartStore((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 12:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCheckoutGateway((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 13:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createRegionSource((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 14:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createLocaleReceiver((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 15:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createSharedPreferenceManager((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 16:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartPreferences((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 17:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSummaryRepository((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 18:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSyncUseCase((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 19:
                return com.evdarex.diy.feature.cart.domain.DomainModuleKt.createCartSession((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 20:
                // Variants 20 to 23 use the favorites DataModuleKt. Variants 8 to 19 name the cart
                // DomainModuleKt in full, because the imported DomainModuleKt is the dashboard
                // one.
                return DataModuleKt.provideSavedColorsRepository((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 21:
                return DataModuleKt.provideFavoritesDatabase((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 22:
                return DataModuleKt.provideSavedColorsDao((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 23:
                return DataModuleKt.provideSavedColorsApi((ea0.a_2) arg0, (ba0.a_2) arg1);
            case 24:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        DebugScreenKt.accountTabsSection(null, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // The four debug buttons are called in this fixed order on every pass
                        // where N returns true.
                        DebugButtons.colorGroupButton(null, composer, 0);
                        DebugButtons.exteriorVisualizerButton(null, composer, 0);
                        DebugButtons.translationButton(null, composer, 0);
                        DebugButtons.forceCrashButton(0, composer);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        // Variants 26 and 27 make the same k6_2.b call and differ only in the
                        // string resource, qa or prod.
                        k6_2.b(e3.c_2.A(R.string.qa, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    int intValue = (Integer) arg1;
                    if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                        k6_2.b(e3.c_2.A(R.string.prod, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    } else {
                        composer.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    ((Integer) arg1).getClass();
                    DebugScreenKt.deleteAccountRow(x_2.E(1), composer);
                    return Unit.INSTANCE;
                }
            // Variant 29 and any higher value reach this default.
            default:
                {
                    c2.q_2 composer = (c2.q_2) arg0;
                    ((Integer) arg1).getClass();
                    DebugButtons.forceCrashButton(x_2.E(1), composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
