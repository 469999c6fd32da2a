package app.userimage

import kotlinx.coroutines.CoroutineScope

/**
 * Forgets the photo held in memory by [store] (on the thread it runs on); with no store it has
 * nothing to forget. The mode tells who asked (1: clear(), 2: a failed restore).
 */
class ClearUserImageCoroutine(
    private val store: UserImageRepository? = null,
    private val mode: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store ?: return
        store.imagePathFlow.value = null
        store.readyFlow.value = true
    }
}
