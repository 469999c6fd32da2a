// Stand-in for Compose UI's internal pointer event (internal to Compose) under the renamed name
// app/core2/ServiceHelper.kt builds: the changes by pointer id, and the input event they came from.
package input

import collection.LongSparseMap

class PointerChanges(@JvmField val changes: LongSparseMap, @JvmField val event: Any?)
