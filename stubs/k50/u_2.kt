// Bridge for an obfuscated name (app/account/SwitchFunction.kt, coroutine/context/ForwardingContext.kt):
// kotlinx.coroutines' Job.
package k50

typealias u_2 = kotlinx.coroutines.Job
