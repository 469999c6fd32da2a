// Bridge for a renamed library name: a byte stream that can skip and read (java.io.InputStream).
package streams

typealias DataStream = java.io.InputStream
