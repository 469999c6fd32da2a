/*
 * Wraps one int as a level-2 position attribute of a collection.
 */
package app.colors2;

public final class Level2Position extends CollectionAttribute {
    public final int value;

    public Level2Position(int value) {
        this.value = value;
    }
}
