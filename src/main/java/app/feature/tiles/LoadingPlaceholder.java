/*
 * Fieldless loading tile state in which all instances are equal and share the hash
 * Integer.hashCode(3), which is 3.
 */
package app.feature.tiles;

import app.forms2.WorkTypeConverters;

public final class LoadingPlaceholder extends WorkTypeConverters {

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            return other instanceof LoadingPlaceholder;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(3);
    }

    @Override
    public String toString() {
        // Fixed text that reports three placeholders and reads no field.
        return "Loading(placeholderCount=3)";
    }
}
