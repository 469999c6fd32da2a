// Stand-in for Glide's disk-cache write lock (DiskCacheWriteLocker.WriteLock, package-private in Glide)
// under the renamed name app/holder2/ObjectHolder.kt releases: a lock and how many threads want it.
package locks;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class KeyLock {
    public final Lock lock = new ReentrantLock();
    public int interestedThreads;
}
