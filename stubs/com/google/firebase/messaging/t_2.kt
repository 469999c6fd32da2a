// Stand-in for an obfuscated internal of Firebase measurement's rule interpreter (not under this
// name in the served libraries): a scope, holding the evaluator that runs in it.
package com.google.firebase.messaging

open class t_2(@JvmField val w0: Any?)
