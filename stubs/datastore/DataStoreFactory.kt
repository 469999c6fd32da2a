// Bridge for a renamed library name (app/holder2/ObjectHolder.kt): androidx DataStore's factory, with
// the corruption handler taken from a callbacks.CallbackHolder.
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import callbacks.CallbackHolder
import kotlinx.coroutines.CoroutineScope
import java.io.File

object DataStoreFactory {
    @JvmStatic
    fun <T> create(serializer: Serializer<T>, corruption: CallbackHolder, scope: CoroutineScope, produceFile: () -> File): DataStore<T> {
        @Suppress("UNCHECKED_CAST")
        val handler = corruption.onCorruption?.let { ReplaceFileCorruptionHandler { e -> it(e) as T } }
        return androidx.datastore.core.DataStoreFactory.create(serializer, handler, emptyList(), scope, produceFile)
    }
}
