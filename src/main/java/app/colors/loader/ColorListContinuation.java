/*
 * Holds suspension state for ColorLocalDataSource.saveColorSummaries, keeping two ArrayList slots;
 * invokeSuspend records the resumed value, sets label's sign bit and calls saveColorSummaries
 * again with null and this continuation.
 */
package app.colors.loader;

import coroutines.Continuation2;

public final class ColorListContinuation extends Continuation2 {
public java.util.ArrayList colors;
public int label;
public java.util.ArrayList list;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public ColorListContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorSummaries(null, this);
}
}
