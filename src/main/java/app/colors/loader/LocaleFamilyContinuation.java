/*
 * Holds suspension state for TranslationRepository.fetchMissingFamilies, keeping a locale and the
 * colors and families lists; invokeSuspend stores the resumed value, sets label's sign bit and
 * calls fetchMissingFamilies again with null and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class LocaleFamilyContinuation extends Continuation2 {
public Locale locale;
public int label;
public java.util.List colors;
public java.util.List families;
public java.lang.Object result;
public final TranslationRepository this$0;
public LocaleFamilyContinuation(TranslationRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchMissingFamilies(null, this);
}
}
