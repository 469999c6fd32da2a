package app.colors.sync

import android.content.Context
import androidx.work.WorkerParameters
import com.evdarex.diy.service.colors.data.datasource.worker.RefreshColorCacheWorker
import com.evdarex.diy.service.colors.data.datasource.worker.SavedColorSyncWorker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the color worker instance for the worker type provided.
 */
class ColorWorkerFactory constructor(
    private val workerType: Int
) : (Scope, ParametersHolder) -> Any {

    /**
     * Each call builds a new worker; the return type is Any, so callers must cast to the worker
     * class.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // 0 builds the cache refresh worker, any other type the saved color sync worker
        return when (workerType) {
            0 -> {
                // Context and WorkerParameters are looked up by type with no qualifier; get throws
                // if the scope cannot supply either.
                RefreshColorCacheWorker(
                    scope.get<Context>(Context::class, null, null),
                    scope.get<WorkerParameters>(WorkerParameters::class, null, null)
                )
            }
            else -> {
                SavedColorSyncWorker(
                    scope.get<Context>(Context::class, null, null),
                    scope.get<WorkerParameters>(WorkerParameters::class, null, null)
                )
            }
        }
    }
}
