/*
 * ApiResult holding an integer code and a body string, both set once at construction.
 */
package app.api.result;

import com.evdarex.diy.core.data.retrofit.ApiResult;

public final class HttpErrorResult implements ApiResult {
    public final int code;
    public final String body;

    public HttpErrorResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
