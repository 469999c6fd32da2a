/*
 * Stateless singleton marking the button variant. Every ButtonStyle equals every other, the hash
 * is fixed and toString gives "Button". The static block reads ContainerOrButton.Companion, which
 * forces ContainerOrButton to initialize first.
 */
package app.inapp;

import se.u_2;

public final class ButtonStyle extends u_2 {
    public static final ButtonStyle INSTANCE = new ButtonStyle();

    static {
        ContainerOrButtonHolder containerOrButtonHolder = ContainerOrButton.Companion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 453293848;
    }

    @Override
    public final String toString() {
        return "Button";
    }
}
