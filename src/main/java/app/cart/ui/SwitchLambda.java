/*
 * One two-argument function object whose kind, fixed at construction, selects among unrelated
 * small jobs. These are composable content slots for the cart, find-color, checkout and
 * color-search screens; providers of a LayoutValue built from the current local; a pass-through;
 * content builders; a timestamp comparator; dependency-injection factories for the data and
 * analytics modules; and a merge of saveable state into a map. Each case casts its arguments to
 * the types it expects, so a kind must only be paired with callers passing those types.
 */
package app.cart.ui;

import base.UnitValue;

import app.checkout2.CheckoutScreensKt;

import collection.ScatterTable;

import com.evdarex.diy.R;
import com.evdarex.diy.analytics.domain.DomainModuleKt;
import com.evdarex.diy.service.aem.data.DataModuleKt;

import content.ContentBuilder;
import content.ContentScope;

import events.TimedItem;

import findcolor.FindColorScreens;

import icons.CacheFactory;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import layout.LayoutValue;

import material.IconComposables;
import material.LocalProvider;

import app.support.CommonUtils;

import parameters.InjectionParameters;

import input.keys.StringResources;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

import saveable.SaveableEntry;
import saveable.SavedValue;

import scope.InjectionScope;

import app.search.ColorSearchScreenKt;

import app.theme.ColorDefaults;

import util.fold.ModifierCompanion;

import vector.VectorImage;

public final class SwitchLambda implements Function2 {
    /**
     * Selects the case in invoke. Any value without its own case falls to the analytics repository
     * provider.
     */
    public final int kind;

