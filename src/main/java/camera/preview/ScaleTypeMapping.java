/*
 * Maps each ScaleType ordinal to a case number from 1 to 6. With the current ordinals the array is
 * [6, 2, 4, 5, 1, 3], so FIT_CENTER (ordinal 4) gives 1.
 */
package camera.preview;

public abstract class ScaleTypeMapping {
    public static final int[] $SwitchMap$camera$preview$ScaleType;

    static {
        int[] iArr = new int[ScaleType.values().length];
        $SwitchMap$camera$preview$ScaleType = iArr;
        try {
            // Each entry has its own try, so a constant missing at run time throws a
            // NoSuchFieldError that is swallowed. That slot stays 0 and the other entries are
            // still filled.
            iArr[ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$camera$preview$ScaleType[ScaleType.FILL_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$camera$preview$ScaleType[ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$camera$preview$ScaleType[ScaleType.FILL_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$camera$preview$ScaleType[ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$camera$preview$ScaleType[ScaleType.FILL_START.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
