/*
 * Immutable holder for whether the first color has been saved. equals and hashCode look only at
 * that flag, so any two instances with the same value are equal and hash alike.
 */
package app.colorupdate;

public final class State {
    public final boolean hasSavedFirstColor;

    public State(boolean hasSavedFirstColor) {
        this.hasSavedFirstColor = hasSavedFirstColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof State)) return false;
        State that = (State) other;
        return this.hasSavedFirstColor == that.hasSavedFirstColor;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasSavedFirstColor);
    }

    @Override
    public final String toString() {
        return "State(hasSavedFirstColor=" + this.hasSavedFirstColor + ")";
    }
}
