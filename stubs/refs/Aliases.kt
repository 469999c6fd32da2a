// Bridge for renamed library names (app/holder2/ObjectHolder.kt): Fresco's closeable reference, for any
// value, and closing one that may be absent.
package refs

typealias CloseableReference = com.facebook.common.references.CloseableReference<Any?>
