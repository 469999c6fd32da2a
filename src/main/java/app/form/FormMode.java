/*
 * Holds one shared FORM mode, built from the label "form" and 1.
 */
package app.form;

public final class FormMode extends com.launchdarkly.sdk.android.a0_2 {
    public static final FormMode FORM = new FormMode("form", 1);

    public FormMode(String str, int i10) {
        super(str, i10);
    }
}
