/*
 * Holds suspension state for ColorDetailRepository.fetchDetails, keeping a locale and two flags;
 * invokeSuspend stores the resumed value in result, sets label's sign bit and calls fetchDetails
 * again with three nulls, false and this continuation.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorsFilterByLocaleContinuation extends Continuation2 {
public boolean latest;
public Locale locale;
public java.lang.Object result;
public boolean initial;
public int label;
public final ColorDetailRepository this$0;
public ColorsFilterByLocaleContinuation(ColorDetailRepository colorDetailRepository, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailRepository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchDetails(null, null, null, false, this);
}
}
