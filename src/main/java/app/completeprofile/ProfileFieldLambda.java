/*
 * Renders one of the profile form's text fields as a composable function of a ComposeContext and
 * an int. Kinds 0 and 1 hand the stored input model, field state and value callback to the name
 * and phone field composables. Any other kind builds a search-style text field in place. That
 * inline path reads text, label, error visibility and error message from the input model. It keeps
 * its keyboard-action and value-change handlers in the composer's remembered slots, so they are
 * rebuilt only when their inputs change.
 */
package app.completeprofile;

import app.checkout.util.FormLabels;
import app.core.UnitValue;
import app.fields.FieldStateCompat;
import app.forminput.CeInputModel;
import app.forms.SearchComposables;
import app.runtime.ChangedFlags;
import app.runtime.ComposeContext;
import app.runtime.ComposeSlots;
import app.screen.KeyboardActionsConfig;
import app.screen.KeyboardOptionsConfig;

import input.keys.StringResources;

import login.CallbackDispatcher;
import login.KeyboardActionsHandler;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileFieldLambda implements Function2 {

    // Selects which field this lambda renders.
    public final int kind;
    public final CeInputModel input;
    public final FieldStateCompat fieldState;
    public final Function1 onValueChange;

    /**
     * The three-argument form fixes kind 2, which falls to the default case and draws the field
     * inline.
     */
    public ProfileFieldLambda(CeInputModel ceInputModel, FieldStateCompat fieldStateCompat, Function1 function1) {
        this.kind = 2;
        this.input = ceInputModel;
        this.fieldState = fieldStateCompat;
        this.onValueChange = function1;
    }

    /**
     * The last int selects the kind.
     */
    public ProfileFieldLambda(CeInputModel ceInputModel, FieldStateCompat fieldStateCompat, Function1 function1, int i, int i1) {
        this.kind = i1;
        this.input = ceInputModel;
        this.fieldState = fieldStateCompat;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags = ChangedFlags.updateChangedFlags(9);
                VerifyEmailScreenKt.NameField(this.input, this.fieldState, this.onValueChange, composer, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                ((Number) obj2).intValue();
                int iUpdateChangedFlags2 = ChangedFlags.updateChangedFlags(9);
                VerifyEmailScreenKt.PhoneField(this.input, this.fieldState, this.onValueChange, composer2, iUpdateChangedFlags2);
                return UnitValue.INSTANCE;
            default:
                ComposeContext composer3 = (ComposeContext) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Rendering runs only when the composer reports that it must, based on the low bit
                // and on whether the two low bits differ from 2. Otherwise skipToGroupEnd keeps
                // the composer's group structure in step.
                if (composer3.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    CeInputModel ceInputModel = this.input;
                    String str = ceInputModel.text;
                    String strLabel = FormLabels.label(ceInputModel, composer3, 8);
                    boolean zShouldShowError = ceInputModel.shouldShowError();
                    Number errorMessage = ceInputModel.getErrorMessage();
                    String strStringResource;
                    // Each branch opens its own group key, so the composer can tell the two shapes
                    // apart. With no error message the group stays empty and the text stays null.
                    if (errorMessage == null) {
                        composer3.startGroup(563035212);
                        composer3.endGroup(false);
                        strStringResource = null;
                    } else {
                        composer3.startGroup(563035213);
                        strStringResource = StringResources.stringResource(errorMessage.intValue(), composer3);
                        composer3.endGroup(false);
                    }
                    // A missing error text becomes an empty string, so the text field always
                    // receives a non-null string.
                    if (strStringResource == null) {
                        strStringResource = "";
                    }
                    KeyboardOptionsConfig keyboardOptionsConfig = new KeyboardOptionsConfig(6, 0, 123);
                    FieldStateCompat fieldStateCompat = this.fieldState;
                    // The keyboard-action handler is rebuilt only when the field state has changed
                    // or nothing has been remembered yet; otherwise the cached one is reused
                    // across recompositions.
                    boolean zChanged = composer3.changed(fieldStateCompat);
                    Object objRememberedValue = composer3.rememberedValue();
                    if (zChanged || objRememberedValue == ComposeSlots.EMPTY) {
                        objRememberedValue = new KeyboardActionsHandler(fieldStateCompat, 0);
                        composer3.updateRememberedValue(objRememberedValue);
                    }
                    KeyboardActionsConfig keyboardActionsConfig = new KeyboardActionsConfig((Function1) objRememberedValue, 62);
                    Function1 function1 = this.onValueChange;
                    // changedInstance checks the callback instance, so passing a new onValueChange
                    // lambda leads to a new CallbackDispatcher being remembered.
                    boolean zChanged2 = composer3.changedInstance(function1);
                    Object objRememberedValue2 = composer3.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == ComposeSlots.EMPTY) {
                        objRememberedValue2 = new CallbackDispatcher(function1, 0);
                        composer3.updateRememberedValue(objRememberedValue2);
                    }
                    SearchComposables.SearchTextField(str, strLabel, (Function1) objRememberedValue2, null, 49, true, null, strStringResource, zShouldShowError, keyboardOptionsConfig, keyboardActionsConfig, null, null, null, null, null, composer3, 805527552, 0, 63560);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
