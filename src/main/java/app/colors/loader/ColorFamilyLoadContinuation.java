/*
 * Holds suspension state for ColorFamilyLoader.fetchSubgroupColors, keeping a list with its
 * iterator, the current family, a locale, two flags and gapType; invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls fetchSubgroupColors again with null, null,
 * false, false and this.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import java.util.Iterator;
import java.util.Locale;

import coroutines.Continuation2;

public final class ColorFamilyLoadContinuation extends Continuation2 {
public boolean catalog;
public boolean initial;
public java.util.List list;
public Iterator iterator;
public int label;
public ColorFamilyApiModel family;
public java.lang.Object result;
public Locale locale;
public int gapType;
public final ColorFamilyLoader this$0;
public ColorFamilyLoadContinuation(ColorFamilyLoader colorFamilyLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorFamilyLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchSubgroupColors(null, null, false, false, this);
}
}
