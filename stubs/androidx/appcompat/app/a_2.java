// Stand-in for AppCompatDelegateImpl's status-guard state (package-private in appcompat) under the
// obfuscated name app/core2/ServiceHelper.kt reads: the context, the action mode bar, two scratch
// rects, the sub-decor, the status guard view and whether action mode overlays the content.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class a_2 {
    public Context C0;
    public View N0;
    public Rect v1;
    public Rect w1;
    public ViewGroup T0;
    public View V0;
    public boolean a1;
}
