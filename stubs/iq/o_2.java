// Stand-in for a Firebase-sessions internal (no Firebase sessions library is served here):
// only the member that app.colors.ContextAction calls. c(value) checks that a resolved
// data store file is there.
package iq;

public final class o_2 {
    private o_2() {}

    public static void c(Object value) {
        if (value == null) throw new NullPointerException("data store file");
    }
}
