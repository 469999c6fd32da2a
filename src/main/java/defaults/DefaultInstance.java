/*
 * Stateless Provider2 implementation with a shared, eagerly created INSTANCE.
 */
package defaults;

public final class DefaultInstance implements Provider2 {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
