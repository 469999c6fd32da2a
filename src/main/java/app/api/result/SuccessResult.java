package app.api.result;

import com.evdarex.diy.core.data.retrofit.ApiResult;

/**
 * Wraps the value of a call that succeeded.
 */
public final class SuccessResult<T> implements ApiResult<T> {
    public final T value;

    public SuccessResult(T value) {
        this.value = value;
    }
}
