/*
 * Holds suspension state for ColorRepository.fetchColors, keeping a locale and two flags;
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls fetchColors
 * again with two nulls, false and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class SearchColorsFallbackContinuation extends Continuation2 {
public Locale locale;
public int label;
public boolean include;
public boolean exact;
public java.lang.Object result;
public final ColorRepository this$0;
public SearchColorsFallbackContinuation(ColorRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchColors(null, null, false, this);
}
}
