package app.cart.ui;

import account.AccountLambda;

import app.colorupdate.DelegatingAction;

import android.content.Context;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import callbacks.Action;

import com.evdarex.diy.R;

import app.collections.ComposerHelpers;

import layout.SpacerComposables;

import links.ContextAction;

import app.ui.lambda.DividerComposables;
import app.ui.lambda.MaterialText;

import input.keys.StringResources;

import restart.FlagRestartLambda;

import runtime.ComposerHandle;
import runtime.ComposerSlots;
import runtime.EmptyMarker;
import runtime.RestartScope;

import shapes.ShapeDefaults;

import text.DimensionDefaults;
import text.TextIndentValue;

import textstyle.TextStyleSpec;

import app.theme.AppTypography;
import app.theme.ColorDefaults;

import util.fold.ModifierCompanion;
import ui.UiModifier;

import units.MathUtils;

/**
 * Composables for the checkout disclaimer text and its tappable policy cards.
 */
public abstract class CheckoutDisclaimers {
    /**
     * Built once at class load from the body style, using 14, 16 and 0 sp values and a text
     * indent. Both disclaimer lines share it.
     */
    public static final TextStyleSpec disclaimerTextStyle;

    static {
        TextStyleSpec bodyStyle = AppTypography.typography.bodyStyle;
        long sp14 = MathUtils.getSp(14);
        long sp16 = MathUtils.getSp(16);
        long sp0 = MathUtils.getSp(0);
        float defaultValue = DimensionDefaults.defaultValue;
        disclaimerTextStyle = TextStyleSpec.copy(bodyStyle, 0L, sp14, null, null, null, sp0, 0, sp16, new TextIndentValue(defaultValue, 0), 0, 15597437);
    }

    public static final void CheckoutDisclaimer(boolean showTerms, ComposerHandle composer, int changed) {
        composer.startRestartGroup(-1915206521);
        // showTerms is reported in bits 1-2: 4 when it changed, 2 when it did not. The block may
        // skip only when dirty & 3 is exactly 2.
        int dirty = changed | (composer.changed(showTerms) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            float horizontalPadding = 16;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            UiModifier paddingSymmetric = PaddingKt.paddingSymmetric(companion, horizontalPadding, 0.0F, 2);
            // 24 is used twice: as the top padding of the first line and as the height of the
            // closing spacer.
            float spacing = 24;
            UiModifier firstLineModifier = PaddingKt.paddingEach(paddingSymmetric, 0.0F, spacing, 0.0F, 0.0F, 13);
            String firstLine = StringResources.stringResource(R.string.checkout_disclaimer_line_1, composer);
            TextStyleSpec textStyle = disclaimerTextStyle;
            MaterialText.Text(firstLine, firstLineModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 1572864, 65532);
            UiModifier secondLineModifier = PaddingKt.paddingSymmetric(companion, horizontalPadding, 0.0F, 2);
            MaterialText.Text(StringResources.stringResource(R.string.checkout_disclaimer_line_2, composer), secondLineModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 1572864, 65532);
            EmptyMarker empty = ComposerSlots.empty;
            if (showTerms) {
                // The two branches open replace groups with different keys, so what the terms card
                // remembers is not reused when showTerms flips.
                composer.startReplaceGroup(-1571310729);
                boolean contextChanged = composer.changed(context);
                Object rememberedValue = composer.rememberedValue();
                // The action is rebuilt on first composition or when the context changes, and
                // reused otherwise.
                if (contextChanged || rememberedValue == empty) {
                    rememberedValue = new ContextAction(context, 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                TermsPolicyLink(R.string.checkout_term_and_conditions_policy_line_1, R.string.checkout_term_and_conditions_policy_line_2, 0, composer, (Action) rememberedValue);
            } else {
                composer.startReplaceGroup(-1573034949);
            }
            // One end call closes whichever group the branch opened.
            composer.endReplaceGroup(false);
            // This is remembered after the group closes, so its slot position does not shift with
            // showTerms.
            boolean contextChanged = composer.changed(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (contextChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ContextAction(context, 9);
                composer.updateRememberedValue(rememberedValue2);
            }
            TermsPolicyLink(R.string.checkout_privacy_policy_line_1, R.string.checkout_privacy_policy_line_2, 0, composer, (Action) rememberedValue2);
            SpacerComposables.Spacer(composer, SizeKt.height(companion, spacing));
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When a scope is returned, its block recomposes with the
        // original changed and showTerms.
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new FlagRestartLambda(changed, 1, showTerms);
        }
    }

    public static final void TermsPolicyLink(int titleRes, int subtitleRes, int changed, ComposerHandle composer, Action onClick) {
        composer.startRestartGroup(-1961303575);
        // titleRes uses bits 1-2 (4 or 2), subtitleRes bits 4-5 (32 or 16) and onClick bits 7-8
        // (256 or 128). 147 masks bit 0 plus the "unchanged" bit of each pair, so 146 means none
        // of the three changed and no run was forced.
        int dirty = changed | (composer.changed(titleRes) ? 4 : 2) | (composer.changed(subtitleRes) ? 32 : 16) | (composer.changed(onClick) ? 256 : 128);
        int onClickChanged = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            float padding = 16;
            // Fills the width, with 16 of padding at start and end and 12 on top.
            UiModifier modifier = SizeKt.fillMaxWidth(PaddingKt.paddingEach(ModifierCompanion.INSTANCE, padding, 12, padding, 0.0F, 8), 1.0F);
            // 896 covers bits 7-9. The wrapper is rebuilt only when those bits are exactly 256,
            // meaning onClick was reported changed, or when nothing is remembered yet.
            if ((dirty & 896) != 256) {
                onClickChanged = 0;
            }
            Object rememberedValue = composer.rememberedValue();
            if (onClickChanged != 0 || rememberedValue == ComposerSlots.empty) {
                rememberedValue = new DelegatingAction(5, onClick);
                composer.updateRememberedValue(rememberedValue);
            }
            DividerComposables.Surface(ClickableKt.clickable(modifier, false, null, (Action) rememberedValue, 7), ShapeDefaults.rounded(6), DividerComposables.contentColorFor(ColorDefaults.dividerColor, composer, 0), DividerComposables.elevation(62, 0, 0.0F), null, ComposerHelpers.rememberKeyedState(-494502053, new CardContentLambda(titleRes, subtitleRes), composer), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs with the caller's original changed, not with dirty.
            endRestartGroup.block = new AccountLambda(titleRes, subtitleRes, onClick, changed, 1);
        }
    }
}
