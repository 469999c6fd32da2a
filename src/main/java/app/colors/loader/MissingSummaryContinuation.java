/*
 * Holds suspension state for TranslationRepository.fetchMissingSummaries, keeping a
 * MissingSummaryTranslations slot; invokeSuspend stores the resumed value in result, sets the sign
 * bit of label and calls fetchMissingSummaries again with only this continuation.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.repository.MissingSummaryTranslations;

import coroutines.Continuation2;

public final class MissingSummaryContinuation extends Continuation2 {
public MissingSummaryTranslations translations;
public int label;
public java.lang.Object result;
public final TranslationRepository this$0;
public MissingSummaryContinuation(TranslationRepository repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchMissingSummaries(this);
}
}
