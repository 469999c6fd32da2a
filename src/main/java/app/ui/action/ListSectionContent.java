/*
 * Composable lambda that calls one of three browse section functions with a stored item list, an
 * item click handler and an action click handler. Variant 0 draws ExteriorsSection, 1 draws
 * ColorByRoomSection, and 2 or any other value draws ColorCollectionsSection.
 */
package app.ui.action;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y40.a_2;

public final class ListSectionContent implements Function2 {
    public final int variant;
    public final List $items;
    public final a_2 $onActionClick;
    public final Function1 $onItemClick;

    /**
     * The int i argument is accepted but not stored; only variant decides which section is drawn.
     */
    public ListSectionContent(List list, Function1 function1, a_2 onActionClick, int i, int variant) {
        this.variant = variant;
        this.$items = list;
        this.$onItemClick = function1;
        this.$onActionClick = onActionClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int variant = this.variant;
        q_2 composer = (q_2) composerObj;
        ((Integer) changedObj).intValue();
        switch (variant) {
            case 0:
                int updateChangedFlags = x_2.E(1);
                BrowseSectionsKt.ExteriorsSection(this.$items, this.$onItemClick, this.$onActionClick, composer, updateChangedFlags);
                return a0_2.a;
            case 1:
                int updateChangedFlags2 = x_2.E(1);
                BrowseSectionsKt.ColorByRoomSection(this.$items, this.$onItemClick, this.$onActionClick, composer, updateChangedFlags2);
                return a0_2.a;
            default:
                int updateChangedFlags3 = x_2.E(1);
                BrowseSectionsKt.ColorCollectionsSection(this.$items, this.$onItemClick, this.$onActionClick, composer, updateChangedFlags3);
                return a0_2.a;
        }
    }
}
