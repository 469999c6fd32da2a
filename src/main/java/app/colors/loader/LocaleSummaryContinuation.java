/*
 * Holds suspension state for TranslationRepository.countItems; invokeSuspend stores the resumed
 * value in result, sets label's sign bit and calls countItems again with only this continuation.
 */
package app.colors.loader;

import coroutines.Continuation2;

public final class LocaleSummaryContinuation extends Continuation2 {
public int label;
public java.lang.Object result;
public final TranslationRepository this$0;
public LocaleSummaryContinuation(TranslationRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.countItems(this);
}
}
