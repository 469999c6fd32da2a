/*
 * Holds suspension state for ColorFamilyLoader.cacheColorDetails, keeping a list, a locale and two
 * flags; invokeSuspend stores the resumed value in result, sets label's sign bit and calls
 * cacheColorDetails again with null, null, false, false and this.
 */
package app.colors.loader;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorListFilterContinuation extends Continuation2 {
public boolean latest;
public Locale locale;
public boolean initial;
public java.util.List list;
public int label;
public java.lang.Object result;
public final ColorFamilyLoader this$0;
public ColorListFilterContinuation(ColorFamilyLoader colorFamilyLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorFamilyLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.cacheColorDetails(null, null, false, false, this);
}
}
