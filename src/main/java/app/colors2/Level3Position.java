/*
 * Wraps one int as a level-3 position attribute of a collection.
 */
package app.colors2;

public final class Level3Position extends CollectionAttribute {
    public final int value;

    public Level3Position(int value) {
        this.value = value;
    }
}
