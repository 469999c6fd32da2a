// Bridge for Room's connection manager (internal in Room): hands a connection to a block (SuspendTask case 25).
package app.invalidation

interface ConnectionManager {
    suspend fun <R> useConnection(isReadOnly: Boolean, block: suspend (Any?) -> R): R
}