    public SwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                // Cases 0, 13 and 15 draw nothing. They only ask the composer whether to run and
                // skip the group when it declines, so they serve as empty content.
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                ComposerHandle composer = (ComposerHandle) p0;
                // Cases 1, 6, 7, 8, 16, 21 and 22 always call their composable with flags from
                // updateChangedFlags(1) and never read the second argument.
                CartComposables.MaxChipsMessage(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComposerHandle composer = (ComposerHandle) p0;
                // The replace group brackets the local read, and endReplaceGroup must run before
                // returning to keep groups balanced. Case 17 does the same under its own key.
                composer.startReplaceGroup(553489063);
                LayoutValue current = LocalProvider.current(composer);
                LayoutValue value = new LayoutValue(current, 15);
                composer.endReplaceGroup(false);
                return value;
            }
            case 3: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                // Cases 3, 4, 5, 14, 18, 19 and 20 draw only when the composer agrees, based on
                // bit 1 and the low two bits. Otherwise they call skipToGroupEnd to keep the
                // earlier output.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FindColorScreens.FindColorTitle(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FindColorScreens.ColorIdeasCard(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FindColorScreens.VccCard(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                ComposerHandle composer = (ComposerHandle) p0;
                FindColorScreens.FindColorTitle(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 7: {
                ComposerHandle composer = (ComposerHandle) p0;
                FindColorScreens.ColorIdeasCard(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 8: {
                ComposerHandle composer = (ComposerHandle) p0;
                FindColorScreens.VccCard(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 9: {
                // Returns the first argument unchanged and ignores the second.
                Boolean accumulated = (Boolean) p0;
                return accumulated;
            }
            case 10:
                // Cases 10 and 11 both build the content with the given scope.
                return ((ContentBuilder) p0).build((ContentScope) p1);
            case 11:
                return ((ContentBuilder) p0).build((ContentScope) p1);
            case 12: {
                TimedItem timedItem = (TimedItem) p0;
                TimedItem timedItem2 = (TimedItem) p1;
                // Orders items by ascending timestamp. Timestamps 5 and 9 give signum(-4) = -1, so
                // the first item sorts before the second; equal timestamps give 0.
                return Long.signum(timedItem.timestamp - timedItem2.timestamp);
            }
            case 13: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 14: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CheckoutScreensKt.CheckoutTitle(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 15: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                ComposerHandle composer = (ComposerHandle) p0;
                CheckoutScreensKt.CheckoutTitle(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 17: {
                ComposerHandle composer = (ComposerHandle) p0;
                composer.startReplaceGroup(1195582599);
                LayoutValue current = LocalProvider.current(composer);
                LayoutValue value = new LayoutValue(current, 15);
                composer.endReplaceGroup(false);
                return value;
            }
            case 18: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Shows the search vector icon with the cd_search_colors string as its
                    // description.
                    IconComposables.Icon(CommonUtils.rememberVectorPainter(R.drawable.ic_search, composer, 0), StringResources.stringResource(R.string.cd_search_colors, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ColorSearchScreenKt.ColorSearchHint(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                ComposerHandle composer = (ComposerHandle) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    VectorImage icon = CacheFactory.create();
                    String label = StringResources.stringResource(R.string.color_search, composer);
                    long tint = ColorDefaults.textColor;
                    // The label comes from the color_search string and the icon from
                    // CacheFactory.create, tinted with the theme text color.
                    IconComposables.IconWithLabel(icon, label, ModifierCompanion.INSTANCE, tint, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                ComposerHandle composer = (ComposerHandle) p0;
                ColorSearchScreenKt.ColorSearchHint(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 22: {
                ComposerHandle composer = (ComposerHandle) p0;
                ColorSearchScreenKt.NoColorMatches(ComposerFlags.updateChangedFlags(1), composer);
                return UnitValue.INSTANCE;
            }
            case 23:
                // Dependency-injection factories: each takes the injection scope and parameters
                // and returns what the matching DataModuleKt provider builds.
                return DataModuleKt.provideAemApi((InjectionScope) p0, (InjectionParameters) p1);
            case 24:
                return DataModuleKt.provideAemRepository((InjectionScope) p0, (InjectionParameters) p1);
            case 25:
                return DataModuleKt.provideImageLoader((InjectionScope) p0, (InjectionParameters) p1);
            case 26:
                return DataModuleKt.provideCoilRepository((InjectionScope) p0, (InjectionParameters) p1);
            case 27: {
                SaveableEntry saveableEntry = (SaveableEntry) p1;
                // The entry's map is updated in place. Its table supplies parallel key and value
                // arrays indexed by slot.
                Map map = saveableEntry.map;
                ScatterTable table = saveableEntry.table;
                Object[] keys = table.keys;
                Object[] values = table.values;
                long[] metadata = table.metadata;
                // With fewer than two metadata words, lastGroup is negative and no slot is
                // visited, so only the emptiness check below runs.
                int lastGroup = metadata.length - 2;
                // Walks the occupied slots of the table, eight metadata bytes per group
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // A group whose masked bits equal the constant is skipped without visiting
                        // its slots.
                        if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every group before the last and 7 for the last. For
                            // group 0 with lastGroup 2, ~(0 - 2) is 1 and 1 >>> 31 is 0. When
                            // group equals lastGroup, ~0 is -1 and -1 >>> 31 is 1.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte under 128 marks the slot as occupied. The index is
                                // group * 8 + slot, so group 1, slot 3 is index 11.
                                if ((255 & slots) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((SavedValue) values[index]).invoke();
                                    // Each saved value is recomputed. An empty result removes its
                                    // key, so the map keeps only non-empty entries.
                                    if (saved.isEmpty()) {
                                        map.remove(key);
                                    } else {
                                        map.put(key, saved);
                                    }
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // position.
                                slots >>= 8;
                            }
                            // A group scanned with 7 slots is the last one, so the walk ends
                            // there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group != lastGroup) {
                            group++;
                        } else {
                            break;
                        }
                    }
                }
                // An empty map yields null; otherwise the same map object that was updated is
                // returned.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            }
            case 28:
                // Returns the second argument and ignores the first.
                return p1;
            default:
                // Kinds without their own case build the analytics repository from the injection
                // scope and parameters.
                return DomainModuleKt.provideAnalyticsRepository((InjectionScope) p0, (InjectionParameters) p1);
        }
    }

    /**
     * Only kind is stored, so this behaves the same as the one-argument constructor.
     */
    public SwitchLambda(int ignored, int kind) {
        this.kind = kind;
    }
}
