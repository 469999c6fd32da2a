// Bridge for an obfuscated name (app/account/SwitchFunction.kt): an element of a coroutine context.
package n40

typealias g_2 = kotlin.coroutines.CoroutineContext.Element
