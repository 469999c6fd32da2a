/*
 * Maps PushSupportLevel ordinals to the case numbers COMPAT 1, SUPPORTED 2 and NOT_SUPPORTED 3.
 * Given the enum's declaration order, the array comes out as [3, 1, 2]. Each assignment has its
 * own try, so a missing constant leaves only its own slot at 0.
 */
package app.coroutines2;

public abstract class ProviderStateMapping {
    public static final int[] $SwitchMap$app$coroutines2$PushSupportLevel;

    static {
        int[] map = new int[PushSupportLevel.values().length];
        try {
            map[PushSupportLevel.COMPAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PushSupportLevel.SUPPORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PushSupportLevel.NOT_SUPPORTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$coroutines2$PushSupportLevel = map;
    }
}
