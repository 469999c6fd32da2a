// Stand-ins for RecyclerView's list differ internals (AsyncListDiffer's diff callback, package-private
// there; app/adapters/MultiTypeAdapter.kt): the old and new lists compared and the differ's config.
package d7

import androidx.recyclerview.widget.AsyncDifferConfig

class DiffLists(@JvmField val oldItems: Any?, @JvmField val newItems: Any?, @JvmField val config: Any?)

class DiffConfig(@JvmField val callbackHolder: AsyncDifferConfig<*>)
