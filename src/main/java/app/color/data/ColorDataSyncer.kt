/*
 * Runs one color sync pass. remoteDataSource reports which group ids and color ids need
 * refreshing. When any do, the work is turned into one flat list of suspend tasks and handed to
 * uploadAll. The sync stamp is recorded only when the combined outcome of that run is Success.
 */
package app.color.data

import colorservice.ColorService
import app.tasks.uploadAll
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success
import java.time.LocalDateTime

class ColorDataSyncer(
    private val remoteDataSource: InteractionType,
    private val localDataSource: ColorService,
    private val syncTimeStore: ColorDataUploader,
    private val colorSyncConfig: ColorService
): ReviewRepository {

    suspend fun syncColors(): Outcome<Unit> {
        val requiredUpdates = remoteDataSource.mergeColorGroups()
        val (colorGroupIds, colorIds, requiresUpdate) = requiredUpdates
        // When no update is required, no task runs and no stamp is written.
        if(!requiresUpdate) {
            return Success(Unit)
        }

        // Shared tasks first, then one task per color id
        val batchTasks = listOf(
            listOf<suspend () -> Outcome<Unit>>(
                {
                    colorSyncConfig.downloadColorDetails()
                },
                {
                    // The group ids are spread into a vararg, so an empty list still makes this
                    // call with no arguments.
                    localDataSource.mergeColorGroups(*colorGroupIds.toTypedArray())
                }),
            colorIds.map { colorId ->
                suspend {
                    colorSyncConfig.downloadColorDetails(colorId)
                }
            }).flatten()

        // A Failure is returned unchanged, so syncTimeStore keeps its previous stamp.
        return when(val result = batchTasks.uploadAll()) {
            is Success -> {
                syncTimeStore.uploadColorFamilies(requiredUpdates, LocalDateTime.now())
                result
            }
            is Failure -> result
        }
    }
}
