/*
 * Holds suspension state for ColorLocalDataSource.saveColorFamilyLocalized, keeping a family and a
 * locale; invokeSuspend stores the resumed value in result, sets the sign bit of label and
 * re-enters saveColorFamilyLocalized with two nulls and this continuation.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import java.util.Locale;

import coroutines.Continuation2;

public final class FamilyDetailContinuation extends Continuation2 {
public ColorFamilyApiModel family;
public Locale locale;
public int label;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public FamilyDetailContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorFamilyLocalized(null, null, this);
}
}
