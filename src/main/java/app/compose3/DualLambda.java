/*
 * Packs the arguments of two unrelated composables into one set of untyped fields and replays them
 * when invoked with a Composer. The constructor decides the mode, and invoke casts the fields back
 * to the types that constructor stored, so each field's meaning depends on mode. The two modes
 * also swap the roles of changed and changedMask: one is the flags source, and the other travels
 * as a plain argument.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import util.fold.Modifier;

import common.ColorPalette;

import app.experience.ExperienceLevel;

import app.favorites.ui.FavoritesScreenKt;

import app.commerce.util.AppHelpers;

import state.ComposableState;

import functions.Function0;

public final class DualLambda implements Function2 {

    // 0: styled text button, 1: favorites list
    public final int mode;
    /**
     * Holds the Modifier in mode 0 and the favorites List in mode 1.
     */
    public final Object items;
    public final boolean flag;
    public final Object argument;
    /**
     * In mode 0 this carries the caller's changed flags; in mode 1 it carries the index, which is
     * passed straight to favoritesList.
     */
    public final int changed;
    public final Object argumentTwo;
    public final Object argumentThree;
    public final Function0 content;
    /**
     * In mode 0 this is passed unchanged as the last argument of StyledTextButton, but in mode 1
     * it is the flags source.
     */
    public final int changedMask;

    public DualLambda(Modifier modifier, String text, boolean enabled, ComposableState modifierState, ColorPalette palette, Function0 content, int changedFlags, int changedMask) {
        this.mode = 0;
        this.items = modifier;
        this.flag = enabled;
        this.argument = text;
        this.argumentTwo = modifierState;
        this.argumentThree = palette;
        this.content = content;
        this.changed = changedFlags;
        this.changedMask = changedMask;
    }

    public DualLambda(List items, boolean flag, ExperienceLevel experienceLevel, int index, Function1 onSelect, Function1 onForget, Function0 onViewAll, int changedMask) {
        this.mode = 1;
        this.items = items;
        this.flag = flag;
        this.argument = experienceLevel;
        this.changed = index;
        this.argumentTwo = onSelect;
        this.argumentThree = onForget;
        this.content = onViewAll;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Modifier modifier = (Modifier) items;
                String label = (String) argument;
                ComposableState modifierState = (ComposableState) argumentTwo;
                ColorPalette colorPalette = (ColorPalette) argumentThree;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // With changed 6, the flags input is 6 | 1 = 7; an odd value passes through
                // unchanged.
                int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
                AppHelpers.StyledTextButton(modifier, label, flag, modifierState, colorPalette, content, composer, i, changedMask);
                break;
            }
            default: {
                List favoriteIds = (List) items;
                ExperienceLevel skinToneIndex = (ExperienceLevel) argument;
                Function1 onClick = (Function1) argumentTwo;
                Function1 onLongPress = (Function1) argumentThree;
                Composer composer = (Composer) o1;
                ((Number) o2).intValue();
                // Mode 1 builds its flags from changedMask rather than changed, matching the
                // swapped storage in the second constructor.
                int i = ComposerKt.updateChangedFlags(changedMask | 0x00000001);
                FavoritesScreenKt.favoritesList(favoriteIds, flag, skinToneIndex, changed, onClick, onLongPress, content, composer, i);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
