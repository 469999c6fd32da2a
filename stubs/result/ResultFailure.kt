// Bridge for a renamed library class: ResultFailure is Kotlin's own Result.Failure, the value a
// coroutine is resumed with when the step it waited on threw (internal to the standard library,
// which public inline code reaches under the same suppression).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package result

typealias ResultFailure = kotlin.Result.Failure
