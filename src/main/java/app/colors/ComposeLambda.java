/*
 * Composable content lambda whose classId picks one of seven renderings: action buttons for a
 * color event, a labeled item, a sign-in dialog, a choice row, an option row, a z2.b graphic
 * between two modifiers, or an item list laid out with a remembered ItemsLambda. The three object
 * slots hold different types in each case and are cast on every call, so the constructor used and
 * classId must agree on what sits in subject, first and second. Case 0 and the default read the
 * change flags from o3 and may skip the body. Cases 1 to 5 ignore o3 and pass fixed flags.
 */
package app.colors;

import java.util.List;

import adapters.LabelSpec;
import adapters.Labeled;
import adapters.LabeledItems;
import choices.Choice;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lists.ItemsLambda;
import options.Option;
import options.OptionComposables;
import pickers.ChoicePicker;
import app.colors.ui.SignInPrompt;
import widgets.Widgets;

public final class ComposeLambda implements Function2 {
    // Selects which composable content this lambda renders.
    public final int classId;
    public final Object subject;
    public final boolean enabled;
    public final Object first;
    public final Object second;

    /**
     * Serves cases whose two callbacks are j40.e_2 values; classId is stored as given.
     */
    public ComposeLambda(Object subject, boolean enabled, j40.e_2 first, j40.e_2 second, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o1, Object o3) {
        switch (classId) {
            case 0:
                {
                    ColorActionEvent event = (ColorActionEvent) this.subject;
                    y40.a_2 onFirst = (y40.a_2) first;
                    y40.a_2 onSecond = (y40.a_2) this.second;
                    c2.q_2 composer = (c2.q_2) o1;
                    int changed = (Integer) o3;
                    // composer.N receives bit 0 of changed and whether bits 0–1 differ from 2;
                    // when it returns false the body is skipped and Q is called instead. For
                    // example, changed = 2 gives (2 & 3) == 2, so the second argument is false.
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        Widgets.actionButtons(event.getItem(), this.enabled, onFirst, onSecond, composer, 0);
                    } else {
                        composer.Q();
                    }
                    return j40.a0_2.a;
                }
            case 1:
                {
                    Labeled labeled = (Labeled) this.subject;
                    LabelSpec spec = (LabelSpec) this.second;
                    y40.a_2 onClick = (y40.a_2) first;
                    c2.q_2 composer = (c2.q_2) o1;
                    // o3 is ignored here and in cases 2 to 5; the flags come from a fixed constant
                    // passed through E.
                    int changed = c2.x_2.E(49);
                    LabeledItems.labeledItem(labeled, this.enabled, spec, onClick, composer, changed);
                    break;
                }
            case 2:
                {
                    y40.a_2 onFirst = (y40.a_2) first;
                    y40.a_2 onSecond = (y40.a_2) this.second;
                    y40.a_2 onThird = (y40.a_2) this.subject;
                    c2.q_2 composer = (c2.q_2) o1;
                    int changed = c2.x_2.E(1);
                    SignInPrompt.signInDialog(this.enabled, onFirst, onSecond, onThird, composer, changed);
                    break;
                }
            case 3:
                {
                    Choice choice = (Choice) this.subject;
                    Function1 onSelect = (Function1) this.second;
                    y40.a_2 onDismiss = (y40.a_2) first;
                    c2.q_2 composer = (c2.q_2) o1;
                    int changed = c2.x_2.E(1);
                    ChoicePicker.choiceRow(choice, this.enabled, onSelect, onDismiss, composer, changed);
                    break;
                }
            case 4:
                {
                    Option option = (Option) this.subject;
                    Function1 onSelect = (Function1) this.second;
                    y40.a_2 onDismiss = (y40.a_2) first;
                    c2.q_2 composer = (c2.q_2) o1;
                    int changed = c2.x_2.E(1);
                    OptionComposables.optionRow(option, this.enabled, onSelect, onDismiss, composer, changed);
                    break;
                }
            case 5:
                {
                    o2.r_2 modifier = (o2.r_2) this.subject;
                    z2.b graphic = (z2.b) first;
                    o2.r_2 secondModifier = (o2.r_2) this.second;
                    c2.q_2 composer = (c2.q_2) o1;
                    // Unlike the neighbouring cases, this case passes 24961 rather than 1 or 49 to
                    // E.
                    int changed = c2.x_2.E(24961);
                    com.bumptech.glide.e_2.a(modifier, this.enabled, graphic, secondModifier, composer, changed);
                    break;
                }
            default:
                {
                    List items = (List) this.subject;
                    Function1 onFirst = (Function1) first;
                    Function1 onSecond = (Function1) this.second;
                    c2.q_2 composer = (c2.q_2) o1;
                    int changed = (Integer) o3;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        o2.r_2 modifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.d(o2.o_2.b,
                                184), 1.0F);
                        j1.g1_2 padding = androidx.compose.foundation.layout.a_2.c(16, 0.0F, 0.0F, 0.0F, 14);
                        j1.f_2 arrangement = j1.i_2.g(12);
                        // The checks are joined with | rather than ||, so every composer
                        // comparison runs even after an earlier one reports a change.
                        boolean itemsChanged = composer.h(items);
                        boolean enabled = this.enabled;
                        boolean invalid = composer.g(enabled) | itemsChanged | composer.f(onFirst) | composer.f(onSecond);
                        // Reuse the remembered content lambda unless one of its inputs changed.
                        Object content = composer.K();
                        // c2.k_2.a marks an empty slot, so on the first composition a new
                        // ItemsLambda is always built and stored with h0.
                        if (invalid || content == c2.k_2.a) {
                            content = new ItemsLambda(1, items, onFirst, onSecond, enabled);
                            composer.h0(content);
                        }
                        com.bumptech.glide.d_2.g(modifier, null, padding, arrangement, null, null, false, null, (Function1) content, composer, 24966,
                                490);
                    } else {
                        composer.Q();
                    }
                    return j40.a0_2.a;
                }
        }
        // Cases 1 to 5 break out of the switch and return from here.
        return j40.a0_2.a;
    }

    /**
     * flags is not stored. classId is kept unchanged, so the caller must give a value whose case
     * expects these slot types.
     */
    public ComposeLambda(Object subject, boolean enabled, Object second, y40.a_2 first, int flags, int classId) {
        this.classId = classId;
        this.subject = subject;
        this.enabled = enabled;
        this.second = second;
        this.first = first;
    }

    /**
     * Fixes classId to 5, so subject and second must be o2.r_2 modifiers and first a z2.b graphic.
     * flags is not stored.
     */
    public ComposeLambda(o2.r_2 subject, boolean enabled, z2.b first, o2.r_2 second, int flags) {
        classId = 5;
        this.subject = subject;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes classId to 2. signInDialog then receives first, second and subject in that order.
     * flags is not stored.
     */
    public ComposeLambda(boolean enabled, y40.a_2 first, y40.a_2 second, y40.a_2 subject, int flags) {
        classId = 2;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.subject = subject;
    }
}
