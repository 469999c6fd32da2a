/*
 * Five logging levels, from DEBUG through ERROR, then NONE.
 */
package logging;

public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
