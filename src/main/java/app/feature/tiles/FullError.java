/*
 * Fieldless error tile state in which every FullError equals every other and all instances hash to
 * Integer.hashCode(1), which is 1.
 */
package app.feature.tiles;

import app.forms2.WorkTypeConverters;

public final class FullError extends WorkTypeConverters {

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            return other instanceof FullError;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public String toString() {
        // The text always reports a placeholder count of 1 and reads no field.
        return "FullError(placeholderCount=1)";
    }
}
