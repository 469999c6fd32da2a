/*
 * Composable header body that shows either a thumbnail image or a color palette for the stored
 * item. Variants 0, 2 and 3 call CollectionThumbnail with the item's imageRes and name. Variant 1
 * and every other value call RenderPalette with its colors. Each branch draws only when composer.N
 * accepts the flag bits, and calls composer.Q() otherwise.
 */
package app.ui.action;

import app.coroutines3.q_2;

import collection.CollectionSectionDetails;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

import palette2.ColorPalette;

public final class ActionSectionContent implements Function2 {
    public final int variant;
    public final CollectionSectionDetails $item;

    /**
     * The item comes before the variant, the reverse of the field order.
     */
    public ActionSectionContent(CollectionSectionDetails collectionSectionDetails, int variant) {
        this.variant = variant;
        this.$item = collectionSectionDetails;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        q_2 composer = (q_2) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        // The mapping for 0 through 4 is thumbnail, palette, thumbnail, thumbnail, palette, which
        // matches the bodies ActionItemRenderer pairs with its own variants.
        switch (variant) {
            case 0:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    BrowseSectionsKt.CollectionThumbnail(this.$item.imageRes, this.$item.name, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 1:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ColorPalette.RenderPalette(this.$item.colors, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 2:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    BrowseSectionsKt.CollectionThumbnail(this.$item.imageRes, this.$item.name, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 3:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    BrowseSectionsKt.CollectionThumbnail(this.$item.imageRes, this.$item.name, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            default:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ColorPalette.RenderPalette(this.$item.colors, composer, 0);
                } else {
                    composer.Q();
                }
                return a0_2.a;
        }
    }
}
