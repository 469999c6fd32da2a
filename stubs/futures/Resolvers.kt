// Bridge for renamed library names (app/serial2/MultiHolder.kt): androidx concurrent-futures' resolver
// and completer.
package futures

typealias Resolver = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<Any?>
typealias Listener = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
