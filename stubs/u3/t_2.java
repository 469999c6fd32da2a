// Bridge for an obfuscated name: Compose's SemanticsProperties; each field is the key the code names
// by that letter, handing on to the real key.
package u3;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class t_2 {
    public static final SemanticsPropertyKey<?> a = SemanticsProperties.INSTANCE.getContentDescription();
    public static final SemanticsPropertyKey<?> b = SemanticsProperties.INSTANCE.getStateDescription();
    public static final SemanticsPropertyKey<?> c = SemanticsProperties.INSTANCE.getProgressBarRangeInfo();
    public static final SemanticsPropertyKey<?> j = SemanticsProperties.INSTANCE.getLiveRegion();
    public static final SemanticsPropertyKey<?> k = SemanticsProperties.INSTANCE.getFocused();
    public static final SemanticsPropertyKey<?> o = SemanticsProperties.INSTANCE.getInvisibleToUser();
    public static final SemanticsPropertyKey<?> t = SemanticsProperties.INSTANCE.getHorizontalScrollAxisRange();
    public static final SemanticsPropertyKey<?> u = SemanticsProperties.INSTANCE.getVerticalScrollAxisRange();
    public static final SemanticsPropertyKey<?> w = SemanticsProperties.INSTANCE.getIsDialog();
    public static final SemanticsPropertyKey<?> x = SemanticsProperties.INSTANCE.getRole();
    public static final SemanticsPropertyKey<?> y = SemanticsProperties.INSTANCE.getTestTag();
    public static final SemanticsPropertyKey<?> A = SemanticsProperties.INSTANCE.getText();
    public static final SemanticsPropertyKey<?> E = SemanticsProperties.INSTANCE.getEditableText();
    public static final SemanticsPropertyKey<?> H = SemanticsProperties.INSTANCE.getSelected();
    public static final SemanticsPropertyKey<?> I = SemanticsProperties.INSTANCE.getToggleableState();
    public static final SemanticsPropertyKey<?> i = SemanticsProperties.INSTANCE.getDisabled();
    public static final SemanticsPropertyKey<?> q = SemanticsProperties.INSTANCE.getContentType();
    public static final SemanticsPropertyKey<?> r = SemanticsProperties.INSTANCE.getContentDataType();
    public static final SemanticsPropertyKey<?> J = SemanticsProperties.INSTANCE.getPassword();
    public static final SemanticsPropertyKey<?> N = SemanticsProperties.INSTANCE.getMaxTextLength();

    private t_2() {
    }
}
