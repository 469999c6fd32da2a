package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Bridge for a renamed library name: kotlin's list plus and toMutableList, each a new ArrayList. */
public final class ListUtils {
    private ListUtils() {
    }

    public static ArrayList plus(Collection first, Collection second) {
        ArrayList result = new ArrayList(first);
        result.addAll(second);
        return result;
    }

    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(collection);
    }
}
