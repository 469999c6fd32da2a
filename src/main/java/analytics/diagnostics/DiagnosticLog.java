/*
 * Static diagnostics helpers. Two methods build "X failure, ..." report strings and hand them to
 * AssetStore.notifySerializable. Two others add a fixed prefix and write through the LogWriter
 * held in the store's primary field. getLogger lazily builds one shared LogWriter.
 */
package analytics.diagnostics;

import app.animation.Strings;

import app.assets.AssetStore;

import logging.LogWriter;

public abstract class DiagnosticLog {

    public static final Object myLock = new Object();

    public static volatile LogWriter diagnosticLogger = null;

    /**
     * Double-checked locking: the logger is fully configured in a local before it is published to
     * the volatile field, so a thread that reads it without the lock never sees level, verbose or
     * timestamped unset.
     */
    private static void createLogger() {
        if (diagnosticLogger == null) {
            synchronized (myLock) {
                if (diagnosticLogger == null) {
                    LogWriter logger = new LogWriter();
                    logger.level = 4;
                    logger.verbose = false;
                    logger.timestamped = false;
                    diagnosticLogger = logger;
                }
            }
        }
    }

    public static void reportInvalidParameter(final AssetStore assets, final String method, final String param) {
        // For example, method "init" and param "key" give "init failure, parameter 'key' is
        // invalid".
        final String report = method + " failure, parameter '" + param + "' is invalid";
        assets.notifySerializable(report);
    }

    public static void reportFailure(final AssetStore assets, final String component, final String reason) {
        final String report = component + " failure, " + reason;
        assets.notifySerializable(report);
    }

    public static void logWarning(final AssetStore assets, final String logged) {
        // Writes at level 3 here and level 4 in logError; the store's secondary field must hold a
        // String or the cast throws.
        final String message = Strings.concat("Kochava Diagnostic - ", logged);
        ((LogWriter)assets.primary).log(message, (String)assets.secondary, 3);
    }

    public static void logError(final AssetStore assets, final String logged) {
        final String message = Strings.concat("Kochava Diagnostic - ", logged);
        ((LogWriter)assets.primary).log(message, (String)assets.secondary, 4);
    }

    public static LogWriter getLogger() {
        createLogger();
        return diagnosticLogger;
    }

}
