/*
 * Maps c40.h_2 ordinals to the case numbers OK 1, CANCEL 2 and RETRY 3, leaving 0 for any other
 * constant. Each entry is guarded on its own in case that constant is missing at run time.
 */
package app.coroutines2;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$c40$h_2;

    static {
        int[] map = new int[c40.h_2.values().length];
        try {
            map[c40.h_2.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[c40.h_2.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[c40.h_2.RETRY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$c40$h_2 = map;
    }
}
