/*
 * Holds suspension state for ColorLocalDataSource.saveColorTranslations, keeping a locale and a
 * families list; invokeSuspend stores the resumed value, sets label's sign bit and calls
 * saveColorTranslations again with two nulls and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorCountContinuation extends Continuation2 {
public Locale locale;
public int label;
public java.util.List families;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public ColorCountContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorTranslations(null, null, this);
}
}
