// Stand-in for the app's backend (the servers behind the Retrofit interfaces): a small HTTP server on
// this machine that answers each API from a data file and from what earlier requests stored.
package backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object BackendServer {
    const val DEFAULT_PORT = 8089

    /** The settings the app reads its base URLs from (app.config.ApiEndpointProvider). */
    const val API_URL_PROPERTY = "evdarex.api.url"
    const val WEB_URL_PROPERTY = "evdarex.web.url"

    // The running server is kept in the system properties: each Robolectric sandbox loads this
    // class anew, and a second server could not take the port.
    private const val RUNNING = "backend.server.instance"

    /**
     * Starts the server on 127.0.0.1 and the port of the system property backend.port (8089 unless
     * set), stopping one that runs already, so each start begins from the data files. Points the
     * app's base URLs at it and returns the base URL.
     */
    @JvmStatic
    fun start(): String {
        stop()
        val port = System.getProperty("backend.port")?.toInt() ?: DEFAULT_PORT
        val store = Store(DataFiles.directory())
        val router = Router()
        Apis.all.forEach { it.register(router, store) }
        // Another run on this machine may hold the port: then any free port serves.
        val server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: java.net.BindException) {
            HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        }
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            val response = try {
                val uri = exchange.requestURI
                val request = Request(
                    method = exchange.requestMethod,
                    path = uri.rawPath.trimStart('/'),
                    query = parseQuery(uri.rawQuery),
                    headers = exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.first() },
                    body = exchange.requestBody.readBytes().toString(Charsets.UTF_8),
                )
                router.handle(request)
            } catch (e: Exception) {
                Response.error(500, e.toString())
            }
            val bytes = response.body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", response.contentType)
            exchange.sendResponseHeaders(response.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        System.getProperties()[RUNNING] = server
        val url = "http://127.0.0.1:${server.address.port}/"
        System.setProperty(API_URL_PROPERTY, url)
        System.setProperty(WEB_URL_PROPERTY, url)
        return url
    }

    @JvmStatic
    fun stop() {
        (System.getProperties().remove(RUNNING) as? HttpServer)?.stop(0)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
}
