/*
 * Holds suspension state for TranslationRepository2.fetchTranslations, keeping two locales, a
 * Function1 transform and a repository reference; invokeSuspend stores the resumed value in
 * result, sets the sign bit of label and calls fetchTranslations again with three nulls and this.
 */
package app.colors.loader;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import coroutines.Continuation2;

public final class ColorSearchStateContinuation extends Continuation2 {
public Locale locale;
public int label;
public Function1 transform;
public TranslationRepository2 repository;
public Locale currentLocale;
public java.lang.Object result;
public final TranslationRepository2 this$0;
public ColorSearchStateContinuation(TranslationRepository2 translationRepository, Continuation2 completion) {
super(completion);
this.this$0 = translationRepository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchTranslations(null, null, null, this);
}
}
