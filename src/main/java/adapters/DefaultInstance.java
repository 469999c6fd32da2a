package adapters;

/**
 * Singleton variant of SearchState.
 */
public final class DefaultInstance extends SearchState {
    /**
     * Shared instance. The class declares no members beyond SearchState's.
     */
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
