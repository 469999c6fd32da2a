package lists;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Bridge for an obfuscated name: kotlin's EmptyList; INSTANCE is the empty list. */
@SuppressWarnings("rawtypes")
public final class EmptyList extends AbstractList implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
