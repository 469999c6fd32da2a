package navigation

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The first-time user tips, kept in the holder's store (the "firstTimeUserTips" preferences, which
// the QA dashboard's reset clears): a tip once seen is not shown again.

@Suppress("UNCHECKED_CAST")
private val NavControllerHolder.tips get() = navController as DataStore<Preferences>

/** Whether the tip of [type] is still to be shown (it has not been seen). */
fun NavControllerHolder.userTipShown(type: CarouselType): Flow<Boolean> =
    tips.data.map { it[booleanPreferencesKey(type.name)] != true }

/** The tip of [type] has been seen. */
suspend fun NavControllerHolder.markUserTipSeen(type: CarouselType) {
    tips.edit { it[booleanPreferencesKey(type.name)] = true }
}
