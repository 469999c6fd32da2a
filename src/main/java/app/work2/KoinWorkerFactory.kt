/*
 * Lets WorkManager obtain workers from Koin. createWorker resolves a ListenableWorker definition
 * in the root scope and passes the WorkerParameters to it. If the scope is closed, no definition
 * matches, or a scoped value is missing, it logs at debug level and returns null. WorkManager
 * reads that null as this factory declining to create the worker.
 */
package app.work2

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.error.ClosedScopeException
import org.koin.core.error.MissingScopeValueException
import org.koin.core.error.NoDefinitionFoundException
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

@OptIn(KoinInternalApi::class)
class KoinWorkerFactory : WorkerFactory(), KoinComponent {
    /**
     * Koin is fetched from the global default context on every call rather than stored, so Koin
     * must already be started when a worker is requested.
     */
    override fun getKoin(): Koin = KoinPlatformTools.defaultContext().get()

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        val koin = getKoin()
        // The lookup is qualified by the worker's class name, while the requested type is always
        // ListenableWorker.
        val qualifier = named(workerClassName)
        val rootScope = koin.scopeRegistry.rootScope
        val workerClass = ListenableWorker::class
        // Only the three exceptions below are caught; any other failure, such as one thrown while
        // the definition builds the worker, propagates to WorkManager.
        return try {
            // The parameters hand workerParameters to the definition for this single lookup.
            rootScope.get(workerClass, qualifier) { parametersOf(workerParameters) }
        } catch (ex: ClosedScopeException) {
            koin.logger.debug("* Scope closed - no instance found for ${workerClass.qualifiedName} on scope $rootScope")
            null
        } catch (ex: NoDefinitionFoundException) {
            koin.logger.debug("* No instance found for type '${workerClass.qualifiedName}' on scope '$rootScope'")
            null
        } catch (ex: MissingScopeValueException) {
            koin.logger.debug("* No Scoped value found for type '${workerClass.qualifiedName}' on scope '$rootScope'")
            null
        }
    }
}
