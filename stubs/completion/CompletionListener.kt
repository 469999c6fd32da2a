// Stand-in for a renamed library type (app/codec/PayloadHolder.kt implements it): told whether a task
// completed successfully.
package completion

fun interface CompletionListener {
    fun complete(success: Boolean)
}
