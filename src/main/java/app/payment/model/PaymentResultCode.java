/*
 * Lists the payment result codes, each tied to the external string returned by getAdyenCode.
 */
package app.payment.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PaymentResultCode {
    AUTHENTICATION_FAILED("AuthenticationFinished"),
    AUTHENTICATION_NOT_REQUIRED("AuthenticationNotRequired"),
    AUTHORIZED("Authorised"),
    CANCELLED("Cancelled"),
    ERROR("Error"),
    IDENTIFY_SHOPPER("IdentifyShopper"),
    PARTIALLY_AUTHORIZED("PartiallyAuthorised"),
    PENDING("Pending"),
    PRESENT_TO_SHOPPER("PresentToShopper"),
    RECEIVED("Received"),
    REDIRECT_SHOPPER("RedirectShopper"),
    REFUSED("Refused"),
    UNKNOWN("Unknown");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final CoroutineScopeProvider Companion = new CoroutineScopeProvider();
    /**
     * Several strings differ from the constant names, such as AUTHORIZED and Authorised, so
     * matching an external value needs this string rather than name().
     */
    private final String adyenCode;

    PaymentResultCode(String adyenCode) {
        this.adyenCode = adyenCode;
    }

    public final String getAdyenCode() {
        return this.adyenCode;
    }
}
