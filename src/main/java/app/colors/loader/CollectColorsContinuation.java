/*
 * Holds suspension state for TranslationRepository2.buildSummaries, with slots for an iterator,
 * two collections, an entry, a locale and counters; invokeSuspend saves the resumed value and
 * calls buildSummaries again with two nulls and this.
 */
package app.colors.loader;

import app.colormodel.ColorSummaryEntityModel;

import java.util.Locale;

import coroutines.Continuation2;

public final class CollectColorsContinuation extends Continuation2 {
public java.util.Collection collection;
public int label;
public ColorSummaryEntityModel entry;
public Locale locale;
public int count;
public java.util.Collection collection2;
public int gap;
public java.util.Iterator iterator;
public java.lang.Object result;
public final TranslationRepository2 this$0;
public CollectColorsContinuation(TranslationRepository2 repository, Continuation2 completion) {
super(completion);
this.this$0 = repository;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
// OR-ing with Integer.MIN_VALUE sets only bit 31, so the lower bits of label keep whatever value
// they held.
this.label |= Integer.MIN_VALUE;
return this.this$0.buildSummaries(null, null, this);
}
}
