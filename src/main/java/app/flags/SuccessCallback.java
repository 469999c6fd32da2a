/*
 * Single-method callback that receives an untyped result on success.
 */
package app.flags;

public interface SuccessCallback {
    void onSuccess(Object result);
}
