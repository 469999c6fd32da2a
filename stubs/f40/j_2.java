// Stand-in for a Firebase-sessions internal (no Firebase sessions library is served here):
// only the member that app.colors.ContextAction's default kind calls. With no sessions
// service there is nothing to start, so a(context) returns Unit.
package f40;

import android.content.Context;

public final class j_2 {
    private j_2() {}

    public static Object a(Context context) {
        return j40.a0_2.a;
    }
}
