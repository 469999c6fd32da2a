package app.favorites

import colorsource.ColorSource
import kotlinx.coroutines.flow.Flow

/**
 * The saved colours on the device, as the screens use them: the store to save to and remove from,
 * and the identifiers of the saved colours, newest first, each time they change.
 */
interface ChapterViewModel {
    val database: ColorSource
    val flow: Flow<List<String>>
}
