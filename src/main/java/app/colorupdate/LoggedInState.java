/*
 * Immutable value recording whether a user is signed in. equals and hashCode use only that flag,
 * so two instances with the same flag are equal, and a MutableStateFlow holding one does not emit
 * when set to an equal one.
 */
package app.colorupdate;

public final class LoggedInState {
    public final boolean isLoggedIn;

    public LoggedInState(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoggedInState)) {
            return false;
        }
        LoggedInState other = (LoggedInState) o;
        return isLoggedIn == other.isLoggedIn;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isLoggedIn);
    }

    @Override
    public final String toString() {
        return "State(isLoggedIn=" + isLoggedIn + ")";
    }
}
