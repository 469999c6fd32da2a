// Bridge for a renamed library name (app/core2/ServiceHelper.kt): Guava's FutureCallback, for any result.
package futures

typealias ResultCallback = com.google.common.util.concurrent.FutureCallback<Any?>
