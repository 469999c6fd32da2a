package colorsync

import androidx.work.ListenableWorker
import app.colors.sync.ColorWorkerFactory
import com.evdarex.diy.service.colors.data.datasource.worker.ColorSyncWorker
import com.evdarex.diy.service.colors.data.datasource.worker.RefreshColorCacheWorker
import com.evdarex.diy.service.colors.data.datasource.worker.SavedColorSyncWorker
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The colour sync workers, each under its class name: the app's WorkerFactory
 * (app.work2.KoinWorkerFactory) creates them through ColorWorkerFactory, and ColorSyncWorker
 * (which that factory has no case for) directly.
 */
object ColorSyncModule {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val module = module {
        factory(named(RefreshColorCacheWorker::class.java.name), ColorWorkerFactory(0) as Definition<ListenableWorker>)
        factory(named(SavedColorSyncWorker::class.java.name), ColorWorkerFactory(1) as Definition<ListenableWorker>)
        factory<ListenableWorker>(named(ColorSyncWorker::class.java.name)) { ColorSyncWorker(get(), get()) }
    }
}
