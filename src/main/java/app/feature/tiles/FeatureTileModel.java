/*
 * Value object that pairs an int image and an int route with an automation tag, with equality over
 * all three.
 */
package app.feature.tiles;

import app.animation.m1_2;
import unnamed.Util;

public final class FeatureTileModel {
    public final String automationTag;
    public final int image;
    public final int route;

    public FeatureTileModel(int image, int route, String automationTag) {
        this.image = image;
        this.route = route;
        this.automationTag = automationTag;
    }

    @Override
    public boolean equals(Object other) {
        if(this != other) {
            // The int fields are compared first. The tag comparison then calls
            // automationTag.equals, which throws NullPointerException if this tag is null.
            return other instanceof FeatureTileModel ? this.image == ((FeatureTileModel)other).image && this.route == ((FeatureTileModel)other).route && this.automationTag.equals(((FeatureTileModel)other).automationTag) : false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The tag's hash is added to m1_2.B applied to the route and to the image hash times 31,
        // so every field contributes.
        return this.automationTag.hashCode() + m1_2.B(this.route, Integer.hashCode(this.image) * 0x1F, 0x1F);
    }

    @Override
    public String toString() {
        // Produces text of the form FeatureTileModel(image=…, route=…, automationTag=…), with the
        // tag appended between two fixed pieces.
        return Util.appendTwoStrings(m1_2.q(this.image, this.route, "FeatureTileModel(image=", ", route=", ", automationTag="), this.automationTag, ")");
    }
}
