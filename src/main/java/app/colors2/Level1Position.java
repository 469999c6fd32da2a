/*
 * Wraps one int as a level-1 position attribute of a collection.
 */
package app.colors2;

public final class Level1Position extends CollectionAttribute {
    public final int value;

    public Level1Position(int value) {
        this.value = value;
    }
}
