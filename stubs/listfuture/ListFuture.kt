// Stand-in for CameraX's list future internals (renamed in app/serial2/MultiHolder.kt): the completer
// its result is set through, attached once.
package listfuture

class ListFuture {
    @JvmField
    var completer: androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>? = null
}
