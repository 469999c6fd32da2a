/*
 * Item that exposes an identifier, name, label and update time by combining Labeled and Named.
 */
package app.colors;

import adapters.Labeled;

public interface NamedItem extends Labeled, Named {
    @Override
    long getUpdatedAt();

    @Override
    String getLabel();

    String getIdentifier();

    @Override
    String getName();
}
