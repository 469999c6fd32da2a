// Stand-in for a renamed library pool: keeps up to maxSize released objects for reuse.
package app.pools

import androidx.core.util.Pools

class ObjectPool(maxSize: Int) : Pools.SimplePool<Any>(maxSize)
