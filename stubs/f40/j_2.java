// Stand-in for a Firebase-sessions internal (no Firebase sessions library is served here):
// only the member that app.colors.ContextAction's default kind calls. With no sessions
// service there is nothing to start, so a(context) returns Unit. Under the same renamed name,
// b.b(context, url) opens a URL connection (app/util4/MiscUtils.kt's downloadFile).
package f40;

import android.content.Context;

public final class j_2 {
    private j_2() {}

    /** b.b(context, url): opens a connection to url (Airship's URL connection opener, renamed here). */
    public static final Opener b = new Opener();

    public static final class Opener {
        public java.net.URLConnection b(Context context, java.net.URL url) throws java.io.IOException {
            return url.openConnection();
        }
    }

    public static Object a(Context context) {
        return j40.a0_2.a;
    }
}
