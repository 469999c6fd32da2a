/*
 * Keeps a set of flag bits that threads can test and add without locking.
 */
package app.graph;

import app.collections.AtomicFlags;

public abstract class FlagHolder implements TreeHost{
    public final AtomicFlags flags = new AtomicFlags(0);

    public final boolean hasFlag(int bit) {
        return (flags.get() & bit) != 0;
    }

    public final void addFlag(final int bit) {
        for (;;) {
            // Retries until the bit is already set or the CAS wins. For example, flags 0b01 plus
            // bit 0b10 swaps 1 for 3.
            int f = flags.get();
            if ((f & bit) != 0 || flags.compareAndSet(f, f | bit))
                break;
        }
    }
}
