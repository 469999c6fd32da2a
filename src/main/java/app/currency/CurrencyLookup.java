/*
 * Resolves a currency code to its Subscription entry in Subscription.getCodeMap(), using
 * isSupported as the membership test.
 */
package app.currency;

import com.adyen.checkout.core.exception.CheckoutException;

public final class CurrencyLookup {
    public static Subscription getCurrency(String currencyCode) {
        if (!isSupported(currencyCode)) {
            throw new CheckoutException("Currency " + currencyCode + " not supported", null);
        } else {
            Subscription currency = (Subscription) Subscription.getCodeMap().get(currencyCode);
            // Reached when the map holds the code with a null value; unknown codes have already
            // failed above.
            if (currency == null) {
                throw new CheckoutException("Currency not found.", null);
            } else {
                return currency;
            }
        }
    }

    public static boolean isSupported(String currencyCode) {
        // Null codes, empty codes and codes missing from the map all return false.
        return currencyCode != null && currencyCode.length() > 0 && Subscription.getCodeMap().containsKey(currencyCode);
    }
}
