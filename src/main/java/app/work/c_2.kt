package app.work

import androidx.work.Configuration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The application's WorkManager configuration: WorkManager, started on first use, takes the
 * Configuration the app's Koin module builds (its WorkerFactory creates the workers).
 */
interface c_2 : Configuration.Provider, KoinComponent {
    override val workManagerConfiguration: Configuration
        get() = get()
}
