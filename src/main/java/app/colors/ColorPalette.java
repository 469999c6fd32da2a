/*
 * Defines eight static long swatch constants. Each is computed once, at class initialization, by
 * passing a fixed long literal to v2.m.d. The class is abstract and declares nothing else.
 */
package app.colors;

public abstract class ColorPalette {

    public static final long swatch1 = v2.m.d(4286342535L);

    public static final long swatch2 = v2.m.d(4289165960L);

    public static final long swatch3 = v2.m.d(4290621578L);

    public static final long swatch4 = v2.m.d(4290203959L);

    public static final long swatch5 = v2.m.d(4292700930L);

    public static final long swatch6 = v2.m.d(4293772339L);

    public static final long swatch7 = v2.m.d(4286756986L);

    public static final long swatch8 = v2.m.d(4283273381L);
}
