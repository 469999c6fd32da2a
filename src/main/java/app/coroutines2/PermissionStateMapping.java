/*
 * Lookup table indexed by PermissionType ordinal. DISPLAY_NOTIFICATIONS maps to 1 and every other
 * constant to 0, including when that constant is missing at run time.
 */
package app.coroutines2;

public abstract class PermissionStateMapping {
    public static final int[] $SwitchMap$z30$b;

    static {
        int[] map = new int[permission.PermissionType.values().length];
        try {
            map[permission.PermissionType.DISPLAY_NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z30$b = map;
    }
}
