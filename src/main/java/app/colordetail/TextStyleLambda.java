/*
 * Binds a callback and an enabled flag to one of eleven composables chosen by kind. Kinds 0–8 call
 * their composable with updateChangedFlags(1), and the default branch uses updateChangedFlags(7).
 * Kind 9 is itself a composable body. It remembers a wrapped callback in the Composer and builds a
 * Checkbox whose twelve colors each come from an explicit value, falling back to a theme default
 * when that value is the 16L marker. The theme defaults are built once and stored on the
 * ThemeColors object, so later runs with the same theme reuse them.
 */
package app.colordetail;

import callbacks.Function0;
import app.checkout2.CheckoutScreensKt;
import container.ThemedContainerKt;
import core.Unit;
import app.colorupdate.DebugScreenKt;
import app.favorites.ui.FavoritesScreenKt;
import graphics.ColorPalette;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import material.CheckboxKt;
import material.ColorSet;
import material.ThemeColors;
import material.ThemeLocals;
import app.notifications.NotificationSettingsKt;
import app.cart.payment.PaymentScreens;
import app.coroutines3.Composer;
import app.coroutines3.ComposerEmpty;
import app.coroutines3.ComposerKt;
import app.search.ColorSearchScreenKt;
import app.theme.ColorDefaults;
import tokens.ColorKey;
import tokens.ColorKeys;

public final class TextStyleLambda implements Function2 {
    public final int kind;
    public final boolean isEnabled;
    public final Function0 action;

    /**
     * Fixes kind at 9, the checkbox branch.
     */
    public TextStyleLambda(Function0 action, boolean isEnabled) {
        this.kind = 9;
        this.isEnabled = isEnabled;
        this.action = action;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Values 0–9 are matched explicitly; anything else, negative ones included, runs the
        // default branch.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ColorDetailsKt.ToggleRow(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    NotificationSettingsKt.SettingSwitch(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    FavoritesScreenKt.FavoriteButton(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    CheckoutScreensKt.ConfirmButton(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    PaymentScreens.PaymentOption(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    ColorSearchScreenKt.FilterChip(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    ColorSearchScreenKt.ClearButton(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    DebugScreenKt.DebugToggle(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    DebugScreenKt.DebugAction(ComposerKt.updateChangedFlags(1), composer, action, isEnabled);
                    break;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    // The same skip test as elsewhere applies: for example, flags 2 gives
                    // shouldExecute(0, false), while flags 3 gives shouldExecute(1, true).
                    int flags = (Integer) o1;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Function0 action = this.action;
                        boolean actionChanged = composer.changed(action);
                        Object remembered = composer.rememberedValue();
                        // A new wrapper is built only when action differs from last time or no
                        // value has been remembered yet. ComposerEmpty.VALUE marks that empty slot
                        // on the first run. Storing the wrapper with updateRememberedValue lets
                        // later recompositions pass the same onCheckedChange object.
                        if (actionChanged || remembered == ComposerEmpty.VALUE) {
                            remembered = new ActionCallback(2, action);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onCheckedChange = (Function1) remembered;
                        // These two longs and TRANSPARENT are the explicit colors; each one
                        // overrides the theme default unless it equals 16L.
                        long accent = ColorDefaults.ACCENT;
                        long unspecified = ColorPalette.UNSPECIFIED;
                        ThemeColors themeColors = (ThemeColors) composer.consume(ThemeLocals.LOCAL_COLORS);
                        // Default checkbox colors are built once per theme and cached on it
                        ColorSet defaults = themeColors.cachedCheckboxColors;
                        if (defaults == null) {
                            long transparent;
                            ColorKey selectedKey;
                            ColorKey disabledKey;
                            // The theme defaults, in the same positional order as the ColorSet
                            // built below, are: the theme colors for CHECKMARK, SELECTED and
                            // OUTLINE; TRANSPARENT in three slots; and DISABLED or
                            // DISABLED_OUTLINE scaled to alpha 0.38 for the disabled entries.
                            defaults = themeColors.cachedCheckboxColors = new ColorSet(ThemeLocals.colorFor(themeColors, ColorKeys.CHECKMARK), transparent = ColorPalette.TRANSPARENT,
                                    ThemeLocals.colorFor(themeColors, selectedKey = ColorKeys.SELECTED), transparent, ColorPalette.withAlpha(ThemeLocals.colorFor(themeColors, disabledKey = ColorKeys.DISABLED), 0.38F),
                                    transparent, ColorPalette.withAlpha(ThemeLocals.colorFor(themeColors, disabledKey), 0.38F), ThemeLocals.colorFor(themeColors, selectedKey),
                                    ThemeLocals.colorFor(themeColors, ColorKeys.OUTLINE), ColorPalette.withAlpha(ThemeLocals.colorFor(themeColors, disabledKey), 0.38F),
                                    ColorPalette.withAlpha(ThemeLocals.colorFor(themeColors, ColorKeys.DISABLED_OUTLINE), 0.38F), ColorPalette.withAlpha(ThemeLocals.colorFor(themeColors, disabledKey), 0.38F));
                        }
                        // 16L marks an unspecified color; those fall back to the theme defaults
                        long transparent = ColorPalette.TRANSPARENT;
                        // Each slot follows the same rule. For example, checkedBox is ACCENT
                        // unless ACCENT equals 16L, in which case it becomes defaults.checkedBox.
                        long checkedCheckmark = unspecified != 16L ? unspecified : defaults.checkedCheckmark;
                        long uncheckedCheckmark = transparent != 16L ? transparent : defaults.uncheckedCheckmark;
                        long checkedBox = accent != 16L ? accent : defaults.checkedBox;
                        long uncheckedBox = transparent != 16L ? transparent : defaults.uncheckedBox;
                        long disabledCheckedBox = unspecified != 16L ? unspecified : defaults.disabledCheckedBox;
                        // Written with == and the branches swapped, but this follows the same rule
                        // as the other slots.
                        long disabledUncheckedBox = transparent == 16L ? defaults.disabledUncheckedBox : transparent;
                        long disabledIndeterminateBox = unspecified != 16L ? unspecified : defaults.disabledIndeterminateBox;
                        long checkedBorder = accent != 16L ? accent : defaults.checkedBorder;
                        // The unchecked border also takes the accent, just like the checked
                        // border.
                        long uncheckedBorder = accent != 16L ? accent : defaults.uncheckedBorder;
                        long disabledBorder = unspecified != 16L ? unspecified : defaults.disabledBorder;
                        long disabledUncheckedBorder = unspecified != 16L ? unspecified : defaults.disabledUncheckedBorder;
                        // Again == with swapped branches, with the same outcome as the != form.
                        long disabledIndeterminateBorder = unspecified == 16L ? defaults.disabledIndeterminateBorder : unspecified;
                        ColorSet colors = new ColorSet(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox, disabledCheckedBox, disabledUncheckedBox,
                                disabledIndeterminateBox, checkedBorder, uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder);
                        // Passes null and false as the third and fourth arguments and 0 as the
                        // flags.
                        CheckboxKt.Checkbox(isEnabled, onCheckedChange, null, false, colors, composer, 0);
                    } else {
                        // When the skip test fails, nothing is remembered or drawn in this run.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    // Unlike kinds 0–8, the flag input here is 7 rather than 1.
                    ThemedContainerKt.ThemedContainer(ComposerKt.updateChangedFlags(7), composer, action, isEnabled);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * The third parameter is ignored; kind is taken from the last one.
     */
    public TextStyleLambda(boolean isEnabled, Function0 action, int i, int kind) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.action = action;
    }
}
