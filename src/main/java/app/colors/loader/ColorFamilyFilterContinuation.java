/*
 * Holds suspension state for ColorFamilyLoader.cacheFamilyColors, with slots for a family, a
 * locale and two flags; invokeSuspend stores the resumed value in result, sets label's sign bit
 * and calls cacheFamilyColors again with three nulls, two false flags and this.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import java.util.Locale;

import coroutines.Continuation2;

public final class ColorFamilyFilterContinuation extends Continuation2 {
public ColorFamilyApiModel family;
public Locale locale;
public int label;
public java.lang.Object result;
public boolean platform;
public boolean initial;
public final ColorFamilyLoader this$0;
public ColorFamilyFilterContinuation(ColorFamilyLoader colorFamilyLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorFamilyLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.cacheFamilyColors(null, null, null, false, false, this);
}
}
