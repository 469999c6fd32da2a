// Bridge for a renamed name (adapters/ComposeLambdaDispatcher.kt case 17): the onboarding pages' count
// is the list's size.
package adapters

fun List<*>.pageCount(): Int = size
