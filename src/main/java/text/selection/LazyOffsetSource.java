/*
 * Defers an offset lookup: each get() asks the owning ShareContext to compute the offset again
 * with the stored reversed flag, and nothing is cached.
 */
package text.selection;

public final class LazyOffsetSource implements ValueProvider {
    public final ShareContext owner;
    public final boolean reversed;

    public LazyOffsetSource(ShareContext shareContext, boolean z) {
        this.owner = shareContext;
        this.reversed = z;
    }

    @Override // text.selection.ValueProvider
    public final long get() {
        return this.owner.computeOffset(this.reversed);
    }
}
