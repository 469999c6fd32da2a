/*
 * Iterates a PersistentListBuilder and lets the caller add, remove and set through the iterator.
 * Elements before the tail are read through a LeafIterator over the builder's root, and the rest
 * directly from the builder's tail array. Every operation first compares the builder's
 * modification count with the one saved here. Each mutation refreshes that count, the size and the
 * LeafIterator, so only changes made through this iterator keep it usable.
 */
package app.persistent;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class MutableListIterator extends PersistentIteratorBase {
    public LeafIterator leafIterator;
    public final PersistentListBuilder list;
    public int lastReturnedIndex;
    public int expectedModCount;

    public MutableListIterator(PersistentListBuilder list, int index) {
        super(index, list.size);
        this.list = list;
        this.expectedModCount = this.list.modCount();
        // -1 means nothing may be removed or set until next or previous returns an element.
        this.lastReturnedIndex = -1;
        updateLeafIterator();
    }

    public final void checkModCount() {
        if (this.expectedModCount != this.list.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public void add(Object element) {
        checkModCount();
        PersistentListBuilder builder = this.list;
        // Inserts at the cursor and steps past the new element, so the next call to next returns
        // what was at the cursor before. Resetting lastReturnedIndex forbids remove or set until
        // another next or previous.
        builder.add(this.index, element);
        this.index++;
        this.size = builder.getSize();
        this.expectedModCount = builder.modCount();
        this.lastReturnedIndex = -1;
        updateLeafIterator();
    }

    @Override
    public Object next() {
        checkModCount();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.lastReturnedIndex = this.index;
        Object[] tail = this.list.tail;
        LeafIterator leafIterator = this.leafIterator;
        if (leafIterator == null) {
            // With no root, every element lives in tail, so the cursor indexes tail directly.
            int i = this.index;
            this.index = i + 1;
            return tail[i];
        }
        if (leafIterator.hasNext()) {
            this.index++;
            return leafIterator.next();
        }
        int i2 = this.index;
        this.index = i2 + 1;
        // The leaf part is used up, so the position is shifted by its size. With 40 elements the
        // leaf part holds 32, and index 35 reads tail[3].
        return tail[i2 - leafIterator.size];
    }

    @Override
    public Object previous() {
        checkModCount();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        this.lastReturnedIndex = this.index - 1;
        Object[] tail = this.list.tail;
        LeafIterator leafIterator = this.leafIterator;
        if (leafIterator == null) {
            int i = this.index - 1;
            this.index = i;
            return tail[i];
        }
        // Positions past the leaf part come from tail. Once the cursor is back at
        // leafIterator.size, the leaf iterator takes over stepping backward.
        if (this.index > leafIterator.size) {
            int i2 = this.index - 1;
            this.index = i2;
            return tail[i2 - leafIterator.size];
        }
        this.index--;
        return leafIterator.previous();
    }

    @Override
    public void remove() {
        checkModCount();
        if (this.lastReturnedIndex == -1) {
            throw new IllegalStateException();
        }
        this.list.removeAt(this.lastReturnedIndex);
        // An element returned by next lies before the cursor, so the cursor moves back onto its
        // slot. After previous, lastReturnedIndex already equals the cursor and nothing moves.
        if (this.lastReturnedIndex < this.index) {
            this.index = this.lastReturnedIndex;
        }
        this.size = this.list.getSize();
        this.expectedModCount = this.list.modCount();
        this.lastReturnedIndex = -1;
        updateLeafIterator();
    }

    @Override
    public void set(Object element) {
        checkModCount();
        if (this.lastReturnedIndex == -1) {
            throw new IllegalStateException();
        }
        this.list.set(this.lastReturnedIndex, element);
        // The count is reread so that any change made by the builder's set does not fail the next
        // check, and the leaf iterator is rebuilt against the current root.
        this.expectedModCount = this.list.modCount();
        updateLeafIterator();
    }

    public final void updateLeafIterator() {
        Object[] root = this.list.root;
        if (root == null) {
            this.leafIterator = null;
            return;
        }
        // Start of the tail: size - 1 rounded down to a multiple of 32.
        int tailOffset = (this.list.size - 1) & ~0x1f;
        // Clamp the leaf start to the tail start. For size 40 and cursor 38, tailOffset is 32, so
        // offset is 32 and the leaf part sits at its end.
        int offset = this.index > tailOffset ? tailOffset : this.index;
        // Each level uses 5 bits of shift, so shift 5 gives height 2 and shift 0 gives height 1.
        int height = (this.list.shift / 5) + 1;
        LeafIterator iterator = this.leafIterator;
        if (iterator == null) {
            this.leafIterator = new LeafIterator(offset, tailOffset, height, root);
            return;
        }
        iterator.index = offset;
        iterator.size = tailOffset;
        iterator.height = height;
        // The path array is replaced only when too short; a longer one is reused.
        if (iterator.path.length < height) {
            iterator.path = new Object[height];
        }
        iterator.path[0] = root;
        // When the cursor sits exactly at the tail start, the leaf iterator is flagged and reset
        // from one position earlier.
        int atTail = offset == tailOffset ? 1 : 0;
        iterator.atTail = atTail != 0;
        iterator.reset(offset - atTail, 1);
    }
}
