// Stand-in for a CameraX internal (a surface request's cancellation, private in camera-core): the
// surface was not used because its request was cancelled.
package app.capture

class RequestCancelledException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
