// Stand-in for Glide's pool of spare disk-cache write locks (DiskCacheWriteLocker.WriteLockPool,
// package-private in Glide) under the renamed name app/holder2/ObjectHolder.kt recycles locks into.
package pools;

import java.util.ArrayDeque;
import locks.KeyLock;

public final class LockPool {
    public final int kind;
    /** The spare locks. */
    public final Object signedProxy = new ArrayDeque<KeyLock>();

    public LockPool(int kind) {
        this.kind = kind;
    }
}
