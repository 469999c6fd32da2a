/*
 * Function0 that, when invoked, passes the held AccountLandingViewFragment to m60.k_2.k and
 * returns what calling b_3.e with R.id.accountFragment on that result gives back. The variant
 * number is stored but changes nothing in the result.
 */
package app.account.ui;

import com.evdarex.diy.R;
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountLandingViewFragment;

import kotlin.jvm.functions.Function0;

public final class AccountNavigationAction implements Function0 {
    public final int variant;
    public final AccountLandingViewFragment fragment;

    public AccountNavigationAction(AccountLandingViewFragment accountLandingViewFragment, int i) {
        this.variant = i;
        this.fragment = accountLandingViewFragment;
    }

    @Override
    public final Object invoke() {
        // All three branches make the same call, and the default also covers any variant other
        // than 0 and 1, so every instance acts the same whatever variant it was built with.
        switch (this.variant) {
            case 0:
                AccountLandingViewFragment accountLandingViewFragment = this.fragment;
                return m60.k_2.k(accountLandingViewFragment).b_3.e(R.id.accountFragment);
            case 1:
                AccountLandingViewFragment accountLandingViewFragment2 = this.fragment;
                return m60.k_2.k(accountLandingViewFragment2).b_3.e(R.id.accountFragment);
            default:
                AccountLandingViewFragment accountLandingViewFragment3 = this.fragment;
                return m60.k_2.k(accountLandingViewFragment3).b_3.e(R.id.accountFragment);
        }
    }
}
