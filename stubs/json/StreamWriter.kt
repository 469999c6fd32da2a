// Bridge for a renamed library name (app/serial2/MultiHolder.kt): Gson's streaming JSON writer.
package json

typealias StreamWriter = com.google.gson.stream.JsonWriter
