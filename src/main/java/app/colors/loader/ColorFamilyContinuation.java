/*
 * Holds suspension state for TranslationRepository2.loadFamilies, keeping a locale; invokeSuspend
 * records the resumed value, sets label's sign bit and re-enters loadFamilies with two nulls and
 * this continuation.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorFamilyContinuation extends Continuation2 {
public Locale locale;
public int label;
public java.lang.Object result;
public final TranslationRepository2 this$0;
public ColorFamilyContinuation(TranslationRepository2 repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.loadFamilies(null, null, this);
}
}
