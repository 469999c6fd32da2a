/*
 * Holds suspension state for ColorLocalDataSource.saveColorDetails, keeping an ArrayList and a
 * families list; invokeSuspend stores the resumed value, sets label's sign bit and re-enters
 * saveColorDetails with null and this continuation.
 */
package app.colors.loader;

import java.util.ArrayList;
import java.util.List;

import coroutines.Continuation2;

public final class LocaleFamiliesContinuation extends Continuation2 {
public ArrayList list;
public int label;
public List families;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public LocaleFamiliesContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorDetails(null, this);
}
}
