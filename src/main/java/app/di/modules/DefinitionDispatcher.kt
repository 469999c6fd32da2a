/*
 * Maps an integer type to one body, so a single Function2 class can serve as many Koin definitions
 * and Compose lambdas. For most types, invoke treats the receiver as a Koin Scope and the argument
 * as a ParametersHolder. It either forwards them to provider functions or resolves constructor
 * dependencies with scope.get. Types 7 to 10 instead treat them as a Composer and an Int of
 * changed flags, and draw one of two QR code messages. The type is fixed at construction, so each
 * instance always runs the same branch. The file-level suppression lets the code call Compose
 * runtime members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.modules

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import app.account3.QrCodeErrorMessage
import app.account3.QrCodeSyncingMessage
import app.colors.sync.CheckoutConfig
import app.config.ConfigListener
import app.config.SessionState
import app.experience.ExperienceResolver
import app.featureflags.FeatureFlags
import app.featureflags.VisualizerStateHolder
import app.nav.deeplink.DeepLinkNavigator
import app.state.StateHolder
import app.ui.util3.ApiEnvironment
import app.build.AppUpdateFlow
import app.build.BuildTypeChecker
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.evdarex.diy.feature.colorDetail.domain.provideColorDetailDependency
import com.evdarex.diy.feature.sharedui.domain.provideColorHelper
import com.evdarex.diy.feature.sharedui.domain.provideColorRepository
import com.evdarex.diy.service.palette.data.provideCartDao
import com.evdarex.diy.service.palette.data.provideCartDatabase
import com.evdarex.diy.service.palette.data.provideCartRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

@OptIn(InternalComposeApi::class)
class DefinitionDispatcher(val type: Int) : Function2<Any?, Any?, Any> {

    /**
     * The first argument is discarded, so DefinitionDispatcher(x, 5) behaves exactly like
     * DefinitionDispatcher(5).
     */
    constructor(ignored: Int, type: Int) : this(type)

    override fun invoke(receiver: Any?, argument: Any?): Any {
        // Any type outside 0 to 28, negative ones included, falls to the else branch and yields
        // the private SharedPreferences file named app.
        return when (type) {
            // Provider-backed types pass the scope and parameters through unchanged, and the
            // provider function decides what is built.
            0 -> provideColorDetailDependency(receiver as Scope, argument as ParametersHolder)
            1 -> provideColorRepository(receiver as Scope, argument as ParametersHolder)
            2 -> provideColorHelper(receiver as Scope, argument as ParametersHolder)
            // Types 3, 12, 13, 24, 25 and 28 ignore both arguments, so no cast is made and any
            // receiver works.
            3 -> CheckoutConfig()
            4 -> provideCartRepository(receiver as Scope, argument as ParametersHolder)
            5 -> provideCartDatabase(receiver as Scope, argument as ParametersHolder)
            6 -> provideCartDao(receiver as Scope, argument as ParametersHolder)
            // Composable bodies: 7 and 8 run only when the group must execute, 9 and 10 recompose.
            7 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                // shouldExecute gets two things: whether the low two bits of changed differ from
                // 2, and the low bit as its force flag. With changed = 6 those are false and 0, so
                // the composer may skip; with changed = 1 they are true and 1.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    QrCodeSyncingMessage(0, composer)
                } else {
                    // When skipped, the composer moves past the group and keeps its earlier output
                    // rather than emitting nothing.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val composer = receiver as Composer
                val changed = argument as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    QrCodeErrorMessage(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val composer = receiver as Composer
                // The cast only checks that the argument is an Int; its value is not used, since
                // the call below always passes the force bit.
                argument as Int
                // updateChangedFlags(1) marks the restarted call as forced, so
                // QrCodeSyncingMessage runs its body instead of skipping.
                QrCodeSyncingMessage(updateChangedFlags(1), composer)
                Unit
            }
            10 -> {
                val composer = receiver as Composer
                argument as Int
                QrCodeErrorMessage(updateChangedFlags(1), composer)
                Unit
            }
            11 -> {
                val scope = receiver as Scope
                // One dependency is resolved by the parameter's type alone, and the other from the
                // definition qualified as Background.
                SessionState(scope.get(), scope.get(named("Background")))
            }
            12 -> VisualizerStateHolder()
            13 -> StateHolder()
            14 -> {
                val scope = receiver as Scope
                // Types 14 to 20 and 22 all build FeatureFlags the same way: six dependencies
                // matched by constructor parameter type, then the one named Background.
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            15 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            16 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            17 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            18 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            19 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            20 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            21 -> {
                val scope = receiver as Scope
                // The SharedPreferences and its Editor both come from the scope, matched by type.
                DeepLinkNavigator(scope.get(), scope.get())
            }
            22 -> {
                val scope = receiver as Scope
                FeatureFlags(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(named("Background"))
                )
            }
            23 -> ExperienceResolver((receiver as Scope).get())
            24 -> ConfigListener()
            // Returns ApiEnvironment.instance instead of constructing anything.
            25 -> ApiEnvironment.instance
            // The update manager is built from the Context held in the scope.
            26 -> AppUpdateManagerFactory.create((receiver as Scope).get<Context>())
            27 -> {
                val scope = receiver as Scope
                AppUpdateFlow(
                    scope.get(),
                    scope.get()
                )
            }
            28 -> BuildTypeChecker()
            else -> (receiver as Scope).androidApplication().getSharedPreferences(
                "app", Context.MODE_PRIVATE
            )
        }
    }
}
