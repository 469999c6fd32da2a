/*
 * Holds suspension state for ColorDetailListSource.fetchDetailMapped; invokeSuspend keeps the
 * resumed value in result, sets label's sign bit and re-enters fetchDetailMapped with null and
 * this continuation.
 */
package app.colordetail5;

import coroutines.Continuation2;

public final class CacheSaveContinuation extends Continuation2 {
public java.lang.Object result;
public int label;
public final ColorDetailListSource this$0;
public CacheSaveContinuation(ColorDetailListSource colorDetailListSource, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailListSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchDetailMapped(null, this);
}
}
