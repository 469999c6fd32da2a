/*
 * Holds suspension state for ColorLocalDataSource.saveColorFamily, keeping a family and its colors
 * list; invokeSuspend stores the resumed value in result, sets the sign bit of label and calls
 * saveColorFamily again with two nulls and this.
 */
package app.colors.loader;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import coroutines.Continuation2;

public final class FamilyColorsContinuation extends Continuation2 {
public ColorFamilyApiModel family;
public int label;
public java.util.List colors;
public java.lang.Object result;
public final ColorLocalDataSource this$0;
public FamilyColorsContinuation(ColorLocalDataSource dataSource, Continuation2 completion) {
super(completion);
this.this$0 = dataSource;
}
@Override
public final java.lang.Object invokeSuspend(java.lang.Object $result) {
this.result = $result;
this.label |= Integer.MIN_VALUE;
return this.this$0.saveColorFamily(null, null, this);
}
}
