/*
 * Read-only view of an item through its label, tag and key.
 */
package app.experience;

public interface ItemInfo {
    String getLabel();

    String getTag();

    String getKey();
}
