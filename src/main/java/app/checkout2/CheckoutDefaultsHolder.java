/*
 * Holds one int of changed flags in a CheckoutScreensKt subtype.
 */
package app.checkout2;

public final class CheckoutDefaultsHolder extends CheckoutScreensKt {
    public final int changedFlags;

    public CheckoutDefaultsHolder(int changedFlags) {
        this.changedFlags = changedFlags;
    }
}
