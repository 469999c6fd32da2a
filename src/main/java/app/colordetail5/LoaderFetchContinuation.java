/*
 * Holds suspension state for ColorDetailLoader.loadColorDetails, with public slots for families,
 * colors, theme, locale and gap; invokeSuspend stores the resumed value, sets label's sign bit and
 * calls loadColorDetails again with null and this.
 */
package app.colordetail5;

import app.colors.data.ColorDetail;

import coroutines.Continuation2;

public final class LoaderFetchContinuation extends Continuation2 {
public java.lang.Object result;
public int label;
public java.util.List families;
public java.util.ArrayList colors;
public ColorDetail theme;
public java.lang.String locale;
public int gap;
public final ColorDetailLoader this$0;
public LoaderFetchContinuation(ColorDetailLoader colorDetailLoader, Continuation2 completion) {
super(completion);
this.this$0 = colorDetailLoader;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.loadColorDetails(null, this);
}
}
