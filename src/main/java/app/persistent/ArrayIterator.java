/*
 * Gives list-iterator access either to a slice of an array or to one lone value. The cursor and
 * size are kept in PersistentIteratorBase. Each constructor fixes kind for life, so next and
 * previous take the same branch on every call.
 */
package app.persistent;

import java.util.NoSuchElementException;

// Kind 0 walks an array, kind 1 yields a single element.
public final class ArrayIterator extends PersistentIteratorBase {
    public final int kind;
    public final Object elements;

    public ArrayIterator(Object[] array, int index, int size) {
        super(index, size);
        this.kind = 0;
        this.elements = array;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object[] objArr = (Object[]) this.elements;
                int i = this.index;
                // The cursor names the element next returns; it is read before being incremented,
                // so from index 2 next returns array[2] and leaves index at 3.
                this.index = i + 1;
                return objArr[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                return this.elements;
        }
    }

    @Override
    public final Object previous() {
        switch (this.kind) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                Object[] objArr = (Object[]) this.elements;
                // previous decrements first, so from index 3 it returns array[2]. Calling next
                // then previous therefore returns the same element twice.
                int i = this.index - 1;
                this.index = i;
                return objArr[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.index--;
                return this.elements;
        }
    }

    /**
     * Size is 1, so the cursor is 0 or 1: at 0 next returns value, and at 1 previous does.
     */
    public ArrayIterator(int index, Object value) {
        super(index, 1);
        this.kind = 1;
        this.elements = value;
    }
}
