/*
 * Three section states; the checkout steps are compared against EDITING.
 */
package app.checkout2;

import kotlin.enums.EnumEntries;

public enum CheckoutStep {
    UNKNOWN,
    EDITING,
    COMPLETE;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
