/*
 * A Logger2 whose log methods do nothing, and whose isLoggable returns false for every level.
 */
package logging;

/**
 * Logger that discards all output.
 */
public final class NoOpLogger implements Logger2 {

    /**
     * One shared instance; the class holds no state, so one object serves every caller.
     */
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public void log(LogLevel level, String tag, Object... args) {}

    @Override
    public void logObject(LogLevel level, Object message) {}

    /**
     * Returns false for every level, so a caller that checks this first can skip building its
     * arguments.
     */
    @Override
    public boolean isLoggable(LogLevel level) { return false; }

    @Override
    public void logWithArg(LogLevel level, String tag, Object arg0) {}

    @Override
    public void logWithArgs(LogLevel level, String tag, Object arg0, Object arg1) {}
}
