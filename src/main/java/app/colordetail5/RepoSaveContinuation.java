/*
 * Holds suspension state for ColorDetailFieldSource.fetchDetailList; invokeSuspend records the
 * resumed value in result, sets label's sign bit and re-enters fetchDetailList with null and this
 * continuation.
 */
package app.colordetail5;

import coroutines.Continuation2;

public final class RepoSaveContinuation extends Continuation2 {
public java.lang.Object result;
public int label;
public final ColorDetailFieldSource this$0;
public RepoSaveContinuation(ColorDetailFieldSource colorDetailFieldSource, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailFieldSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchDetailList(null, this);
}
}
