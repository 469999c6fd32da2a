package logging;

/**
 * Supplies a string value.
 */
public interface Tagged {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    String get();
}
