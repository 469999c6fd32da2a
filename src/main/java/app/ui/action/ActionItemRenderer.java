/*
 * Composable content lambda that draws one section header for a CollectionSectionDetails item,
 * using the item's name as the title. The header also gets a click action that forwards the item
 * to $onItemClick, and an ActionSectionContent body. The variant chooses the click object and the
 * body: 0 pairs a ValueDispatcher with the palette body, 1 to 3 pair an ActionInvoker with a
 * thumbnail body, and 4 or higher pairs an ActionInvoker with the palette body. The click object
 * is read back from composer.K() and is only rebuilt and stored with h0 when the composer checks
 * report true or the stored value is k_2.a.
 */
package app.ui.action;

import app.coroutines3.k_2;
import app.coroutines3.q_2;

import collection.CollectionSectionDetails;

import j40.a0_2;

import app.collections.h_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.colordetail.ValueDispatcher;

import y40.a_2;

public final class ActionItemRenderer implements Function2 {
    public final int variant;
    public final CollectionSectionDetails $item;
    public final Function1 $onItemClick;

    /**
     * The handler comes before the item here, while ActionSectionContent takes the item first.
     */
    public ActionItemRenderer(int variant, Function1 function1, CollectionSectionDetails collectionSectionDetails) {
        this.variant = variant;
        this.$item = collectionSectionDetails;
        this.$onItemClick = function1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        q_2 composer = (q_2) composerObj;
        int intValue = ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                // N receives the low bit of the flags and whether the two low bits differ from 2.
                // Flags 2 give 0 and false; flags 3 give 1 and true. When N returns false, nothing
                // is built and composer.Q() runs instead.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    CollectionSectionDetails collectionSectionDetails = this.$item;
                    String str = collectionSectionDetails.name;
                    Function1 function1 = this.$onItemClick;
                    boolean changed = composer.f(function1);
                    Object rememberedValue = composer.K();
                    // Only the handler is checked here, not the item, so a new item with the same
                    // handler keeps the stored ValueDispatcher (tag 14).
                    if (changed || rememberedValue == k_2.a) {
                        rememberedValue = new ValueDispatcher(function1, 14);
                        composer.h0(rememberedValue);
                    }
                    // Body variant 1 renders the item's colors as a palette; 384 is the header's
                    // flag argument.
                    BrowseSectionsKt.SectionHeader(str, (a_2) rememberedValue, h_2.d(-72965326, new ActionSectionContent(collectionSectionDetails, 1), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 1:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    CollectionSectionDetails collectionSectionDetails2 = this.$item;
                    String str2 = collectionSectionDetails2.name;
                    Function1 function12 = this.$onItemClick;
                    // The non-short-circuit | means f and h are both called on every pass, even
                    // when the first already reports true.
                    boolean changed2 = composer.f(function12) | composer.h(collectionSectionDetails2);
                    Object rememberedValue2 = composer.K();
                    if (changed2 || rememberedValue2 == k_2.a) {
                        // The invoker's variant is one less than this renderer's; all its branches
                        // act the same.
                        rememberedValue2 = new ActionInvoker(0, function12, collectionSectionDetails2);
                        composer.h0(rememberedValue2);
                    }
                    // Body variant 0 draws the thumbnail from imageRes and name.
                    BrowseSectionsKt.SectionHeader(str2, (a_2) rememberedValue2, h_2.d(927080699, new ActionSectionContent(collectionSectionDetails2, 0), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 2:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    CollectionSectionDetails collectionSectionDetails3 = this.$item;
                    String str3 = collectionSectionDetails3.name;
                    Function1 function13 = this.$onItemClick;
                    boolean changed3 = composer.f(function13) | composer.h(collectionSectionDetails3);
                    Object rememberedValue3 = composer.K();
                    if (changed3 || rememberedValue3 == k_2.a) {
                        rememberedValue3 = new ActionInvoker(1, function13, collectionSectionDetails3);
                        composer.h0(rememberedValue3);
                    }
                    // Body variant 2 also draws the thumbnail.
                    BrowseSectionsKt.SectionHeader(str3, (a_2) rememberedValue3, h_2.d(-1618084465, new ActionSectionContent(collectionSectionDetails3, 2), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            case 3:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    CollectionSectionDetails collectionSectionDetails4 = this.$item;
                    String str4 = collectionSectionDetails4.name;
                    Function1 function14 = this.$onItemClick;
                    boolean changed4 = composer.f(function14) | composer.h(collectionSectionDetails4);
                    Object rememberedValue4 = composer.K();
                    if (changed4 || rememberedValue4 == k_2.a) {
                        rememberedValue4 = new ActionInvoker(2, function14, collectionSectionDetails4);
                        composer.h0(rememberedValue4);
                    }
                    // Body variant 3 also draws the thumbnail.
                    BrowseSectionsKt.SectionHeader(str4, (a_2) rememberedValue4, h_2.d(836803812, new ActionSectionContent(collectionSectionDetails4, 3), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return a0_2.a;
            default:
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    CollectionSectionDetails collectionSectionDetails5 = this.$item;
                    String str5 = collectionSectionDetails5.name;
                    Function1 function15 = this.$onItemClick;
                    boolean changed5 = composer.f(function15) | composer.h(collectionSectionDetails5);
                    Object rememberedValue5 = composer.K();
                    if (changed5 || rememberedValue5 == k_2.a) {
                        rememberedValue5 = new ActionInvoker(3, function15, collectionSectionDetails5);
                        composer.h0(rememberedValue5);
                    }
                    // Body variant 4 falls into ActionSectionContent's default branch, which
                    // renders the palette of colors.
                    BrowseSectionsKt.SectionHeader(str5, (a_2) rememberedValue5, h_2.d(198784557, new ActionSectionContent(collectionSectionDetails5, 4), composer), composer, 384);
                } else {
                    composer.Q();
                }
                return a0_2.a;
        }
    }
}
