/*
 * Named parameter sets, each wrapping its own KeyEngine built from two integers: 16, 24 or 32,
 * paired with 6 or 7. Each combination has four constants with suffixes A to D, making 24 in all.
 * PrivateKeyParams and PublicKeyParams read the field size from the wrapped engine to check
 * encoding lengths.
 */
package app.crypto.keys;

import engine.KeyEngine;

public final class KeyParams {

    /**
     * Each constant gets a separate KeyEngine, and KeyParams does not override equals, so
     * constants built from the same numbers, such as curve16x6A and curve16x6B, are distinct
     * objects and compare unequal.
     */
    public static final KeyParams curve16x6A = new KeyParams(new KeyEngine(16, 6));
    public static final KeyParams curve16x6B = new KeyParams(new KeyEngine(16, 6));

    public static final KeyParams curve24x6A = new KeyParams(new KeyEngine(24, 6));
    public static final KeyParams curve24x6B = new KeyParams(new KeyEngine(24, 6));

    public static final KeyParams curve32x6A = new KeyParams(new KeyEngine(32, 6));
    public static final KeyParams curve32x6B = new KeyParams(new KeyEngine(32, 6));

    public static final KeyParams curve16x7A = new KeyParams(new KeyEngine(16, 7));
    public static final KeyParams curve16x7B = new KeyParams(new KeyEngine(16, 7));

    public static final KeyParams curve24x7A = new KeyParams(new KeyEngine(24, 7));
    public static final KeyParams curve24x7B = new KeyParams(new KeyEngine(24, 7));

    public static final KeyParams curve32x7A = new KeyParams(new KeyEngine(32, 7));
    public static final KeyParams curve32x7B = new KeyParams(new KeyEngine(32, 7));

    public static final KeyParams curve16x6C = new KeyParams(new KeyEngine(16, 6));
    public static final KeyParams curve16x6D = new KeyParams(new KeyEngine(16, 6));

    public static final KeyParams curve24x6C = new KeyParams(new KeyEngine(24, 6));
    public static final KeyParams curve24x6D = new KeyParams(new KeyEngine(24, 6));

    public static final KeyParams curve32x6C = new KeyParams(new KeyEngine(32, 6));
    public static final KeyParams curve32x6D = new KeyParams(new KeyEngine(32, 6));

    public static final KeyParams curve16x7C = new KeyParams(new KeyEngine(16, 7));
    public static final KeyParams curve16x7D = new KeyParams(new KeyEngine(16, 7));

    public static final KeyParams curve24x7C = new KeyParams(new KeyEngine(24, 7));
    public static final KeyParams curve24x7D = new KeyParams(new KeyEngine(24, 7));

    public static final KeyParams curve32x7C = new KeyParams(new KeyEngine(32, 7));
    public static final KeyParams curve32x7D = new KeyParams(new KeyEngine(32, 7));

    /**
     * Its getFieldSize sets the encoding length that the key classes require.
     */
    public final KeyEngine params;

    public KeyParams(KeyEngine params) {
        this.params = params;
    }

}
