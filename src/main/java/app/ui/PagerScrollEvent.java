/*
 * Holds a pager position and whether the scroll was internal, as an immutable value compared by
 * both fields.
 */
package app.ui;

public final class PagerScrollEvent {
    public final int position;
    public final boolean isInternalScroll;

    public PagerScrollEvent(int position, boolean isInternalScroll) {
        this.position = position;
        this.isInternalScroll = isInternalScroll;
    }

    @Override
    public String toString() {
        return "PagerScrollEvent(position=" + this.position + ", isInternalScroll=" + this.isInternalScroll + ")";
    }

    @Override
    public int hashCode() {
        // Example: position 2 with true gives 2 * 31 + 1231 = 1293, so equal events hash alike.
        int result = Integer.hashCode(this.position);
        result = result * 31 + Boolean.hashCode(this.isInternalScroll);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // An event is equal to itself, or to another PagerScrollEvent with the same position and
        // flag. Null and other types give false.
        if (this != o) {
            if (o instanceof PagerScrollEvent) {
                PagerScrollEvent other = (PagerScrollEvent) o;
                if (this.position == other.position && this.isInternalScroll == other.isInternalScroll)
                    return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
