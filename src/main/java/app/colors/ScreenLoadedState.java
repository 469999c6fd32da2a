/*
 * Immutable pair of data and image readiness flags, where loaded is computed once as their AND.
 */
package app.colors;

public final class ScreenLoadedState {
    public final boolean data;
    public final boolean image;
    public final boolean loaded;

    public ScreenLoadedState(boolean data, boolean image) {
        this.data = data;
        this.image = image;
        // loaded is derived from the other two flags, so equals and hashCode can leave it out
        // without losing anything.
        loaded = data && image;
    }

    // Flags whose bit is set in mask keep their value; the others become true.
    public static ScreenLoadedState copy(ScreenLoadedState state, int mask) {
        // For example, mask 1 keeps data and forces image to true, while mask 0 returns a fully
        // loaded state whatever the input held.
        boolean data = (mask & 1) != 0 ? state.data : true;
        boolean image = (mask & 2) != 0 ? state.image : true;
        return new ScreenLoadedState(data, image);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScreenLoadedState)) {
            return false;
        }
        ScreenLoadedState other = (ScreenLoadedState) object;
        if (data != other.data) {
            return false;
        }
        return image == other.image;
    }

    @Override
    public final int hashCode() {
        // Computes 31 × hash(data) + hash(image), combining both compared fields.
        int result = Boolean.hashCode(data) * 31;
        return Boolean.hashCode(image) + result;
    }

    @Override
    public final String toString() {
        return "ScreenLoaded(data=" + data + ", image=" + image + ")";
    }
}
