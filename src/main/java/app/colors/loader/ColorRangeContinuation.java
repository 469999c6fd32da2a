/*
 * Holds suspension state for ColorFamilyLoader.fetchColorFamilies, keeping a list, an iterable
 * with its iterator, a locale, two flags and the counters gap and position; invokeSuspend stores
 * the resumed value and calls fetchColorFamilies again with three nulls, false and this.
 */
package app.colors.loader;

import java.util.Iterator;
import java.util.Locale;

import coroutines.Continuation2;

public final class ColorRangeContinuation extends Continuation2 {
public boolean mobile;
public boolean removals;
public Iterator iterator;
public int label;
public java.util.List list;
public Locale locale;
public java.lang.Object result;
public Iterable iterable;
public int gap;
public int position;
public final ColorFamilyLoader this$0;
public ColorRangeContinuation(ColorFamilyLoader colorFamilyLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorFamilyLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchColorFamilies(null, null, null, false, this);
}
}
