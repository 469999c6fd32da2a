/*
 * Renders a form's fields as interactive boxes through the Composer and wires validation for
 * fields that carry rules. The constructor flattens each builder layout spec into per-field specs
 * before building the FormModel held in form. Content walks every field of the form's full text,
 * gives each non-empty range a clickable box with a shared event channel and, when the field has
 * any rule, a remembered StoreModel whose hover, focus and press flags plus the rules become keys
 * for LaunchedWithKeys. LaunchedWithKeys turns those keys into a disposable effect that restarts
 * when the callback or any key changes.
 */
package app.screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.coroutines3.ComposeState;
import app.coroutines3.Composer;
import app.coroutines3.ComposerEmpty;
import app.coroutines3.ComposerKt;
import app.coroutines3.EmptyComposerKey;
import app.coroutines3.IntState;
import app.coroutines3.ScopeUpdateScope;
import app.colorupdate.StartupCoroutine;
import app.coroutines.DispatchLambda;
import app.graph.GraphRegistry;
import app.camera.callback.CameraCallbackAdapter;
import base.UnitValue;
import collections.CollectionUtils;
import events.EventChannel;
import layout.BoxLayout;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import util.fold.Modifier;
import util.fold.ModifierCompanion;
import formmodel.FieldDef;
import formmodel.FieldRules;
import formmodel.FieldState;
import formmodel.FieldValidator;
import formmodel.FormBuilder;
import formmodel.FormModel;
import formmodel.LayoutResult;
import formmodel.LayoutSpec;
import formmodel.TextLayout;
import functions.Action;
import semantics.ClickableHelper;
import platform.Locals;
import platform.Owner;
import platform.FieldLambda;
import pointer.PointerIcons;
import shared.ContentLambda;
import shared.SourceFactory;
import effects.LaunchedLambda;

public final class FormScreen {
    /**
     * Read by Content on each composition to list the fields over the whole text.
     */
    public FormModel form;
    public final GraphRegistry registry;
    public final ComposeState errorState = ComposerKt.mutableState(null);

    public FormScreen(FormModel formModel) {
        // Specs are rewritten in place on the builder before build is called, so the built model
        // sees only the expanded specs.
        FormBuilder formBuilder = new FormBuilder(formModel);
        ArrayList arrayList = formBuilder.specs;
        // Sized for one output per spec; it grows when a spec expands to several.
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        int size = arrayList.size();
        for (int i10 = 0; i10 < size; i10++) {
            // Each spec resolves into zero or more field states, and each state becomes its own
            // LayoutSpec keeping item, range and tag; e.g. one spec resolving to three states
            // contributes three specs, one resolving to none contributes nothing.
            List list = (List) Result.EMPTY.invoke(((LayoutSpec) arrayList.get(i10)).resolve(Integer.MIN_VALUE));
            ArrayList arrayList3 = new ArrayList(list.size());
            int size2 = list.size();
            for (int i11 = 0; i11 < size2; i11++) {
                FieldState fieldState = (FieldState) list.get(i11);
                arrayList3.add(new LayoutSpec(fieldState.item, fieldState.start, fieldState.end, fieldState.tag));
            }
            CollectionUtils.addAll(arrayList2, arrayList3);
        }
        // The expanded list is gathered separately and swapped in only after the loop, so specs is
        // not modified while it is being read.
        arrayList.clear();
        arrayList.addAll(arrayList2);
        this.form = formBuilder.build();
        this.registry = new GraphRegistry();
    }

    // Trims the range to the end of the last laid-out line; null when it starts past that point.
    public static FieldState clipToBounds(FieldState fieldState, LayoutResult layoutResult) {
        TextLayout textLayout = layoutResult.layout;
        // Example: a range 5..40 against a last line ending at 30 becomes 5..30; a range starting
        // at 30 or later returns null.
        int lastLineEnd = textLayout.lineEnd(textLayout.lineCount - 1, false);
        if (fieldState.start >= lastLineEnd) {
            return null;
        }
        return FieldState.copy(fieldState, null, Math.min(fieldState.end, lastLineEnd), 11);
    }

