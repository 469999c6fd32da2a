/*
 * ApiResult for a call that ended in a thrown exception, which is kept in cause.
 */
package app.api.result;

import com.evdarex.diy.core.data.retrofit.ApiResult;

public final class ExceptionResult implements ApiResult {
    public final Throwable cause;

    public ExceptionResult(Throwable cause) {
        this.cause = cause;
    }
}
