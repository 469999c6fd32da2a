// Stand-in for a writer that no file names (app/dispatch4/DispatchLambda.kt case 12): a value written
// under a key.
package app.storage

fun interface StorageWriter {
    fun write(key: String, value: String)
}
