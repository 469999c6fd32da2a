/*
 * Turns a checkout fragment and a kind code into a no-argument action that, when invoked, sends
 * that fragment's navigation controller to the consolidated cart destination.
 */
package app.checkout2;

import app.checkout.util.NavigationUtils;

import com.evdarex.diy.R;
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutFragment;

public final class CartNavigationAction implements y40.a_2 {
    /**
     * Chooses a branch in invoke, but every branch, including the default, navigates to the same
     * destination, so any int value gives the same behaviour.
     */
    public final int kind;
    public final ConsolidatedCheckoutFragment fragment;

    public CartNavigationAction(ConsolidatedCheckoutFragment consolidatedCheckoutFragment, int i) {
        this.kind = i;
        this.fragment = consolidatedCheckoutFragment;
    }

    @Override // y40.a_2
    public final Object invoke() {
        // The fragment is captured at construction and looked up again on each call; whatever
        // navigate returns is passed back unchanged as the action's result.
        ConsolidatedCheckoutFragment consolidatedCheckoutFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return NavigationUtils.findNavController(consolidatedCheckoutFragment).controller.navigate(R.id.consolidatedCartFragment);
            case 1:
                return NavigationUtils.findNavController(consolidatedCheckoutFragment).controller.navigate(R.id.consolidatedCartFragment);
            case 2:
                return NavigationUtils.findNavController(consolidatedCheckoutFragment).controller.navigate(R.id.consolidatedCartFragment);
            case 3:
                return NavigationUtils.findNavController(consolidatedCheckoutFragment).controller.navigate(R.id.consolidatedCartFragment);
            default:
                return NavigationUtils.findNavController(consolidatedCheckoutFragment).controller.navigate(R.id.consolidatedCartFragment);
        }
    }
}
