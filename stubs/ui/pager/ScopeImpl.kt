// Bridge for a renamed library name: the flow Room's createFlow gives (geometry2.LabelParser), under the
// type name app/favorites/FavoritesLocalDataSource.java gives it; it hands each collection on to that flow.
package ui.pager

import kotlinx.coroutines.flow.Flow

open class ScopeImpl(flow: Flow<Any?>) : Flow<Any?> by flow
