/*
 * Lets the superclass parse the JSON first, then reads styles and metadata from the same object.
 * b, e and f expose styles fields c, d and b.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

public final class ButtonModel extends v10.h_2 implements v10.u2_2 {
    public final v10.v2_2 styles;
    public final y10.a_2 metadata;

    public ButtonModel(v30.b json) throws JsonException {
        super(json);
        this.styles = wv.b.e(json);
        this.metadata = fc.a_2.i(json);
    }

    @Override
    public final v10.w2_2 b() {
        return this.styles.c;
    }

    @Override
    public final v10.w2_2 e() {
        return this.styles.d;
    }

    @Override
    public final v10.w2_2 f() {
        return this.styles.b;
    }
}
