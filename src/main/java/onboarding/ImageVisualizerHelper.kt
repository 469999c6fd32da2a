package onboarding

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.navigation.OnboardingAction
import app.runtime.callComposable
import com.evdarex.diy.app.presentation.OnboardingViewFragment

/**
 * The onboarding pages' buttons under the page dots (ComposeLambdaDispatcher case 17's content):
 * Continue turns the page, Skip or Done leave onboarding for home (OnboardingAction 2).
 */
class ImageVisualizerHelper(
    private val liteMode: State<*>,
    private val isEligibleForHtvv: Boolean,
    private val fragment: OnboardingViewFragment,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerState: Any?, composer: Any?, changed: Any?): Any? =
        callComposable(composer as Composer) {
            com.bumptech.glide.d(
                liteMode as MutableState<Boolean>,
                isEligibleForHtvv,
                pagerState as PagerState,
            ) { OnboardingAction(fragment, 2).invoke() }
        }
}
