package web

import okhttp3.Cookie
import okhttp3.CookieJar

object ReflectionUtils2 {
    /**
     * The list a cookie jar keeps its cookies in (its private "cookies" field), read by reflection;
     * an empty list when the jar keeps none that way.
     */
    @Suppress("UNCHECKED_CAST")
    fun cookiesFor(jar: CookieJar): MutableList<Cookie> = try {
        val field = jar.javaClass.getDeclaredField("cookies")
        field.isAccessible = true
        field.get(jar) as MutableList<Cookie>
    } catch (e: NoSuchFieldException) {
        mutableListOf()
    }
}
