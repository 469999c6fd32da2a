// Bridge for an obfuscated name: Compose's SemanticsActions; each field is the key the code names
// by that letter, handing on to the real key.
package u3;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

public final class j_2 {
    public static final SemanticsPropertyKey<?> b = SemanticsActions.INSTANCE.getOnClick();
    public static final SemanticsPropertyKey<?> c = SemanticsActions.INSTANCE.getOnLongClick();
    public static final SemanticsPropertyKey<?> d = SemanticsActions.INSTANCE.getScrollBy();
    public static final SemanticsPropertyKey<?> h = SemanticsActions.INSTANCE.getSetProgress();
    public static final SemanticsPropertyKey<?> i = SemanticsActions.INSTANCE.getSetSelection();
    public static final SemanticsPropertyKey<?> j = SemanticsActions.INSTANCE.getSetText();
    public static final SemanticsPropertyKey<?> p = SemanticsActions.INSTANCE.getPerformImeAction();
    public static final SemanticsPropertyKey<?> q = SemanticsActions.INSTANCE.getCopyText();
    public static final SemanticsPropertyKey<?> r = SemanticsActions.INSTANCE.getCutText();
    public static final SemanticsPropertyKey<?> s = SemanticsActions.INSTANCE.getPasteText();
    public static final SemanticsPropertyKey<?> t = SemanticsActions.INSTANCE.getExpand();
    public static final SemanticsPropertyKey<?> u = SemanticsActions.INSTANCE.getCollapse();
    public static final SemanticsPropertyKey<?> w = SemanticsActions.INSTANCE.getRequestFocus();
    // com/bumptech/glide/d_2.kt's w reads focusability from the focus request under this letter.
    public static final SemanticsPropertyKey<?> v = SemanticsActions.INSTANCE.getRequestFocus();

    private j_2() {
    }
}
