/*
 * Stateless singleton marking the container variant. Every ContainerStyle equals every other, the
 * hash is fixed and toString gives "Container". The static block reads
 * ContainerOrButton.Companion, which forces that enum to initialize first.
 */
package app.inapp;

import se.u_2;

public final class ContainerStyle extends u_2 {
    public static final ContainerStyle INSTANCE = new ContainerStyle();

    static {
        ContainerOrButtonHolder containerOrButtonHolder = ContainerOrButton.Companion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContainerStyle)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 277408475;
    }

    @Override
    public final String toString() {
        return "Container";
    }
}
