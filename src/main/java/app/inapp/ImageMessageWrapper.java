/*
 * Parses an image message from JSON: result data, a content descriptor, an icon from "icon" and
 * optional view overrides from "view_overrides". The layout getters read bp.a_2 fields and cast
 * each to the returned type, while the description getters read the content descriptor.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;
import java.util.List;

import x10.n3_2;

public final class ImageMessageWrapper extends wg.a_2 implements Describable {
    public final v10.a3_2 content;
    public final x10.l0 icon;
    public final bp.a_2 resultData;
    public final a3.h_2 viewOverrides;

    public ImageMessageWrapper(v30.b json) throws JsonException {
        a3.h_2 overrides;
        this.resultData = new bp.a_2(json);
        this.content = new v10.a3_2(json);
        this.icon = m60.c_2.g(json.i("icon"));
        // When c.a_2.t gives null, viewOverrides stays null, so readers must handle a missing
        // override block.
        v30.b overridesJson = c.a_2.t(json, "view_overrides");
        if (overridesJson != null) {
            overrides = new a3.h_2(overridesJson);
        } else {
            overrides = null;
        }
        this.viewOverrides = overrides;
    }

    /**
     * d, g and k cast the lists held in resultData fields f, h and a to ArrayList.
     */
    @Override
    public final List d() {
        return (ArrayList) this.resultData.f;
    }

    @Override
    public final List g() {
        return (ArrayList) this.resultData.h;
    }

    @Override
    public final String getContentDescription() {
        return this.content.a;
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
    public final v10.f1_2 getDescriptor() {
        return this.content.b;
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
