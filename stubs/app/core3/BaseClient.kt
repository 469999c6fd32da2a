// Stand-in for a Google Play services client internal (not served here;
// app/adapters/MultiTypeAdapter.kt): a client bound to a remote service.
package app.core3

abstract class BaseClient {
    abstract fun getService(): Any?
}
