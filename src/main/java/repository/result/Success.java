package repository.result;

/**
 * The successful outcome of a repository call, holding its value.
 */
public final class Success<T> implements Outcome<T> {
    public final T value;

    public Success(T value) {
        this.value = value;
    }

    @Override
    public Throwable getThrowable() {
        return null;
    }

    @Override
    public T getValue() {
        return value;
    }
}
