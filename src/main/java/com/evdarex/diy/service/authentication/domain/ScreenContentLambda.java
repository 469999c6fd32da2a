/*
 * Two-argument function object whose kind, fixed at construction, picks one branch of a switch in
 * invoke. Kinds 0 to 11 cast the arguments to a Koin Scope and ParametersHolder and return the
 * object built by the matching DomainModuleKt factory. Kinds 12 to 28 and the default cast the
 * first argument to c2.q_2 and, except kind 17, return Unit. A given instance always takes the
 * same branch, since kind is final.
 */
package com.evdarex.diy.service.authentication.domain;

import com.evdarex.diy.R;
import app.ui.components.Widgets;
import app.account.ui.SettingsScreenKt;
import app.account3.SignInScreensKt;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ScreenContentLambda implements Function2 {
    /**
     * Branch selector read only by invoke; values outside 0 to 28 all fall to the default branch,
     * including negatives.
     */
    public final int kind;

    // Always selects the last (default) variant; the argument is not used.
    public ScreenContentLambda(int ignored) {
        this.kind = 29;
    }

    /**
     * Takes kind as given, letting a caller choose any branch, unlike the one-int constructor.
     */
    public ScreenContentLambda(int kind, byte marker) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Shared Unit result returned by every UI branch except kind 17.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // A mismatched argument type throws ClassCastException at this cast before the
                // factory runs; the same pattern holds for kinds 1 to 11.
                return DomainModuleKt.createSessionDataSource((Scope) first, (ParametersHolder) second);
            case 1:
                return DomainModuleKt.createGigyaRegistrationRepository((Scope) first, (ParametersHolder) second);
            case 2:
                return DomainModuleKt.createVerifyCodeUseCase((Scope) first, (ParametersHolder) second);
            case 3:
                return DomainModuleKt.createProfileSecurityTokenProvider((Scope) first, (ParametersHolder) second);
            case 4:
                return DomainModuleKt.createGetAccountDetailsUseCase((Scope) first, (ParametersHolder) second);
            case 5:
                return DomainModuleKt.createGigyaChapterRegistrar((Scope) first, (ParametersHolder) second);
            case 6:
                return DomainModuleKt.createSwiftTokenProvider((Scope) first, (ParametersHolder) second);
            case 7:
                return DomainModuleKt.createPasswordRecoveryRepository((Scope) first, (ParametersHolder) second);
            case 8:
                return DomainModuleKt.createValidateUserCredentialsUseCase((Scope) first, (ParametersHolder) second);
            case 9:
                return DomainModuleKt.createProfileSyncRepository((Scope) first, (ParametersHolder) second);
            case 10:
                return DomainModuleKt.createGetUserByEmailUseCase((Scope) first, (ParametersHolder) second);
            case 11:
                return DomainModuleKt.createUpdateGigyaAccountUseCase((Scope) first, (ParametersHolder) second);
            case 12:
                c2.q_2 it12 = (c2.q_2) first;
                // second is unboxed from Integer, so a null second argument throws
                // NullPointerException here.
                int $changed = (Integer) second;
                // The low two bits of $changed decide the second argument: $changed 6 gives 6 & 3
                // = 2, so false, while 7 gives 3, so true, and 7 & 1 = 1 as the first. When N
                // returns true the title resource goes to Widgets.showTextResource; otherwise only
                // Q is called. Kinds 13, 14, 16 and 18 repeat this with other string resources.
                if (it12.N($changed & 1, ($changed & 3) != 2)) {
                    Widgets.showTextResource(R.string.change_email_screen_title, it12, 0);
                } else {
                    it12.Q();
                }
                return unit;
            case 13:
                c2.q_2 it13 = (c2.q_2) first;
                int $changed2 = (Integer) second;
                if (it13.N($changed2 & 1, ($changed2 & 3) != 2)) {
                    Widgets.showTextResource(R.string.change_password_screen_title, it13, 0);
                } else {
                    it13.Q();
                }
                return unit;
            case 14:
                c2.q_2 it14 = (c2.q_2) first;
                int $changed3 = (Integer) second;
                if (it14.N($changed3 & 1, ($changed3 & 3) != 2)) {
                    Widgets.showTextResource(R.string.delete_account_screen_title, it14, 0);
                } else {
                    it14.Q();
                }
                return unit;
            case 15:
                c2.q_2 it15 = (c2.q_2) first;
                int $changed4 = (Integer) second;
                // Kind 15, kinds 19 to 24 and kind 27 run the same check but show nothing when it
                // passes; they only call Q when N returns false.
                if (!it15.N($changed4 & 1, ($changed4 & 3) != 2)) {
                    it15.Q();
                }
                return unit;
            case 16:
                c2.q_2 it16 = (c2.q_2) first;
                int $changed5 = (Integer) second;
                if (it16.N($changed5 & 1, ($changed5 & 3) != 2)) {
                    Widgets.showTextResource(R.string.verify_new_email_screen_title, it16, 0);
                } else {
                    it16.Q();
                }
                return unit;
            case 17:
                c2.q_2 it17 = (c2.q_2) first;
                // Unlike the other composable branches, second is never read here and the result
                // is a j1.c1_2 built from the insets and 15, not Unit; W is called before the
                // insets lookup and p(false) after.
                it17.W(-1075277250);
                z1.w_2 defaults = z1.w_2.a;
                j1.c1_2 insets = z1.w_2.b(it17);
                j1.c1_2 limitedInsets = new j1.c1_2(insets, 15);
                it17.p(false);
                return limitedInsets;
            case 18:
                c2.q_2 it19 = (c2.q_2) first;
                int $changed6 = (Integer) second;
                if (it19.N($changed6 & 1, ($changed6 & 3) != 2)) {
                    Widgets.showTextResource(R.string.consult_app_bar, it19, 0);
                } else {
                    it19.Q();
                }
                return unit;
            case 19:
                c2.q_2 it20 = (c2.q_2) first;
                int $changed7 = (Integer) second;
                if (!it20.N($changed7 & 1, ($changed7 & 3) != 2)) {
                    it20.Q();
                }
                return unit;
            case 20:
                c2.q_2 it21 = (c2.q_2) first;
                int $changed8 = (Integer) second;
                if (!it21.N($changed8 & 1, ($changed8 & 3) != 2)) {
                    it21.Q();
                }
                return unit;
            case 21:
                c2.q_2 it22 = (c2.q_2) first;
                int $changed9 = (Integer) second;
                if (!it22.N($changed9 & 1, ($changed9 & 3) != 2)) {
                    it22.Q();
                }
                return unit;
            case 22:
                c2.q_2 it23 = (c2.q_2) first;
                int $changed10 = (Integer) second;
                if (!it23.N($changed10 & 1, ($changed10 & 3) != 2)) {
                    it23.Q();
                }
                return unit;
            case 23:
                c2.q_2 it24 = (c2.q_2) first;
                int $changed11 = (Integer) second;
                if (!it24.N($changed11 & 1, ($changed11 & 3) != 2)) {
                    it24.Q();
                }
                return unit;
            case 24:
                c2.q_2 it25 = (c2.q_2) first;
                int $changed12 = (Integer) second;
                if (!it25.N($changed12 & 1, ($changed12 & 3) != 2)) {
                    it25.Q();
                }
                return unit;
            case 25:
                c2.q_2 it26 = (c2.q_2) first;
                int $changed13 = (Integer) second;
                if (it26.N($changed13 & 1, ($changed13 & 3) != 2)) {
                    // Uses the ic_search drawable with the cd_search_colors string; null, 0L, the
                    // composer, 0 and 12 follow as the remaining arguments.
                    z1.e2_2.b(e0.c_2.z(R.drawable.ic_search, it26, 0), e3.c_2.A(R.string.cd_search_colors, it26), null,
                            0L, it26, 0, 12);
                } else {
                    it26.Q();
                }
                return unit;
            case 26:
                c2.q_2 it27 = (c2.q_2) first;
                int $changed14 = (Integer) second;
                if (it27.N($changed14 & 1, ($changed14 & 3) != 2)) {
                    // Uses SignInScreensKt.CenteredTitle rather than Widgets.showTextResource,
                    // unlike the other title branches.
                    SignInScreensKt.CenteredTitle(R.string.notifications_screen_title, it27, 0);
                } else {
                    it27.Q();
                }
                return unit;
            case 27:
                c2.q_2 it28 = (c2.q_2) first;
                int $changed15 = (Integer) second;
                if (!it28.N($changed15 & 1, ($changed15 & 3) != 2)) {
                    it28.Q();
                }
                return unit;
            case 28:
                c2.q_2 $composer = (c2.q_2) first;
                int $changed16 = (Integer) second;
                if ($composer.N($changed16 & 1, ($changed16 & 3) != 2)) {
                    // Shows the color accuracy note first, then reads the g value of
                    // j1.b.e($composer) and passes it, wrapped in j1.b0_2, to j1.c_2.d.
                    SettingsScreenKt.VirtualColorAccuracyNote(0, $composer);
                    WeakHashMap insetsViews = j1.v1_2.v;
                    j1.a_2 systemInsets = j1.b.e($composer).g;
                    j1.c_2.d($composer, new j1.b0_2(systemInsets));
                } else {
                    $composer.Q();
                }
                return unit;
            default:
                // Reached for kind 29, set by the one-int constructor, and for any other unmatched
                // kind; first must be a c2.q_2 even then, and second is ignored.
                c2.q_2 it29 = (c2.q_2) first;
                SettingsScreenKt.EmptyFavorites(c2.x_2.E(1), it29);
                return unit;
        }
    }
}
