/*
 * Builds the app's text styles once, in the static initializer, from six font entries and ten q0_2
 * styles, and wraps them in the p6_2 held by typography. Each style gets a size from a50.a_2.m, a
 * letter spacing, an optional line height and an ordered list of font entries. The static fields
 * after the block bind p6_2 members to the names the screens read; several names share one member,
 * so changing a member changes every name bound to it.
 */
package app.theme;

import b2.h0_2;

import b4.m;
import b4.t_2;
import b4.y_2;

import com.evdarex.diy.R;

import j4.o_2;

import java.util.List;

import k40.q_2;
import k40.r_2;

import x3.q0_2;

import app.ui.lambda.p6_2;

public abstract class AppTypography {
    /**
     * Assigned once, at the end of the static block; every later field is read from it.
     */
    public static final p6_2 typography;

    static {
        // Each entry pairs a font resource with a weight constant from t_2; the two display-bold
        // entries share one resource under weights t_2.B0 and t_2.D0.
        y_2 fontDisplayLight = new y_2(R.font.swdropclothdisplay_light, t_2.y0, new b4.s_2());
        y_2 fontRegular = new y_2(R.font.swdropcloth_regular, t_2.z0, new b4.s_2());
        y_2 fontMedium = new y_2(R.font.swdropcloth_medium, t_2.A0, new b4.s_2());
        y_2 fontBold = new y_2(R.font.swdropcloth_bold, t_2.C0, new b4.s_2());
        y_2 fontDisplaySemiBold = new y_2(R.font.swdropclothdisplay_bold, t_2.B0, new b4.s_2());
        y_2 fontDisplayBold = new y_2(R.font.swdropclothdisplay_bold, t_2.D0, new b4.s_2());

        long fontSize1 = a50.a_2.m(24);
        long letterSpacing1 = a50.a_2.m(0);
        // The list is ordered: style1 names four entries starting with fontDisplayBold, while
        // style2 uses fontDisplayBold alone.
        List fontStack1 = r_2.g(new y_2[]{fontDisplayBold, fontMedium, fontRegular, fontDisplayLight});
        // Styles without a line height pass 0L in that slot and end with 16777049; those with one
        // pass it there and end with 16645977, a pairing that holds for all ten styles.
        q0_2 style1 = q0_2.a(h0_2.d, 0L, fontSize1, t_2.D0, null, new m(fontStack1), letterSpacing1, 0, 0L, null, 0,
                16777049);

        long fontSize2 = a50.a_2.m(18);
        long letterSpacing2 = a50.a_2.m(0);
        List fontStack2 = q_2.c(fontDisplayBold);
        q0_2 style2 = q0_2.a(h0_2.e, 0L, fontSize2, t_2.D0, null, new m(fontStack2), letterSpacing2, 0, 0L, null, 0,
                16777049);

        // Letter spacing of -0.25 em
        long fontSize3 = a50.a_2.m(16);
        long spacing3 = a50.a_2.l(0.25);
        a50.a_2.c(spacing3);
        // Masking with 0xff00000000L keeps bits 32 to 39 of spacing3 and clears the rest;
        // a50.a_2.r joins those bits with the negated o_2.c value.
        long letterSpacing3 = a50.a_2.r(0xff00000000L & spacing3, -o_2.c(spacing3));
        long lineHeight3 = a50.a_2.m(24);
        List fontStack3 = r_2.g(new y_2[]{fontDisplayBold, fontRegular, fontMedium});
        q0_2 style3 = q0_2.a(h0_2.f, 0L, fontSize3, t_2.D0, null, new m(fontStack3), letterSpacing3, 0, lineHeight3,
                null, 0, 16645977);

        // Styles 4, 5, 7, 8, 9 and 10 repeat style3's negated 0.25 spacing steps; only size, line
        // height, weight and font list differ.
        long fontSize4 = a50.a_2.m(16);
        long spacing4 = a50.a_2.l(0.25);
        a50.a_2.c(spacing4);
        long letterSpacing4 = a50.a_2.r(0xff00000000L & spacing4, -o_2.c(spacing4));
        long lineHeight4 = a50.a_2.m(24);
        List fontStack4 = r_2.g(new y_2[]{fontDisplaySemiBold, fontMedium});
        q0_2 style4 = q0_2.a(h0_2.h, 0L, fontSize4, t_2.B0, null, new m(fontStack4), letterSpacing4, 0, lineHeight4,
                null, 0, 16645977);

        long fontSize5 = a50.a_2.m(14);
        long spacing5 = a50.a_2.l(0.25);
        a50.a_2.c(spacing5);
        long letterSpacing5 = a50.a_2.r(0xff00000000L & spacing5, -o_2.c(spacing5));
        long lineHeight5 = a50.a_2.m(16);
        List fontStack5 = r_2.g(new y_2[]{fontDisplaySemiBold, fontMedium, fontRegular, fontDisplayLight});
        q0_2 style5 = q0_2.a(h0_2.m, 0L, fontSize5, t_2.B0, null, new m(fontStack5), letterSpacing5, 0, lineHeight5,
                null, 0, 16645977);

        long fontSize6 = a50.a_2.m(12);
        // Style 6 alone uses a positive 1.5 spacing, with no negation and no a50.a_2.c call.
        long letterSpacing6 = a50.a_2.l(1.5);
        List fontStack6 = r_2.g(new y_2[]{fontDisplayBold, fontBold});
        q0_2 style6 = q0_2.a(h0_2.n, 0L, fontSize6, t_2.D0, null, new m(fontStack6), letterSpacing6, 0, 0L, null, 0,
                16777049);

        long fontSize7 = a50.a_2.m(14);
        long spacing7 = a50.a_2.l(0.25);
        a50.a_2.c(spacing7);
        long letterSpacing7 = a50.a_2.r(0xff00000000L & spacing7, -o_2.c(spacing7));
        long lineHeight7 = a50.a_2.m(16);
        List fontStack7 = r_2.g(new y_2[]{fontBold, fontMedium, fontRegular});
        q0_2 style7 = q0_2.a(h0_2.o, 0L, fontSize7, t_2.C0, null, new m(fontStack7), letterSpacing7, 0, lineHeight7,
                null, 0, 16645977);

        long fontSize8 = a50.a_2.m(16);
        long spacing8 = a50.a_2.l(0.25);
        a50.a_2.c(spacing8);
        long letterSpacing8 = a50.a_2.r(0xff00000000L & spacing8, -o_2.c(spacing8));
        long lineHeight8 = a50.a_2.m(24);
        List fontStack8 = r_2.g(new y_2[]{fontRegular, fontMedium, fontDisplayLight});
        q0_2 style8 = q0_2.a(h0_2.a, 0L, fontSize8, t_2.z0, null, new m(fontStack8), letterSpacing8, 0, lineHeight8,
                null, 0, 16645977);

        long fontSize9 = a50.a_2.m(12);
        long spacing9 = a50.a_2.l(0.25);
        a50.a_2.c(spacing9);
        long letterSpacing9 = a50.a_2.r(0xff00000000L & spacing9, -o_2.c(spacing9));
        long lineHeight9 = a50.a_2.m(16);
        List fontStack9 = r_2.g(new y_2[]{fontRegular, fontMedium});
        q0_2 style9 = q0_2.a(h0_2.b, 0L, fontSize9, t_2.z0, null, new m(fontStack9), letterSpacing9, 0, lineHeight9,
                null, 0, 16645977);

        long fontSize10 = a50.a_2.m(10);
        long spacing10 = a50.a_2.l(0.25);
        a50.a_2.c(spacing10);
        long letterSpacing10 = a50.a_2.r(0xff00000000L & spacing10, -o_2.c(spacing10));
        // Style 10 has no line height, unlike the other styles with negated spacing.
        List fontStack10 = q_2.c(fontBold);
        q0_2 style10 = q0_2.a(h0_2.j, 0L, fontSize10, t_2.C0, null, new m(fontStack10), letterSpacing10, 0, 0L, null,
                0, 16777049);

        // p6_2 receives the ten styles by position, then 26664; reordering the arguments changes
        // what p6_2 receives in each position.
        typography = new p6_2(
            style1,
            style2,
            style3,
            style4,
            style5,
            style6,
            style7,
            style8,
            style9,
            style10,
            26664
        );
    }

