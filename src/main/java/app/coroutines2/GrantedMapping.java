package app.coroutines2;

public abstract class GrantedMapping {
    public static final int[] $SwitchMap$z30$g_2;

    static {
        // Only GRANTED maps to case 1; every other state stays 0.
        int[] map = new int[z30.g_2.values().length];
        try {
            map[z30.g_2.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$z30$g_2 = map;
    }
}
