/*
 * Callback with no arguments for OnboardingViewFragment, whose action is chosen by classId. A
 * value of 0 reports the "Login - Onboarding" screen view and 1 reports the confirmation view,
 * each through the view model's resourceProvider. Any other value leaves onboarding for the home
 * graph and then sets the voucher repository's enabled flag to true. Each run returns Unit.
 */
package app.navigation;

import app.analytics.ScreenViewParams;

import androidx.navigation.NavOptions;

import com.evdarex.diy.R;
import com.evdarex.diy.app.MainActivity;
import com.evdarex.diy.app.presentation.OnboardingViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingAction implements Function0 {
    public final int classId;
    public final OnboardingViewFragment fragment;

    public OnboardingAction(OnboardingViewFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.fragment.getViewModel().resourceProvider.track(new ScreenViewParams("Login - Onboarding", null, null, null, null, null, null, 254));
                break;
            case 1:
                this.fragment.getViewModel().resourceProvider.track(new ScreenViewParams("Login - Onboarding Confirmation", null, null, null, null, null, null, 254));
                break;
            default:
                OnboardingViewFragment onboardingViewFragment = this.fragment;
                MainActivity mainActivity = (MainActivity) onboardingViewFragment.getActivity();
                // getActivity returns null once the fragment is detached. Navigation is then
                // skipped, but the voucher flag below is still set.
                if (mainActivity != null) {
                    // Pops the back stack up to and including onboardingViewFragment, so Back from
                    // home does not lead back to onboarding. The -1 values leave all four
                    // animations unset.
                    mainActivity.getNavController().navigate(R.id.homeNavGraph, null, new NavOptions(false, false, R.id.onboardingViewFragment, true, false, -1, -1, -1, -1));
                }
                onboardingViewFragment.getViewModel().voucherRepository.enabled.set(true);
                break;
        }
        return Unit.INSTANCE;
    }
}