    public final void Content(int i10, Composer composer) {
        composer.startRestartGroup(1154651354);
        // Bit 4 marks this as changed and 2 as unchanged, merged with the caller's flags; e.g. i10
        // = 0 with this unchanged gives 2, so (i11 & 3) == 2 and the body may be skipped.
        int i11 = (composer.changedInstance(this) ? 4 : 2) | i10;
        if (composer.shouldExecute(i11 & 1, (i11 & 3) != 2)) {
            // The owner comes from the composition locals and becomes a key of the click action
            // below.
            Owner owner = (Owner) composer.consume(Locals.owner);
            FormModel formModel = this.form;
            // Fields are requested over the whole text length, so every field of the form is
            // visited.
            List list = formModel.fields(formModel.text.length());
            int size = list.size();
            for (int i12 = 0; i12 < size; i12++) {
                FieldState fieldState = (FieldState) list.get(i12);
                int i14 = fieldState.start;
                Object item = fieldState.item;
                // Empty ranges (start == end) get no box; each branch opens its own replace group
                // key so the group structure stays consistent between compositions.
                if (i14 != fieldState.end) {
                    composer.startReplaceGroup(1386075176);
                    // The event channel is created with SourceFactory when the slot holds the
                    // empty marker, and is shared by the box's click handling and any StoreModel
                    // below.
                    Object remembered = composer.rememberedValue();
                    ComposerEmpty empty = EmptyComposerKey.EMPTY;
                    if (remembered == empty) {
                        remembered = SourceFactory.create(composer);
                    }
                    EventChannel eventChannel = (EventChannel) remembered;
                    FieldLambda layerBlock = new FieldLambda(16, this, fieldState);
                    // The chain layers the field's graphics block, adds semantics, appends a
                    // SelfReturningRef around a callback adapter for this field, passes the result
                    // on with the event channel, and then sets the hand pointer icon.
                    Modifier modifierB = androidx.compose.foundation.a_2.h(ClickableHelper.semantics(androidx.compose.ui.graphics.a_2.a(ModifierCompanion.INSTANCE,
                            layerBlock), false, Result.NONE).then(new SelfReturningRef(new CameraCallbackAdapter(1, this, fieldState))), eventChannel);
                    Modifier modifierF = PointerIcons.withIcon(modifierB, PointerIcons.HAND);
                    // The click action is rebuilt whenever this screen, the field state or the
                    // owner changes, so it dispatches with the current values.
                    boolean zC = composer.changedInstance(this) | composer.changed(fieldState) | composer.changedInstance(owner);
                    Object objB = composer.rememberedValue();
                    if (zC || objB == empty) {
                        objB = new DispatchLambda(this, fieldState, owner);
                        composer.updateRememberedValue(objB);
                    }
                    BoxLayout.box(androidx.compose.foundation.a_2.f(modifierF, eventChannel, (Action) objB), composer, 0);
                    // Items are cast to FieldDef; an item of another type throws
                    // ClassCastException here.
                    FieldDef fieldDef = (FieldDef) item;
                    FieldRules rules = fieldDef.rules();
                    // Validation wiring happens only when rules exist and at least one of
                    // required, minLength, maxLength or pattern is set; otherwise an empty group
                    // with a distinct key is opened.
                    if (rules != null && (rules.required != null || rules.minLength != null || rules.maxLength != null || rules.pattern != null)) {
                        composer.startReplaceGroup(1386898319);
                        Object objB2 = composer.rememberedValue();
                        if (objB2 == empty) {
                            // The StoreModel is created for an empty slot and tied to the same
                            // event channel as the box.
                            objB2 = new StoreModel(eventChannel);
                            composer.updateRememberedValue(objB2);
                        }
                        StoreModel state = (StoreModel) objB2;
                        Object objB3 = composer.rememberedValue();
                        FieldValidator pattern = null;
                        if (objB3 == empty) {
                            objB3 = new StartupCoroutine(state, null, 28);
                            composer.updateRememberedValue(objB3);
                        }
                        Function2 function = (Function2) objB3;
                        // The startup coroutine is keyed by the constant UnitValue.INSTANCE, so
                        // its key does not change between compositions.
                        ComposerKt.launchedEffect(composer, UnitValue.INSTANCE, function);
                        IntState flags = state.flags;
                        IntState flags2 = state.flags;
                        // Flag bits: 2 is read as hovered, 1 as focused, 4 as pressed; e.g. flags
                        // 5 gives focused and pressed true, hovered false.
                        Boolean hovered = (flags.intValue() & 2) != 0;
                        Boolean focused = (flags2.intValue() & 1) != 0;
                        Boolean pressed = (flags2.intValue() & 4) != 0;
                        FieldRules ruleF = fieldDef.rules();
                        // rules() is called again for each rule and null-checked every time;
                        // pattern stays null unless the fourth call returns rules.
                        FieldValidator required = ruleF != null ? ruleF.required : null;
                        FieldRules ruleF2 = fieldDef.rules();
                        FieldValidator minLength = ruleF2 != null ? ruleF2.minLength : null;
                        FieldRules ruleF3 = fieldDef.rules();
                        FieldValidator maxLength = ruleF3 != null ? ruleF3.maxLength : null;
                        FieldRules ruleF4 = fieldDef.rules();
                        if (ruleF4 != null) {
                            pattern = ruleF4.pattern;
                        }
                        // These seven values are the keys passed to LaunchedWithKeys, so a change
                        // in any interaction flag or rule object reaches it.
                        Object[] objArr = {hovered, focused, pressed, required, minLength, maxLength, pattern};
                        boolean zC2 = composer.changedInstance(this) | composer.changed(fieldState);
                        Object objB4 = composer.rememberedValue();
                        if (zC2 || objB4 == empty) {
                            // The callback is recreated when this screen or the field state
                            // changes.
                            objB4 = new FieldLambda(this, fieldState, state);
                            composer.updateRememberedValue(objB4);
                        }
                        // i11 << 6 & 0x380 moves this screen's change bits (values 2 to 8) into
                        // LaunchedWithKeys's 128 to 512 slot; e.g. i11 = 4 gives 256, so that
                        // method uses the caller's flag instead of its own changedInstance(this)
                        // check.
                        LaunchedWithKeys(objArr, (Function1) objB4, composer, i11 << 6 & 0x380);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1388926990);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1388940878);
                    composer.endGroup(false);
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, recomposition calls back through a ContentLambda with the
        // original i10, not the computed i11.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentLambda(this, i10, 18);
        }
    }

    /**
     * Runs function1 as a disposable effect keyed by function1 followed by every element of
     * objArr; i10 carries caller-known change flags, 0x30 for function1 and 0x180 for this.
     */
    public final void LaunchedWithKeys(Object[] objArr, Function1 function1, Composer composer, int i10) {
        composer.startRestartGroup(-2083052099);
        int i11;
        // When the caller left the function1 slot empty, 32 marks it changed and 16 unchanged.
        if ((i10 & 0x30) == 0) {
            i11 = (composer.changedInstance(function1) ? 32 : 16) | i10;
        } else {
            i11 = i10;
        }
        // Likewise for this in the 0x180 slot: 256 changed, 128 unchanged.
        if ((i10 & 384) == 0) {
            i11 |= composer.changedInstance(this) ? 256 : 128;
        }
        // Keys are compared by instance inside a group keyed by the array length; any changed key
        // sets bit 4.
        composer.startMovableGroup(-416604407, objArr.length);
        for (Object key : objArr) {
            i11 |= composer.changedInstance(key) ? 4 : 0;
        }
        composer.endGroup(false);
        // With no changed key the 2 marker stands for unchanged keys.
        if ((i11 & 14) == 0) {
            i11 |= 2;
        }
        // The mask 147 covers bit 1 and the unchanged markers 2, 16 and 128, so the body may skip
        // only when i11 & 147 equals 146. Example: unchanged function1 (16), unchanged this (128)
        // and no changed key (2) give 146; one changed key sets 4 instead of 2, giving 144, so the
        // body runs.
        if (composer.shouldExecute(i11 & 1, (i11 & 147) != 146)) {
            // Effect keys are function1 followed by the objArr elements; Content's seven keys give
            // eight.
            ArrayList arrayList = new ArrayList(2);
            arrayList.add(function1);
            if (objArr.length > 0) {
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(arrayList, objArr);
            }
            Object[] array = arrayList.toArray(new Object[arrayList.size()]);
            // (i11 & 0x70) == 32 means function1 was seen as changed; in that case, or when this
            // changed, the effect body is rebuilt.
            boolean zN = composer.changedInstance(this) | ((i11 & 0x70) == 32);
            Object objB = composer.rememberedValue();
            if (zN || objB == EmptyComposerKey.EMPTY) {
                objB = new LoginSnackbarContinuation(this, function1, 1);
                composer.updateRememberedValue(objB);
            }
            ComposerKt.disposableEffect(array, (Function1) objB, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition replays the call with the same keys, callback and original i10.
            scope.updateBlock = new LaunchedLambda(this, objArr, function1, i10, 5);
        }
    }
}
