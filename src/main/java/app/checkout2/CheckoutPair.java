/*
 * Pairs a Crypto with a DeepLinkNavigator; retry uses only the navigator, to send a samples-cart
 * direction through its callback.
 */
package app.checkout2;

import app.nav.deeplink.DeepLinkNavigator;

import app.order.Crypto;

public final class CheckoutPair {
    public final Crypto cart;
    public final DeepLinkNavigator promo;

    public CheckoutPair(Crypto crypto, DeepLinkNavigator deepLinkNavigator) {
        this.cart = crypto;
        this.promo = deepLinkNavigator;
    }

    /** Starts the order again from the samples cart (after repeated server errors). */
    public void retry() {
        // When no navigation callback is registered, retry does nothing; otherwise the callback
        // receives an action-only direction carrying the toSamplesCart id.
        kotlin.jvm.functions.Function1<androidx.navigation.NavDirections, kotlin.Unit> callback = promo.getNavigationCallback();
        if (callback != null) {
            callback.invoke(new androidx.navigation.ActionOnlyNavDirections(com.evdarex.diy.R.id.toSamplesCart));
        }
    }
}
