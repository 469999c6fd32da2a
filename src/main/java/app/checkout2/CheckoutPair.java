package app.checkout2;

import app.nav.deeplink.DeepLinkNavigator;

import app.order.Crypto;

/**
 * Holds one Crypto as cart and one DeepLinkNavigator as promo, both fixed at construction.
 */
public final class CheckoutPair {
    public final Crypto cart;
    public final DeepLinkNavigator promo;

    public CheckoutPair(Crypto crypto, DeepLinkNavigator deepLinkNavigator) {
        this.cart = crypto;
        this.promo = deepLinkNavigator;
    }
}
