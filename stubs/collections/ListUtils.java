package collections;

import java.util.ArrayList;
import java.util.Collection;

/** Bridge for a renamed library name: kotlin's list plus, toMutableList and sortedWith, each a new ArrayList. */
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

    public static <T> ArrayList<T> sortedWith(Collection<? extends T> collection, java.util.Comparator<? super T> comparator) {
        ArrayList<T> result = new ArrayList<>(collection);
        result.sort(comparator);
        return result;
    }
}
