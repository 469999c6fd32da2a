/*
 * Declares five methods: a varargs log call, an object logger, a level check, and one- and
 * two-argument log forms.
 */
package logging;

/**
 * Logging interface for the application.
 */
public interface Logger2 {
    void log(LogLevel level, String tag, Object... args);
    void logObject(LogLevel level, Object message);
    boolean isLoggable(LogLevel level);
    void logWithArg(LogLevel level, String tag, Object arg0);
    void logWithArgs(LogLevel level, String tag, Object arg0, Object arg1);
}
