/*
 * Zero-argument callback that passes the stored collection section to the stored click handler and
 * returns a0_2.a. ActionItemRenderer creates one with a variant from 0 to 3 and hands it to a
 * section header as the click action.
 */
package app.ui.action;

import collection.CollectionSectionDetails;

import j40.a0_2;

import kotlin.jvm.functions.Function1;

import y40.a_2;

public final class ActionInvoker implements a_2 {
    public final int variant;
    public final Function1 $onItemClick;
    public final CollectionSectionDetails $section;

    public ActionInvoker(int variant, Function1 function1, CollectionSectionDetails collectionSectionDetails) {
        this.variant = variant;
        this.$onItemClick = function1;
        this.$section = collectionSectionDetails;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        CollectionSectionDetails collectionSectionDetails = this.$section;
        Function1 function1 = this.$onItemClick;
        // Every branch makes the same call, so 0, 3 or any other variant behaves identically. The
        // handler receives the whole section, not just its name.
        switch (variant) {
            case 0:
                function1.invoke(collectionSectionDetails);
                return a0_2.a;
            case 1:
                function1.invoke(collectionSectionDetails);
                return a0_2.a;
            case 2:
                function1.invoke(collectionSectionDetails);
                return a0_2.a;
            default:
                function1.invoke(collectionSectionDetails);
                return a0_2.a;
        }
    }
}
