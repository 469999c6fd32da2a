// Bridge for a renamed library name: Gson's streaming JsonWriter (the real library's).
package app.json

typealias JsonWriter = com.google.gson.stream.JsonWriter
