// Bridge for an obfuscated name: a suspending error handler, called with the error and the caller's continuation.
package androidx.lifecycle

typealias q0_2 = Function2<Any?, Any?, Any?>
