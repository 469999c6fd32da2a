// Bridge for an obfuscated name: kotlinx.coroutines' CoroutineScope, as app/util3/AppHelpers.kt's
// combineFlows names the scope its merged view flow is shared in.
package q6

typealias a_2 = kotlinx.coroutines.CoroutineScope
