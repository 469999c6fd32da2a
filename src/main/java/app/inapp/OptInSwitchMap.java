/*
 * Maps OptInType ordinals to switch labels 1, 2 and 3, in declaration order. A constant missing at
 * runtime leaves its slot at 0.
 */
package app.inapp;

public abstract class OptInSwitchMap {
    public static final int[] $SwitchMap$inapp$OptInType;

    static {
        int[] ordinals = new int[OptInType.values().length];
        try {
            ordinals[OptInType.DOUBLE_OPT_IN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[OptInType.COMMERCIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[OptInType.TRANSACTIONAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$inapp$OptInType = ordinals;
    }
}
