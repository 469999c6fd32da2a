/*
 * Three payment method constants: NONE, G_PAY and CC.
 */
package app.checkout2;

import kotlin.enums.EnumEntries;

public enum PaymentMethod2 {
    NONE,
    G_PAY,
    CC;

    private static final EnumEntries $ENTRIES = g0.o_2.g(values());
}
