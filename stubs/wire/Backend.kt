// Stand-in for an SDK backend (renamed in app/holder2/ObjectHolder.kt) that a holder keeps beside its
// callbacks: where what the callbacks collect is sent.
package wire

fun interface Backend {
    fun send(payload: Any?)
}
