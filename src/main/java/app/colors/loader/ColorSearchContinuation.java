/*
 * Holds suspension state for TranslationRepository.fetchMissingDetails, keeping a locale, an
 * iterator with an index and the lists families, ids and colors; invokeSuspend saves the resumed
 * value, sets label's sign bit and calls fetchMissingDetails again with null and this.
 */
package app.colors.loader;

import java.util.Iterator;
import java.util.Locale;

import coroutines.Continuation2;

public final class ColorSearchContinuation extends Continuation2 {
public Locale locale;
public int label;
public Iterator iterator;
public int index;
public java.util.List families;
public java.util.List ids;
public java.util.List colors;
public java.lang.Object result;
public final TranslationRepository this$0;
public ColorSearchContinuation(TranslationRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchMissingDetails(null, this);
}
}
