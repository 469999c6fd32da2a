/*
 * A Function2 whose index chooses one composable body over one shared State. Each call casts its
 * first argument to a Composer and, for every case but 7, its second to Integer change flags.
 * Cases 0 to 6 and the default read the state as the type that branch needs and draw one element,
 * or call skipToGroupEnd. Cases 1 and 3 nest new instances, with indexes 2 and 0, made through the
 * three-argument constructor and remembered under fixed keys. The two-argument constructor always
 * gives index 7.
 */
package profile;

import androidx.compose.runtime.Composer;
import app.coroutines3.ComposerKt;
import androidx.compose.runtime.State;

import app.account.CreateAccountState;
import app.account.RegisterScreenKt;

import app.collections.ComposerHelpersKt;

import app.colorupdate.SampleOrderState;

import app.forms.SearchComposables;

import input.keys.StringResources;

import app.theme.AppTypography;
import app.theme.ColorDefaults;

import app.ui.lambda.MaterialText;
import app.ui.lambda.ToggleIndicator;

import app.ui.util3.Initial;

import app.account3.SignInScreensKt;

import app.font.FontWeight;

import com.google.android.gms.internal.measurement.z3_2;
import com.evdarex.diy.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import text.TextStyle;

public final class LinkProfileComposables implements Function2 {
    /**
     * Values 0 to 7 pick the matching case; any other value runs the default movable-group branch.
     */
    public final int index;
    /**
     * Each case casts this to a different type, so the State passed in must match the index, or
     * getValue's cast throws ClassCastException.
     */
    public final State state;

    // Always builds the restart lambda (index 7), whatever index is passed.
    public LinkProfileComposables(State mutableState, int i6) {
        this.index = 7;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        State mutableState;
        Modifier modifier;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // For flags 6, the first argument is false because 6 & 3 is 2, and the second is
                // 0. When shouldExecute returns false, the element is skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    SignInScreensKt.subtitle(StringResources.get(((ProviderLinkState) this.state.getValue()).getSubtitleRes(), composer), 0.0f, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Draws a labeled section with the read-only email label. Its content is an
                    // index-2 lambda over the same state, remembered under key 779832992.
                    SearchComposables.labeledSection(null, ColorDefaults.sectionColor, 0.0f, StringResources.get(R.string.link_profile_read_only_email_label, composer2), ComposerHelpersKt.rememberLambda(779832992, new LinkProfileComposables(this.state, 2, (byte) 0), composer2), composer2, 24576, 5);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Shows the ProviderLinkState email as the section's value.
                    SearchComposables.valueText(((ProviderLinkState) this.state.getValue()).getEmail(), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // The title bar's subtitle slot is an index-0 lambda over this state, so it
                    // shows ProviderLinkState's subtitle resource.
                    SignInScreensKt.titleBar(R.string.link_profile_screen_title, 0.0f, ComposerHelpersKt.rememberLambda(-755923241, new LinkProfileComposables(this.state, 0, (byte) 0), composer4), composer4, 384, 2);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    // This case needs a State holding a Boolean.
                    ToggleIndicator.INSTANCE.show((Boolean) this.state.getValue(), null, composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    modifier = androidx.compose.foundation.layout.a_2.n(Modifier.Companion, 24, 0.0f, 2);
                    // Shows the SampleOrderState recent-changes text in the body style, copied
                    // with FontWeight.Emphasized.
                    MaterialText.text(((SampleOrderState) this.state.getValue()).getRecentChanges(), modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.copy(AppTypography.typography.getBodyStyle(), 0L, 0L, FontWeight.Emphasized, null, null, 0L, 0, 0L, null, 0, 16777211), composer6, 48, 0, 65532);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    // Passes the CreateAccountState email to welcomeSubtitle.
                    RegisterScreenKt.welcomeSubtitle(((CreateAccountState) this.state.getValue()).getEmail(), composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                // Builds the flags from the constant 7 rather than from obj2, which this case
                // never reads.
                int i11 = ComposerKt.updateChangedFlags(7);
                // The state is cast to the Compose MutableState type, so an index-7 instance must
                // wrap one.
                com.bumptech.glide.f_2.b((androidx.compose.runtime.MutableState) this.state, composer8, i11);
                return unit;
            default:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    mutableState = this.state;
                    // Keys the movable group on the current value, so a new value gives the group
                    // a new identity.
                    composer9.startMovableGroup(-345579698, mutableState.getValue());
                    // z3_2.b gets only whether the current value is an Initial.
                    z3_2.b(mutableState.getValue() instanceof Initial, composer9, 0);
                    composer9.endMovableGroup();
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * The unused byte only tells this constructor apart; unlike the two-argument one, it keeps the
     * given index.
     */
    public LinkProfileComposables(State mutableState, int i6, byte b2) {
        this.index = i6;
        this.state = mutableState;
    }
}
