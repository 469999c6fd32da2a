/*
 * Creates fetchers for http and https requests and declines every other scheme by returning null.
 * Three lazies are built once per factory: the supplied client factory, a LogMessageSupplier
 * value, and an AppHelper holding the connectivity checker initializer. On its first call, create
 * resolves the checker with that request's context. It then passes the checker, the lazies and a
 * per-call disk cache lazy to LoginSnackbarContinuation.
 */
package app.images

import android.content.Context
import app.cache.Uninitialized
import app.coroutines2.LogMessageSupplier
import app.fetch.Fetcher
import app.fetch.FetcherFactory
import app.request.Options
import app.storage.FetchRequest
import app.storage.StoreHolder
import app.util2.AppHelper

class NetworkFetcherFactory(okHttpClient: () -> Any?) : FetcherFactory {
    val connectivityLazy: Lazy<Any?>
    val cacheLazy: Lazy<Any?>
    val checkerLazy: AppHelper

    init {
        this.connectivityLazy = lazy(okHttpClient)
        this.cacheLazy = lazy(LogMessageSupplier(8))
        val helper = AppHelper(6, false)
        helper.initializer = ConnectivityCheckerFunction.instance
        helper.value = Uninitialized
        this.checkerLazy = helper
    }

    override fun create(data: Any?, options: Options, storeHolder: StoreHolder): Fetcher? {
        val openRequestObject = data as FetchRequest
        // The scheme comparison is exact, so uppercase schemes also return null.
        if (openRequestObject.scheme != "http" && openRequestObject.scheme != "https") {
            return null
        }

        val request = openRequestObject.url
        val connectivity = this.connectivityLazy
        val cacheReader = lazy(ActionDispatcher(0, storeHolder))
        val logger = this.cacheLazy
        val checker = this.checkerLazy
        val context = options.context

        // Create the connectivity checker once, on first use.
        var value = checker.value
        if (value === Uninitialized) {
            // Checked again under the lock so two concurrent first calls run the initializer only
            // once; clearing it afterwards drops the reference.
            synchronized(checker) {
                value = checker.value
                if (value === Uninitialized) {
                    val initializer = checker.initializer as ((Context) -> Any?)?
                    value = initializer!!.invoke(context)
                    checker.value = value
                    checker.initializer = null
                }
            }
        }
        // The shown initializer always returns a NorvaTraStep, either the network
        // checker or DEFAULT.
        val cacheWriter = value as NorvaTraStep

        return LoginSnackbarContinuation(request, options, connectivity, cacheReader, logger, cacheWriter)
    }
}
