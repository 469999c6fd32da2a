package storage

import app.dalroren.DalroRenIndex
import app.dalroren.DalroRenScene
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The colour detail view model's settings source (its constructor's SettingsStore): the scene its
 * visualizer shows ([primaryFlow]) and each scene it processed ([secondaryFlow]), as RefreshStep 5
 * and 6 collect them.
 */
class SettingsStore {
    val primaryFlow = MutableSharedFlow<DalroRenIndex?>(extraBufferCapacity = 64)
    val secondaryFlow = MutableSharedFlow<DalroRenScene?>(extraBufferCapacity = 64)
}
