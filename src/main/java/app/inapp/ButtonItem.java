/*
 * Parses one button node from a v30.b JSON object into a delegate, a style set, a content
 * descriptor, metadata and an action list, all fixed at construction. Layout and identity getters
 * forward to the v10.z_2 delegate. The three style getters pick fields of styles, and the
 * description getters read the content descriptor. Malformed input surfaces as a JsonException
 * from the constructor.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

import java.util.List;

import x10.n3_2;

public final class ButtonItem extends v10.y2_2 implements v10.y_2, v10.u2_2, Describable {
    public final List actions;
    public final v10.a3_2 contentDescriptor;
    public final y10.a_2 metadata;
    /**
     * Declared as v10.y_2 but always created as v10.z_2; the cast in the constructor relies on
     * that.
     */
    public final v10.y_2 delegate;
    public final v10.v2_2 styles;

    public ButtonItem(v30.b json) throws JsonException {
        this.delegate = new v10.z_2(json);
        this.styles = wv.b.e(json);
        this.contentDescriptor = new v10.a3_2(json);
        this.metadata = fc.a_2.i(json);
        // This must run after the delegate is assigned, because the action list is built from the
        // delegate's e field.
        this.actions = k40.q_2.c(new v10.k0_2(((v10.z_2) this.delegate).e));
    }

    @Override
    public final List X() {
        return this.actions;
    }

    /**
     * b, e and f return styles fields c, d and b respectively, the same mapping used by
     * ButtonModel and ContainerItem.
     */
    @Override
    public final v10.w2_2 b() {
        return this.styles.c;
    }

    @Override
    public final List d() {
        return this.delegate.d();
    }

    @Override
    public final v10.w2_2 e() {
        return this.styles.d;
    }

    @Override
    public final v10.w2_2 f() {
        return this.styles.b;
    }

    @Override
    public final List g() {
        return this.delegate.g();
    }

    @Override
    public final String getContentDescription() {
        return this.contentDescriptor.a;
    }

    @Override
    public final String getIdentifier() {
        return this.delegate.getIdentifier();
    }

    @Override
    public final n3_2 getType() {
        return this.delegate.getType();
    }

    @Override
    public final v10.c3_2 getVisibility() {
        return this.delegate.getVisibility();
    }

    @Override
    public final v10.f1_2 getDescriptor() {
        return this.contentDescriptor.b;
    }

    @Override
    public final x10.c_2 j() {
        return this.delegate.j();
    }

    @Override
    public final List k() {
        return this.delegate.k();
    }

    @Override
    public final i10.l0 l() {
        return this.delegate.l();
    }

    @Override
    public final x10.h_2 m() {
        return this.delegate.m();
    }
}
