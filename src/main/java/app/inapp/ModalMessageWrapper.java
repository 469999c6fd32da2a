/*
 * Parses a modal message's result data from JSON and exposes it through the wg.a_2 getters. Each
 * getter reads one bp.a_2 field and casts it: f, h and a go to d, g and k; b to type; e to
 * visibility; d to j; g to l; c_4 to m. The constructor passes on any JsonException from bp.a_2.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.List;

import x10.n3_2;

public final class ModalMessageWrapper extends wg.a_2 {
    public final bp.a_2 resultData;

    public ModalMessageWrapper(v30.b json) throws JsonException {
        this.resultData = new bp.a_2(json);
    }

    @Override
    public final List d() {
        return (ArrayList) this.resultData.f;
    }

    @Override
    public final List g() {
        return (ArrayList) this.resultData.h;
    }

    @Override
    public final n3_2 getType() {
        return (n3_2) this.resultData.b;
    }

    @Override
    public final v10.c3_2 getVisibility() {
        return (v10.c3_2) this.resultData.e;
    }

    @Override
    public final x10.c_2 j() {
        return (x10.c_2) this.resultData.d;
    }

    @Override
    public final List k() {
        return (ArrayList) this.resultData.a;
    }

    @Override
    public final i10.l0 l() {
        return (i10.l0) this.resultData.g;
    }

    @Override
    public final x10.h_2 m() {
        return (x10.h_2) this.resultData.c_4;
    }
}
