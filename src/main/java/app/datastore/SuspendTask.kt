/*
 * Declares top-level suspend lambdas that turn one state into another. One migration copies
 * shared-preference entries into a preferences map, two build display state from internal state
 * and a paint-availability filter, and two simply pair a name with a value.
 */
package app.datastore

import app.collection.group.GroupState
import app.collection.group.InternalState as GroupInternalState
import app.color.option.FilterComposables
import app.color.option.PaintAvailabilityFilterState
import app.favorites.ui.InternalState
import app.favorites.ui.ListLoadState
import app.favorites.ui.State
import app.scoring.SavedFavoritesModel
import collectionutil.ListUtils
import collectionutil.MapUtils
import java.util.UUID
import migration.SharedPreferencesSnapshot
import prefkeys.KeyFactory
import prefstore.PreferencesKey
import prefstore.PreferencesMap
import streams.StreamValue

/**
 * Copies the shared preferences that are not yet in the store into it.
 */
val migrateSharedPreferences: suspend (SharedPreferencesSnapshot, PreferencesMap) -> PreferencesMap =
    { sharedPrefs, currentData ->
        val currentKeys = currentData.asMap().keys.map { it.name }
        val filtered = sharedPrefs.prefs.all
            .filter { (key, _) -> sharedPrefs.keys?.contains(key) ?: true }
            .mapValues { (_, value) -> if (value is Set<*>) ListUtils.copyOf(value) else value }
            .filter { (key, _) -> !currentKeys.contains(key) }
        val mutable = PreferencesMap(MapUtils.copyOf(currentData.asMap()), false)
        for ((key, value) in filtered) {
            // A value of any type other than the six handled here matches no branch and is left
            // out of the result.
            when (value) {
                is Boolean -> mutable.set(PreferencesKey(key), value)
                is Float -> mutable.set(PreferencesKey(key), value)
                is Int -> mutable.set(PreferencesKey(key), value)
                is Long -> mutable.set(PreferencesKey(key), value)
                is String -> mutable.set(PreferencesKey(key), value)
                is Set<*> -> mutable.set(KeyFactory.stringSetKey(key), value)
            }
        }
        PreferencesMap(MapUtils.copyOf(mutable.asMap()), true)
    }

val pairNameWithId: suspend (String, UUID) -> Pair<String, UUID> = { name, id -> name to id }

/**
 * Filtered entries are mapped with fixed flags. The filter flag needs more than one unfiltered
 * item, and the first enabled flag also needs no error while the second allows one. The last flag
 * is true for NONEMPTY, or for EMPTY when the list is disabled, busy or has an error. For example,
 * EMPTY with enabled, not busy and no error gives false.
 */
val buildFavoritesState: suspend (InternalState, PaintAvailabilityFilterState) -> State = { state, filter ->
    val hasError = state.hasError
    val isBusy = state.isBusy
    val items = FilterComposables.applyFilter(state.items, filter).map { entry ->
        SavedFavoritesModel(
            entry.id,
            entry.title,
            false,
            false,
            entry.subtitle,
            entry.createdAt,
            entry.updatedAt,
            true
        )
    }
    val isEnabled = state.isEnabled
    val loadState = state.loadState
    State(
        items,
        state.isLoading,
        state.loadState,
        filter.selection,
        filter.isActive && state.items.size > 1,
        isEnabled && !isBusy && !hasError,
        isEnabled && !isBusy,
        loadState == ListLoadState.NONEMPTY ||
            loadState == ListLoadState.EMPTY && (!isEnabled || isBusy || hasError)
    )
}

val pairNameWithValue: suspend (String, StreamValue) -> Pair<String, StreamValue> = { name, value -> name to value }

/**
 * A selected key that is missing from itemsByKey also falls back to all items, because the lookup
 * yields null. The filter flag needs both an active filter and a filterable group.
 */
val buildGroupState: suspend (GroupInternalState, PaintAvailabilityFilterState) -> GroupState = { state, filter ->
    val selectedKey = state.selectedKey
    // Items of the selected key, or all items when nothing is selected.
    val items = selectedKey?.let { state.itemsByKey[it] } ?: state.allItems
    GroupState(
        state.groupId,
        state.title,
        state.itemsByKey,
        state.selectedKey,
        state.description,
        state.isLoading,
        FilterComposables.applyFilter(items, filter),
        filter.isActive && state.isFilterable
    )
}
