/*
 * Holds suspension state for ColorFamilyLoader.fetchFamilyColorNumbers, with slots for a family, a
 * list, a locale and two flags; invokeSuspend stores the resumed value in result, sets the sign
 * bit of label and calls fetchFamilyColorNumbers again with null, null, false, false and this.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorFamilyCheckContinuation extends Continuation2 {
public boolean initial;
public java.util.List list;
public int label;
public boolean catalog;
public ColorFamilyApiModel family;
public java.lang.Object result;
public Locale locale;
public final ColorFamilyLoader this$0;
public ColorFamilyCheckContinuation(ColorFamilyLoader colorFamilyLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorFamilyLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.fetchFamilyColorNumbers(null, null, false, false, this);
}
}
