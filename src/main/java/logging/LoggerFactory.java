/*
 * Returns a Logger2 for a given tag string.
 */
package logging;

public interface LoggerFactory {
    Logger2 getLogger(String tag);
}
