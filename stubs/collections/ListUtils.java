package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/** Bridge for a renamed library name: kotlin's list plus, toMutableList and sortedWith, each a new ArrayList, and removeAll(predicate). */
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

    /** Kotlin's removeAll(predicate): drops every element the predicate accepts; true when any went. */
    public static <T> boolean removeWhere(List<T> list, kotlin.jvm.functions.Function1<? super T, Boolean> predicate) {
        boolean removed = false;
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            if (predicate.invoke(it.next())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    public static <T> ArrayList<T> sortedWith(Collection<? extends T> collection, java.util.Comparator<? super T> comparator) {
        ArrayList<T> result = new ArrayList<>(collection);
        result.sort(comparator);
        return result;
    }
}
