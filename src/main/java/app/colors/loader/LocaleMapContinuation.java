/*
 * Holds suspension state for TranslationRepository2.loadDetails, keeping a locale; invokeSuspend
 * stores the resumed value in result, sets label's sign bit and re-enters loadDetails with two
 * nulls and this continuation.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class LocaleMapContinuation extends Continuation2 {
public int label;
public Locale locale;
public java.lang.Object result;
public final TranslationRepository2 this$0;
public LocaleMapContinuation(TranslationRepository2 repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.loadDetails(null, null, this);
}
}
