/*
 * Parses the same JSON parts as ButtonItem, but most getters read fields of the delegate's c
 * object directly and cast each to the returned type, rather than calling delegate methods. The
 * identifier comes from delegate.d.a. Style getters b, e and f return styles fields c, d and b.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.List;

import x10.n3_2;

public final class ContainerItem extends v10.y2_2 implements v10.y_2, v10.u2_2, Describable {
    public final List actions;
    public final v10.a3_2 contentDescriptor;
    public final v10.z_2 delegate;
    public final y10.a_2 metadata;
    public final v10.v2_2 styles;

    public ContainerItem(v30.b json) throws JsonException {
        this.delegate = new v10.z_2(json);
        this.styles = wv.b.e(json);
        this.contentDescriptor = new v10.a3_2(json);
        this.metadata = fc.a_2.i(json);
        // This must follow the delegate assignment, because the action list is built from
        // delegate.e.
        this.actions = k40.q_2.c(new v10.k0_2(this.delegate.e));
    }

    @Override
    public final List X() {
        return this.actions;
    }

    @Override
    public final v10.w2_2 b() {
        return this.styles.c;
    }

    @Override
    public final List d() {
        // Field-to-getter mapping on delegate.c: f goes to d, h to g, a to k, e to visibility, d
        // to j, g to l and c_4 to m.
        return (ArrayList) this.delegate.c.f;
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
        return (ArrayList) this.delegate.c.h;
    }

    @Override
    public final String getContentDescription() {
        return this.contentDescriptor.a;
    }

    @Override
    public final String getIdentifier() {
        return this.delegate.d.a;
    }

    @Override
    public final n3_2 getType() {
        return this.delegate.c.getType();
    }

    @Override
    public final v10.c3_2 getVisibility() {
        return (v10.c3_2) this.delegate.c.e;
    }

    @Override
    public final v10.f1_2 getDescriptor() {
        return this.contentDescriptor.b;
    }

    @Override
    public final x10.c_2 j() {
        return (x10.c_2) this.delegate.c.d;
    }

    @Override
    public final List k() {
        return (ArrayList) this.delegate.c.a;
    }

    @Override
    public final i10.l0 l() {
        return (i10.l0) this.delegate.c.g;
    }

    @Override
    public final x10.h_2 m() {
        return (x10.h_2) this.delegate.c.c_4;
    }
}
