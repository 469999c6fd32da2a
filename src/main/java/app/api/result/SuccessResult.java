package app.api.result;

import com.evdarex.diy.core.data.retrofit.ApiResult;

/**
 * Wraps any value as an ApiResult; callers must know its type to cast it.
 */
public final class SuccessResult<T> implements ApiResult<T> {
    public final T value;

    public SuccessResult(T value) {
        this.value = value;
    }
}
