/*
 * Holds suspension state for TranslationRepository2.loadColorSummaries, keeping an ids list;
 * invokeSuspend saves the resumed value, sets label's sign bit and calls loadColorSummaries again
 * with only this continuation.
 */
package app.colors.loader;

import coroutines.Continuation2;

public final class FamilyIdsContinuation extends Continuation2 {
public java.util.List ids;
public int label;
public java.lang.Object result;
public final TranslationRepository2 this$0;
public FamilyIdsContinuation(TranslationRepository2 repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.loadColorSummaries(this);
}
}
