package app.api.result;

import com.evdarex.diy.core.data.retrofit.ApiResult;

/**
 * Wraps any value as an ApiResult; callers must know its type to cast it.
 */
public final class SuccessResult implements ApiResult {
    public final Object value;

    public SuccessResult(Object value) {
        this.value = value;
    }
}
