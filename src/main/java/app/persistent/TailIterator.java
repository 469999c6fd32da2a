/*
 * Walks a list stored as a root tree plus a tail array. Positions below the tail start are read
 * through a LeafIterator over the root, and later ones come from tail. The cursor and size live in
 * PersistentIteratorBase, and leafIterator.size marks where the tail begins.
 */
package app.persistent;

import java.util.NoSuchElementException;

public final class TailIterator extends PersistentIteratorBase {
    public final Object[] tail;
    public final LeafIterator leafIterator;

    public TailIterator(int index, int size, int shift, Object[] rootArray, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Start of the tail: size - 1 rounded down to a multiple of 32.
        int tailOffset = (size - 1) & ~0x1f;
        // A start past the tail start is clamped, so size 40 and index 36 place the leaf iterator
        // at 32, the end of its part.
        int updatedIndex = index > tailOffset ? tailOffset : index;
        this.leafIterator = new LeafIterator(updatedIndex, tailOffset, shift, rootArray);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        if (this.leafIterator.hasNext()) {
            this.index++;
            return this.leafIterator.next();
        }
        Object[] objArr = this.tail;
        int i = this.index;
        this.index = i + 1;
        // Tail positions are shifted by the leaf part's size, so with 40 elements index 33 reads
        // tail[1].
        return objArr[i - this.leafIterator.size];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Above the leaf part's size, stepping back reads tail; at or below it, the leaf iterator
        // steps back instead.
        if (this.index > this.leafIterator.size) {
            Object[] objArr = this.tail;
            int i = this.index - 1;
            this.index = i;
            return objArr[i - this.leafIterator.size];
        }
        this.index--;
        return this.leafIterator.previous();
    }
}
