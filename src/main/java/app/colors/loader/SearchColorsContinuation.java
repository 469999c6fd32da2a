/*
 * Holds suspension state for ColorRepository.storeColors, keeping a locale, an ArrayList of colors
 * and two flags; invokeSuspend stores the resumed value, sets label's sign bit and calls
 * storeColors again with null, null, false, false and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class SearchColorsContinuation extends Continuation2 {
public Locale locale;
public int label;
public java.util.ArrayList colors;
public boolean include;
public boolean exact;
public java.lang.Object result;
public final ColorRepository this$0;
public SearchColorsContinuation(ColorRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.storeColors(null, null, false, false, this);
}
}
