package repository.result;

/**
 * The failed outcome of a repository call; the error may be absent.
 */
public final class Failure<T> implements Outcome<T> {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }

    public Failure() {
        this(null);
    }

    @Override
    public Throwable getThrowable() {
        return error;
    }

    @Override
    public T getValue() {
        return null;
    }
}
