// Bridge for an obfuscated name: a0_2 is a second pool, of a given size, kept beside an ObjectPool.
package androidx.core.app

import androidx.core.util.Pools

class a0_2(maxSize: Int) : Pools.SimplePool<Any>(maxSize)
