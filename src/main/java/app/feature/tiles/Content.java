/*
 * Loaded tile state that holds an items list and an expected count, with equality and hashing over
 * both.
 */
package app.feature.tiles;

import app.forms2.WorkTypeConverters;

import java.util.ArrayList;

public final class Content extends WorkTypeConverters {
    public final int expectedCount;
    public final ArrayList items;

    public Content(int expectedCount, ArrayList items) {
        this.items = items;
        this.expectedCount = expectedCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            // Equal only to another Content whose items list is equal by ArrayList.equals and
            // whose expectedCount matches.
            return other instanceof Content ? this.items.equals(((Content)other).items) && this.expectedCount == ((Content)other).expectedCount : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: an expectedCount of 2 with an empty list gives 2 + 1 * 31 = 33, because an
        // empty ArrayList hashes to 1.
        return Integer.hashCode(this.expectedCount) + this.items.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Content(items=" + this.items + ", expectedCount=" + this.expectedCount + ")";
    }
}
