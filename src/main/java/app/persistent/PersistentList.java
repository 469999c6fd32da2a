/*
 * Base for lists whose edit methods (insertAt, append, removeAt, replaceAt, filterBy) each return
 * a PersistentList. Bulk appends go through a builder: appendAll fills one with the values and
 * returns what build produces. The lookups and iterators here rest on indexOf and
 * listIterator(int).
 */
package app.persistent;

import collections.AbstractPersistent;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import markers.ListLike;
import views.SubList;

public abstract class PersistentList extends AbstractPersistent implements List<Object>, Collection<Object>, ListLike {
    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        Iterable collection$iv = (Iterable) collection;
        // An empty collection is contained in any list, even an empty one. Otherwise the first
        // element that contains rejects ends the scan with false.
        if ((collection$iv instanceof Collection) && ((Collection) collection$iv).isEmpty()) {
            return true;
        }
        for (Object element$iv : collection$iv) {
            if (!contains(element$iv)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Both iterator forms start listIterator(int) at position 0.
        return listIterator(0);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    public PersistentList appendAll(Collection<? extends Object> values) {
        // A new builder is used for each call, so this list is not touched directly and the result
        // comes only from build.
        PersistentListBuilder builder = builder();
        builder.addAll(values);
        return builder.build();
    }

    @Override
    public final List<Object> subList(int fromIndex, int toIndex) {
        return new SubList(this, fromIndex, toIndex);
    }

    public abstract PersistentList insertAt(int index, Object value);

    public abstract PersistentList append(Object value);

    public abstract PersistentListBuilder builder();

    public abstract PersistentList filterBy(CollectionPredicate predicate);

    public abstract PersistentList removeAt(int index);

    public abstract PersistentList replaceAt(int index, Object value);

    public PersistentList() {
        super(0);
    }
}
