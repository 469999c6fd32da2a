/*
 * Holds suspension state for ColorDetailRepository.cacheDetails, keeping a families list, a locale
 * and two flags; invokeSuspend saves the resumed value, sets label's sign bit and calls
 * cacheDetails again with null, null, false, false and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorsFilterContinuation extends Continuation2 {
public boolean latest;
public boolean initial;
public java.util.List families;
public int label;
public java.lang.Object result;
public Locale locale;
public final ColorDetailRepository this$0;
public ColorsFilterContinuation(ColorDetailRepository colorDetailRepository, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailRepository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.cacheDetails(null, null, false, false, this);
}
}
