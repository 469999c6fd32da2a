/*
 * Lookup table indexed by PermissionStatus ordinal. GRANTED maps to 1 and every other constant to
 * 0. If GRANTED is missing at run time, every entry stays 0.
 */
package app.coroutines2;

public abstract class GrantedMapping {
    public static final int[] $SwitchMap$z30$g_2;

    static {
        int[] map = new int[app.permissions.PermissionStatus.values().length];
        try {
            map[app.permissions.PermissionStatus.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z30$g_2 = map;
    }
}
