/*
 * Base for one-argument function objects built on Kotlin's Lambda with arity 1.
 */
package app.compose.lazy

import kotlin.jvm.internal.Lambda

abstract class UnaryLambdaBase protected constructor() : Lambda<Any?>(1), (Any?) -> Any?
