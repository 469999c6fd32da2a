/*
 * Holds suspension state for ColorDetailValueSource.fetchDetailItems; invokeSuspend keeps the
 * resumed value in result, sets label's sign bit and re-enters fetchDetailItems with null and this
 * continuation.
 */
package app.colordetail5;

import coroutines.Continuation2;

public final class StoreSaveContinuation extends Continuation2 {
public java.lang.Object result;
public int label;
public final ColorDetailValueSource this$0;
public StoreSaveContinuation(ColorDetailValueSource colorDetailValueSource, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailValueSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchDetailItems(null, this);
}
}
