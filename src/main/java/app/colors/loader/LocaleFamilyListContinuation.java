/*
 * Holds suspension state for ColorLocalDataSource.saveColorFamilies, keeping a locale and a
 * families list; invokeSuspend saves the resumed value, sets label's sign bit and calls
 * saveColorFamilies again with two nulls and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class LocaleFamilyListContinuation extends Continuation2 {
public Locale locale;
public int label;
public java.util.List families;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public LocaleFamilyListContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorFamilies(null, null, this);
}
}
