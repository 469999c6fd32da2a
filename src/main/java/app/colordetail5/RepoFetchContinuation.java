/*
 * Holds suspension state for ColorDetailFieldSource.fetchDetailField; invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and calls fetchDetailField again with null
 * and this continuation.
 */
package app.colordetail5;

import coroutines.Continuation2;

public final class RepoFetchContinuation extends Continuation2 {
public java.lang.Object result;
public int label;
public final ColorDetailFieldSource this$0;
public RepoFetchContinuation(ColorDetailFieldSource colorDetailFieldSource, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailFieldSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchDetailField(null, this);
}
}
