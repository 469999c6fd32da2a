/*
 * Retries GET requests that fail with a socket timeout, waiting an exponential, jittered delay
 * before each new try; every other method is sent once. Only SocketTimeoutException leads to a
 * retry, so any other IOException from the chain ends the call at once. With two retries, a GET is
 * sent at most three times before the last timeout is rethrown.
 */
package net

import com.evdarex.diy.core.presentation.TimerException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.random.Random

class RetryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method != "GET") {
            return chain.proceed(request)
        }

        var attempt = 0
        var lastException: SocketTimeoutException? = null
        val maxRetries = retries

        while (attempt <= maxRetries) {
            try {
                return chain.proceed(request)
            } catch (e: SocketTimeoutException) {
                lastException = e
                attempt++
                if (attempt > maxRetries) {
                    break
                }

                // The base delay doubles with each attempt. Attempt 1 has a base of 1000 ms and a
                // final wait of 1000–1999 ms; attempt 2 has a base of 2000 ms and a final wait of
                // 2000–3999 ms.
                val baseDelay = (1000L * 2.0.pow(attempt - 1)).toLong()
                val maxDelay = 30000L
                // The value is kept at 1 or more because Random.nextLong throws when its bound is
                // not positive.
                val actualDelay = baseDelay.coerceAtMost(maxDelay).coerceAtLeast(1L)
                val jitter = Random.nextLong(actualDelay)
                val finalDelay = (baseDelay + jitter).coerceAtMost(maxDelay)

                try {
                    try {
                        TimeUnit.MILLISECONDS.sleep(finalDelay)
                    } catch (interruptedException: InterruptedException) {
                        // The interrupt flag is set again before leaving, so code further up can
                        // still see that the thread was interrupted.
                        Thread.currentThread().interrupt()
                        throw TimerException()
                    }
                } catch (timerException: TimerException) {
                    throw IOException("Interrupted while waiting for retry for ${request.url}", timerException)
                }
            }
        }

        throw lastException ?: IOException("Request failed after 3 attempts due to SocketTimeoutException for ${request.url}")
    }

    companion object {
        private const val retries = 2 // Define the number of retries
    }
}
