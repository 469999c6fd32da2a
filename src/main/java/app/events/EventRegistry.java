/*
 * Static front for one shared EventLogger: tag, info and error each forward a single call to
 * eventBus.
 */
package app.events;

import java.util.ArrayList;

public abstract class EventRegistry {

    public static final EventLogger eventBus = new EventLogger();

    public static final ArrayList listeners = new ArrayList();

    public static volatile EventHandler handlers[] = new EventHandler[]{};

    /** Tags the next line of the app's log. */
    public static void tag(String tag) {
        eventBus.tag(tag);
    }

    /**
     * Forwards the message to eventBus.log unchanged.
     */
    public static void info(String message) {
        eventBus.log(message);
    }

    public static void error(Throwable throwable) {
        eventBus.logThrowable(throwable);
    }
}
