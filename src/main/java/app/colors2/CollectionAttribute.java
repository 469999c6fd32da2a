/*
 * Empty abstract base that the four LevelNPosition classes extend.
 */
package app.colors2;

public abstract class CollectionAttribute {
}
