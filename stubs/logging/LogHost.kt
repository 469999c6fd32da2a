// Stand-in for the Adyen checkout's logger holder (renamed): the logger its components log to,
// none (the first commit's NoOpLogger) until the app sets one.
package logging

object LogHost {
    @JvmStatic
    var logger: Logger2 = NoOpLogger.instance
}
