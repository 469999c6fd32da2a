/*
 * Acts as one two-argument function whose branch is fixed by the arity given at construction, so
 * each instance always does the same job. Branches 0, 1, 2 and 19 take a composer and an Int and
 * return Unit. Branch 3 returns a value got through the composer and branch 4 compares two values.
 * Branches 5 to 18 and 20 to 28 build objects, mostly from a Koin Scope and its ParametersHolder,
 * and any other arity saves a value through a SaverScope. A wrong argument type throws
 * ClassCastException at the casts.
 */
package app.favorites.ui

import com.evdarex.diy.R
import com.urbanairship.AirshipConfigOptions
import app.account3.CenteredTitle
import app.data.ContextDataSource
import vouchers.VoucherRepository
import app.build.BuildTypeChecker as DebugBuildChecker
import app.ui3.FragmentVisibilityTracker
import app.navigation.PreferenceStateHolder
import app.actions.ActionFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import c2.*
import x3.u0
import x3.v0

class DomainModuleLambda(
    private val arity: Int
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                // The first argument is the low bit of changed, and the second is false only when
                // its two low bits are exactly binary 10. So changed = 2 gives (0, false) and
                // changed = 3 gives (1, true). On true PaddingBox gets 16f and 8f, otherwise Q is
                // called.
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    ApiResultHandler.PaddingBox(16f, 8f, composer, 54)
                } else {
                    composer.Q()
                }
                return kotlin.Unit
            }
            1 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    // Same test as branch 0; only the second size differs, 16f instead of 8f.
                    ApiResultHandler.PaddingBox(16f, 16f, composer, 54)
                } else {
                    composer.Q()
                }
                return kotlin.Unit
            }
            2 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                // Same test, but with no content for the true case, so this branch only calls Q
                // when the test fails.
                if (!composer.N(changed and 1, (changed and 3) != 2)) {
                    composer.Q()
                }
                return kotlin.Unit
            }
            3 -> {
                val composer = p1 as c2.q_2
                // Returns the value built from z1.w_2.b(composer) and 15, not Unit, between the W
                // call and p(false).
                composer.W(-956238807)
                val provided = j1.c1_2(z1.w_2.b(composer), 15)
                composer.p(false)
                return provided
            }
            // Two values count as equal when their l fields are equal under ==, whatever their
            // other fields hold.
            4 -> return (p1 as s10.y_2).l == (p2 as s10.y_2).l
            5 -> return DebugBuildChecker()
            6 -> return FragmentVisibilityTracker()
            7 -> return VoucherRepository((p1 as Scope).get())
            8 -> return PreferenceStateHolder((p1 as Scope).get())
            // Returns the builder with the US site set, not built options.
            9 -> return AirshipConfigOptions.newBuilder().setSite(AirshipConfigOptions.Site.SITE_US)
            10 -> {
                val scope = p1 as Scope
                // The two get() calls resolve by the first two constructor parameter types; the
                // third argument is an ActionFactory made from 10 and this scope.
                return ContextDataSource(scope.get(), scope.get(), ActionFactory(10, scope))
            }
            // Branches 11 to 18 and 20 to 28 pass the scope and parameters straight to provider
            // functions and return what those build.
            11 -> return com.evdarex.diy.color.tools.domain.provideColorCalculator(p1 as Scope, p2 as ParametersHolder)
            12 -> return com.evdarex.diy.color.tools.domain.provideRecommendationsSearch(p1 as Scope, p2 as ParametersHolder)
            13 -> return com.evdarex.diy.color.tools.domain.provideColorRepository(p1 as Scope, p2 as ParametersHolder)
            14 -> return com.evdarex.diy.color.tools.domain.provideSessionManager(p1 as Scope, p2 as ParametersHolder)
            15 -> return com.evdarex.diy.color.tools.domain.provideAppState(p1 as Scope, p2 as ParametersHolder)
            16 -> return com.evdarex.diy.color.tools.domain.provideSettingsSource(p1 as Scope, p2 as ParametersHolder)
            17 -> return com.evdarex.diy.color.tools.domain.provideViewStateFactory(p1 as Scope, p2 as ParametersHolder)
            18 -> return com.evdarex.diy.color.tools.domain.provideRecommendationsUseCase(p1 as Scope, p2 as ParametersHolder)
            19 -> {
                val composer = p1 as c2.q_2
                val changed = p2 as Int
                if (composer.N(changed and 1, (changed and 3) != 2)) {
                    CenteredTitle(R.string.settings_app_bar, composer, 0)
                } else {
                    composer.Q()
                }
                return kotlin.Unit
            }
            20 -> return com.evdarex.diy.service.order.domain.provideSyncSession(p1 as Scope, p2 as ParametersHolder)
            21 -> return com.evdarex.diy.service.order.domain.provideOrderService(p1 as Scope, p2 as ParametersHolder)
            22 -> return com.evdarex.diy.service.order.domain.provideRemoteRepository(p1 as Scope, p2 as ParametersHolder)
            23 -> return com.evdarex.diy.service.order.domain.provideSubmitService(p1 as Scope, p2 as ParametersHolder)
            24 -> return com.evdarex.diy.service.order.domain.provideCheckoutUseCase(p1 as Scope, p2 as ParametersHolder)
            25 -> return com.evdarex.diy.service.order.domain.provideCartUseCase(p1 as Scope, p2 as ParametersHolder)
            26 -> return com.evdarex.diy.service.order.domain.provideLocalStore(p1 as Scope, p2 as ParametersHolder)
            27 -> return com.evdarex.diy.service.order.domain.provideSyncService(p1 as Scope, p2 as ParametersHolder)
            28 -> return com.evdarex.diy.service.order.domain.provideBasePolicy(p1 as Scope, p2 as ParametersHolder)
            else -> {
                // Every arity not listed, including negatives and numbers above 28, ends here,
                // saving v0 together with u0 as converted through x3.g0_2.a.
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val value = p2 as x3.h_2
                return k40.r_2.d(
                    value.v0,
                    x3.g0_2.a(value.u0, x3.g0_2.a, saverScope)
                )
            }
        }
    }
}
