/*
 * Holds suspension state for ColorLocalDataSource.deleteColorFamilies, keeping a families list;
 * invokeSuspend records the resumed value, sets label's sign bit and calls deleteColorFamilies
 * again with null and this.
 */
package app.colors.loader;

import coroutines.Continuation2;

public final class FamilyFetchContinuation extends Continuation2 {
public int label;
public java.util.List families;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public FamilyFetchContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.deleteColorFamilies(null, this);
}
}
