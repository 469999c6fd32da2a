/*
 * A Selector holding a list of child selectors. Equality and hash code depend only on that list,
 * so two instances with equal children in the same order are equal.
 */
package app.messaging3;

import java.util.ArrayList;

public final class OrSelector extends Selector {
    public final ArrayList<Selector> selectors;

    public OrSelector(ArrayList<Selector> selectors) {
        this.selectors = selectors;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OrSelector) && this.selectors.equals(((OrSelector) other).selectors);
    }

    @Override
    public final int hashCode() {
        return this.selectors.hashCode();
    }

    @Override
    public final String toString() {
        return "Or(selectors=" + this.selectors + ')';
    }
}
