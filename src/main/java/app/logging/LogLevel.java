/*
 * Six log severities in order, from VERBOSE up to NONE.
 */
package app.logging;

public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE;
}
