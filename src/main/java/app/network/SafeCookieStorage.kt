/*
 * Puts a filtering cookie jar in front of an optional delegate. Cookies sent on requests are
 * dropped when a MiscUtils check on their name or value throws IllegalArgumentException, while
 * saved cookies pass to the delegate unfiltered.
 */
package app.network

import app.util4.MiscUtils
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class SafeCookieStorage : CookieJar {

    /**
     * While null, no cookies are sent and none are saved.
     */
    var delegate: CookieJar? = null

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Copied to a local so the null check smart-casts and one delegate serves the whole call.
        val delegate = delegate
        if (delegate == null) {
            return emptyList()
        }

        val cookies = delegate.loadForRequest(url)
        val safeCookies = mutableListOf<Cookie>()

        for (cookie in cookies) {
            try {
                val headerSb = ArrayList<String>(20)
                val key = cookie.name
                val value = cookie.value
                MiscUtils.checkHeaderName(key)
                MiscUtils.checkHeaderValue(value, key)

                headerSb.add(key)
                headerSb.add(value.trim())
                // Only cookies that pass both checks are kept, in the delegate's order.
                safeCookies.add(cookie)
            } catch (e: IllegalArgumentException) {
                // Ignore invalid cookie.
            }
        }

        return safeCookies
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        delegate?.saveFromResponse(url, cookies)
    }
}
