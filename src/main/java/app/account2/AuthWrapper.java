package app.account2;

import com.evdarex.diy.service.authentication.domain.AuthRequestMarker;

/**
 * Holds an EditorSource so that it can travel where an AuthRequestMarker is expected.
 */
public final class AuthWrapper implements AuthRequestMarker {
    public final EditorSource source;

    public AuthWrapper(EditorSource source) {
        this.source = source;
    }

    /** Forgets the checkout's contact and shipping details (on sign-out). */
    @Override
    public void deleteRegistry() {
        source.reset();
    }
}
