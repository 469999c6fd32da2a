package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One API of the backend: registers its routes (one file per Retrofit interface, listed in [Apis]). */
interface Api {
    fun register(router: Router, store: Store)
}

class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    /** Values of the {placeholders} of the matched route. */
    var params: Map<String, String> = emptyMap()
        internal set

    fun json(): JsonElement = Json.parseToJsonElement(body)
}

class Response(val status: Int, val body: String, val contentType: String = "application/json") {
    companion object {
        fun json(value: JsonElement, status: Int = 200) = Response(status, value.toString())
        fun empty(status: Int = 204) = Response(status, "")
        fun error(status: Int, message: String): Response =
            json(buildJsonObject { put("message", message) }, status)
    }
}

/**
 * Routes requests by method and path. A path pattern is the Retrofit path without the leading slash;
 * each {name} matches one path segment (up to '/', ';' or '?'), as in
 * "shared-color-service/color/byColorNumber/{identifier}".
 */
class Router {
    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Response)

    private val routes = mutableListOf<Route>()

    fun get(path: String, handler: (Request) -> Response) = add("GET", path, handler)
    fun post(path: String, handler: (Request) -> Response) = add("POST", path, handler)
    fun put(path: String, handler: (Request) -> Response) = add("PUT", path, handler)
    fun delete(path: String, handler: (Request) -> Response) = add("DELETE", path, handler)

    fun add(method: String, path: String, handler: (Request) -> Response) {
        val names = mutableListOf<String>()
        val regex = Regex("\\{([^}]+)}").split(path).let { literals ->
            Regex("\\{([^}]+)}").findAll(path).forEach { names += it.groupValues[1] }
            literals.joinToString("([^/;]+)") { Regex.escape(it) }
        }
        routes += Route(method, Regex(regex), names, handler)
    }

    fun handle(request: Request): Response {
        val path = java.net.URLDecoder.decode(request.path, "UTF-8")
        for (route in routes) {
            if (route.method != request.method) continue
            val match = route.pattern.matchEntire(path) ?: continue
            request.params = route.names.zip(match.groupValues.drop(1)).toMap()
            return route.handler(request)
        }
        return Response.error(404, "no route for ${request.method} /${request.path}")
    }
}

/** Shorthand for an object field's text, or null. */
fun JsonElement.field(name: String): String? =
    ((this as? JsonObject)?.get(name) as? kotlinx.serialization.json.JsonPrimitive)?.content
