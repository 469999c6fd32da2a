/*
 * Runs one of two landing-screen actions on a CustomRecommendationsLandingFragment, chosen by
 * $r8$classId when the object is built: 0 reports a screen view through the screen tracker of the
 * fragment's view model, and any other value asks the fragment to launch its image picker.
 */
package app.norvatra;

import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsLandingFragment;

public final class LandingNavigationAction implements y40.a_2 {
    public final int $r8$classId;
    public final CustomRecommendationsLandingFragment fragment;

    public LandingNavigationAction(CustomRecommendationsLandingFragment customRecommendationsLandingFragment, int n) {
        this.$r8$classId = n;
        this.fragment = customRecommendationsLandingFragment;
    }

    @Override
    public final Object invoke() {
        CustomRecommendationsLandingFragment customRecommendationsLandingFragment = this.fragment;
        switch (this.$r8$classId) {
            case 0:
                // This literal screen name also begins the "- Analysis" and "- Results" names that
                // RecommendationsCoroutine reports.
                customRecommendationsLandingFragment.getViewModel().screenTracker.track(new app.analytics.ScreenViewParams("Instant Color Recommendations", null, null, null, null, null, null, 254));
                break;
            default:
                customRecommendationsLandingFragment.launchImagePicker();
                break;
        }
        return j40.a0_2.a;
    }
}
