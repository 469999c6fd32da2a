/*
 * Sends one value taken from a ColorFamilyState to onSelected, picked by id: the primary group's
 * identifier, the secondary group's identifier, or the featured color.
 */
package app.colorfamily;

import app.colors.NamedItem;
import app.core.Unit;
import app.functions.Function0;

import kotlin.jvm.functions.Function1;

/**
 * ColorFamilyClickAction
 *
 * Passes a group identifier or the featured color to the given callback.
 */
public final class ColorFamilyClickAction implements Function0 {

    public final int id;
    public final Function1 onSelected;
    public final ColorFamilyState group;

    public ColorFamilyClickAction(Function1 onSelected, ColorFamilyState group, int id) {
        this.id = id;
        this.onSelected = onSelected;
        this.group = group;
    }

    @Override
    public final Object invoke() {
        String groupIdentifier;
        switch (id) {
            case 0:
                // Reads through primaryGroup, so a null group throws NullPointerException before
                // the callback runs.
                groupIdentifier = group.primaryGroup.identifier;
                onSelected.invoke(groupIdentifier);
                break;
            case 1:
                groupIdentifier = group.secondaryGroup.identifier;
                onSelected.invoke(groupIdentifier);
                break;
            case 2:
                NamedItem color = group.featuredColor;
                onSelected.invoke(color);
                break;
            // Ids other than 0, 1 and 2, negatives included, behave like id 2 and send the
            // featured color, so the callback receives either a String or a NamedItem.
            default:
                color = group.featuredColor;
                onSelected.invoke(color);
        }
        return Unit.INSTANCE;
    }
}