    /** The typography as the account screens read it (styles.caption). */
    public static final p6_2 styles = typography;

    /** The styles by their Material 3 names, as the Kotlin screens read them. */
    public static final androidx.compose.ui.text.TextStyle displayLarge = typography.a;
    /**
     * These initializers run after the static block because Java runs static initializers in
     * source order; moved above it, they would read typography while it is still null.
     */
    public static final androidx.compose.ui.text.TextStyle displaySmall = typography.c;
    public static final androidx.compose.ui.text.TextStyle headlineMedium = typography.e;
    public static final androidx.compose.ui.text.TextStyle titleLarge = typography.g;
    public static final androidx.compose.ui.text.TextStyle titleMedium = typography.h;
    public static final androidx.compose.ui.text.TextStyle titleSmall = typography.i;
    /**
     * bodyLarge, body and bodyStyle all read typography.j; titleMedium, title, sectionTitle and h
     * all read typography.h.
     */
    public static final androidx.compose.ui.text.TextStyle bodyLarge = typography.j;
    public static final androidx.compose.ui.text.TextStyle bodyMedium = typography.k;
    /** The account steps' instructions. */
    public static final androidx.compose.ui.text.TextStyle body = typography.j;
    /** The filter's label and title text, and other small labels. */
    public static final androidx.compose.ui.text.TextStyle title = typography.h;
    /** The checkout summary cards' uppercase section titles (SummaryCardContent): the spaced small-label style. */
    public static final androidx.compose.ui.text.TextStyle sectionTitle = typography.h;
    /**
     * label and labelLarge both read typography.m, and labelMedium and labelStyle both read
     * typography.n.
     */
    public static final androidx.compose.ui.text.TextStyle label = typography.m;
    public static final androidx.compose.ui.text.TextStyle labelLarge = typography.m;
    public static final androidx.compose.ui.text.TextStyle labelMedium = typography.n;
    /** The find-a-colour landing's card titles and their captions. */
    public static final androidx.compose.ui.text.TextStyle bodyStyle = typography.j;
    public static final androidx.compose.ui.text.TextStyle labelStyle = typography.n;
    /** The saved colours' section title and its "view all" link, by the typography's own names. */
    public static final androidx.compose.ui.text.TextStyle h = typography.h;
    public static final androidx.compose.ui.text.TextStyle c = typography.c;
    /** The form fields' notes and their error messages (their text is body). */
    public static final androidx.compose.ui.text.TextStyle caption = typography.l;
    /**
     * errorText and caption read the same typography.l, so form notes and their errors share one
     * style.
     */
    public static final androidx.compose.ui.text.TextStyle errorText = typography.l;
    /** The order summary's lines and its total, by the typography's own names. */
    public static final androidx.compose.ui.text.TextStyle g = typography.g;
    /**
     * Likewise g shares typography.g with titleLarge, e shares typography.e with headlineMedium,
     * and c shares typography.c with displaySmall.
     */
    public static final androidx.compose.ui.text.TextStyle e = typography.e;
    /** The styles the onboarding sign-in prompt (com/bumptech/glide/f_2.kt) reads by role: current.title and current.body. */
    public static final Styles current = new Styles(new q0_2(title), new q0_2(body));

    /**
     * Pairs two q0_2 values built from the title and body aliases; current is declared after both,
     * so they are set when it is built, and the package-private constructor keeps creation inside
     * this package.
     */
    public static final class Styles {
        public final q0_2 title;
        public final q0_2 body;

        Styles(q0_2 title, q0_2 body) {
            this.title = title;
            this.body = body;
        }
    }
}
