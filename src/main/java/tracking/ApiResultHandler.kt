package tracking

/** The analytics service (the data module's app.serial.TypeDispatcher) that the screen-view tracker is built with. */
interface ApiResultHandler
