/*
 * Supplies one preferences store per delegate instance, built lazily on first read through
 * double-checked locking. The volatile field is read without a lock, and only when it is null is
 * it checked again under the lock object before the store is built. Building wires the file
 * producer, the codec, the wrapped migrations, the blocking runnable and the scope holder into a
 * worker, then wraps that worker twice in PreferencesStore.
 */
package app.datastore

import android.content.Context
import app.checkout3.SuspendBody
import app.coroutines.DispatchLambda
import app.counter.ColorVisualizerState
import app.counter.ModelInstanceFactory
import app.counter.ScopedWorker
import camerasession.RequestOpenCaptureSessionNanosRunnable
import collectionutil.Collections2
import concurrency.CoroutineScopeHolder
import delegates.PropertyReader
import prefstore.PreferencesCodec
import prefstore.PreferencesStore
import prefstore.StoreLambda
import reflection.PropertyInfo

/**
 * Property delegate that creates one preferences store on first access and returns it afterwards.
 */
class DataStoreProperty(
    val name: String,
    val blocking: RequestOpenCaptureSessionNanosRunnable,
    val extraMigration: (Context) -> List<*>,
    val mainThread: CoroutineScopeHolder,
) : PropertyReader<Context, PreferencesStore> {
    /**
     * Volatile makes a store assigned under the lock visible to threads that read it without
     * taking the lock.
     */
    @Volatile
    var interval: PreferencesStore? = null
    val timers: Any = Any()

    override operator fun getValue(thisRef: Context, property: PropertyInfo): PreferencesStore {
        return interval ?: synchronized(timers) {
            // The second check is needed because another thread may have built the store between
            // the unlocked read and taking the lock; without it two stores would be created.
            if (interval == null) {
                // The application context of whichever Context reads first is used, and later
                // reads through other contexts get that same store.
                val applicationContext = thisRef.applicationContext
                val migrations = extraMigration(applicationContext)
                val produceFile = DispatchLambda(2, applicationContext, this)
                val factory = ModelInstanceFactory(
                    PreferencesCodec,
                    ColorVisualizerState.DEFAULT,
                    StoreLambda(0, produceFile)
                )
                val migrationList = Collections2.singletonList(SuspendBody(migrations, null, 28))
                val worker = ScopedWorker(factory, migrationList, blocking, mainThread)
                interval = PreferencesStore(PreferencesStore(worker))
            }
            interval!!
        }
    }
}
