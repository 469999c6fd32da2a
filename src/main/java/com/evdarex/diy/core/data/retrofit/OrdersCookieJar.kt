/*
 * Stores only the sessionToken cookie whose path is /colorsamples and returns it for URLs with an
 * "orders" path segment, guarding the list with its lock.
 */
package com.evdarex.diy.core.data.retrofit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the color samples session token and sends it only to order requests.
 */
class OrdersCookieJar : CookieJar {
    private val cookies = mutableListOf<Cookie>()
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // The match is on a whole segment, so /api/orders/12 qualifies but /api/ordersList does
        // not.
        return if (url.pathSegments.contains("orders")) {
            synchronized(cookies) { cookies.toList() }
        } else {
            emptyList()
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val token = cookies.firstOrNull {
            it.path == "/colorsamples" && it.name == "sessionToken"
        }

        if (token != null) synchronized(this.cookies) {
            // Every stored cookie has the path /colorsamples, so after the first save this is true
            // and a new token replaces the old one.
            val tokenExists = this.cookies.map { it.path }.contains(token.path)
            if (tokenExists) this.cookies.clear()
            this.cookies.add(token)
        }
    }
}
