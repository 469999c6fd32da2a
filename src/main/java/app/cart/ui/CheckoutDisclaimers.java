/*
 * Draws the checkout disclaimer block: two lines of body text, an optional terms card and a
 * privacy card. CheckoutDisclaimer reads the Android context and renders both lines with the
 * shared disclaimerTextStyle. It gives each card an action bound to that context and passes it to
 * TermsPolicyLink. TermsPolicyLink wraps the action in a Surface whose content comes from
 * CardContentLambda. Both composables compare their inputs with the composer, can skip when
 * nothing changed, and register a restart that repeats the call with the same arguments.
 */
package app.cart.ui;

import app.colorupdate.DelegatingAction;

import android.content.Context;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.evdarex.diy.R;

import app.collections.ComposerHelpers;

import layout.SpacerComposables;

import app.colors.ContextAction;

import app.ui.lambda.DividerComposables;
import app.ui.lambda.MaterialText;

import input.keys.StringResources;

import shapes.ShapeDefaults;

import text.DimensionDefaults;
import text.TextIndentValue;

import textstyle.TextStyleSpec;

import app.theme.AppTypography;
import app.theme.ColorDefaults;

import units.MathUtils;

public abstract class CheckoutDisclaimers {
    public static final TextStyle disclaimerTextStyle;

    static {
        TextStyle bodyStyle = AppTypography.typography.getBodyStyle();
        long sp14 = MathUtils.getSp(14);
        long sp16 = MathUtils.getSp(16);
        long sp0 = MathUtils.getSp(0);
        float defaultValue = DimensionDefaults.defaultValue;
        // Copies the app body style with sp values 14, 0 and 16 and a text indent built from
        // DimensionDefaults.defaultValue and 0. Both disclaimer lines share this one style.
        disclaimerTextStyle = TextStyleSpec.copy(bodyStyle, 0L, sp14, null, null, null, sp0, 0, sp16, new TextIndentValue(defaultValue, 0), 0, 15597437);
    }

    public static final void CheckoutDisclaimer(boolean showTerms, Composer composer, int changed) {
        composer.startRestartGroup(-1915206521);
        // Bit 4 marks showTerms as changed and bit 2 as unchanged. With changed 0 and the same
        // showTerms, dirty is 2, so dirty & 3 equals 2 and the composer may skip the body. A new
        // showTerms gives 4, whose low bits are 0, so the body runs.
        int dirty = changed | (composer.changed(showTerms) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            float horizontalPadding = 16;
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddingSymmetric = androidx.compose.foundation.layout.a_2.n(companion, horizontalPadding, 0.0F, 2);
            float spacing = 24;
            Modifier firstLineModifier = androidx.compose.foundation.layout.a_2.p(paddingSymmetric, 0.0F, spacing, 0.0F, 0.0F, 13);
            String firstLine = StringResources.stringResource(R.string.checkout_disclaimer_line_1, composer);
            TextStyle textStyle = disclaimerTextStyle;
            MaterialText.text(firstLine, firstLineModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 1572864, 65532);
            Modifier secondLineModifier = androidx.compose.foundation.layout.a_2.n(companion, horizontalPadding, 0.0F, 2);
            MaterialText.text(StringResources.stringResource(R.string.checkout_disclaimer_line_2, composer), secondLineModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 1572864, 65532);
            Object empty = Composer.Companion.getEmpty();
            if (showTerms) {
                composer.startReplaceGroup(-1571310729);
                boolean contextChanged = composer.changed(context);
                Object rememberedValue = composer.rememberedValue();
                // The terms action is rebuilt only when the context differs from last time or
                // nothing was remembered yet. Otherwise the same instance is reused, so
                // TermsPolicyLink sees an unchanged onClick.
                if (contextChanged || rememberedValue == empty) {
                    rememberedValue = new ContextAction(context, 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                TermsPolicyLink(R.string.checkout_term_and_conditions_policy_line_1, R.string.checkout_term_and_conditions_policy_line_2, 0, composer, (Function0) rememberedValue);
            } else {
                // This branch opens an empty group under a different key. Both paths then give the
                // single endReplaceGroup below a group to close. The remembered slot for the
                // privacy action also keeps its position whether or not terms are shown.
                composer.startReplaceGroup(-1573034949);
            }
            composer.endReplaceGroup();
            boolean contextChanged = composer.changed(context);
            Object rememberedValue2 = composer.rememberedValue();
            if (contextChanged || rememberedValue2 == empty) {
                rememberedValue2 = new ContextAction(context, 9);
                composer.updateRememberedValue(rememberedValue2);
            }
            TermsPolicyLink(R.string.checkout_privacy_policy_line_1, R.string.checkout_privacy_policy_line_2, 0, composer, (Function0) rememberedValue2);
            SpacerComposables.Spacer(composer, c_2.d(companion, spacing));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // A null scope means this call cannot be restarted. Otherwise the lambda calls
        // CheckoutDisclaimer again with the captured showTerms and changed | 1.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, i) -> { CheckoutDisclaimer(showTerms, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void TermsPolicyLink(int titleRes, int subtitleRes, int changed, Composer composer, Function0 onClick) {
        composer.startRestartGroup(-1961303575);
        // Each input sets one of two bits, the higher one meaning changed: titleRes 4 or 2,
        // subtitleRes 32 or 16, onClick 256 or 128.
        int dirty = changed | (composer.changed(titleRes) ? 4 : 2) | (composer.changed(subtitleRes) ? 32 : 16) | (composer.changed(onClick) ? 256 : 128);
        int onClickChanged = 1;
        // 147 keeps the three unchanged bits plus bit 1. The result equals 146 only when all three
        // inputs are unchanged and bit 1 is clear. For example, changed 0 with no differences
        // gives 2|16|128 = 146, which lets the body skip.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            float padding = 16;
            Modifier modifier = SizeKt.fillMaxWidth(androidx.compose.foundation.layout.a_2.p(Modifier.Companion, padding, 12, padding, 0.0F, 8), 1.0F);
            // onClickChanged stays 1 only when the onClick bits under mask 896 are exactly 256,
            // meaning a different callback. In that case the DelegatingAction wrapper is rebuilt
            // instead of reused.
            if ((dirty & 896) != 256) {
                onClickChanged = 0;
            }
            Object rememberedValue = composer.rememberedValue();
            if (onClickChanged != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DelegatingAction(5, onClick);
                composer.updateRememberedValue(rememberedValue);
            }
            DividerComposables.Surface(a_2.e(modifier, false, null, (Function0) rememberedValue, 7), ShapeDefaults.rounded(6), DividerComposables.contentColorFor(ColorDefaults.dividerColor, composer, 0), DividerComposables.elevation(62, 0, 0.0F), null, ComposerHelpers.rememberKeyedState(-494502053, new CardContentLambda(titleRes, subtitleRes), composer), composer, 196608, 16);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((c, i) -> { TermsPolicyLink(titleRes, subtitleRes, RecomposeScopeImplKt.updateChangedFlags(changed | 1), c, onClick); return Unit.INSTANCE; });
        }
    }
}
