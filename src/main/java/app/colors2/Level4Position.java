/*
 * Wraps one int as a level-4 position attribute of a collection.
 */
package app.colors2;

public final class Level4Position extends CollectionAttribute {
    public final int value;

    public Level4Position(int value) {
        this.value = value;
    }
}
