/*
 * Contract for an item that offers a name, a description, an enabled flag and a long update time.
 */
package adapters;

public interface Labeled {
    long getUpdatedAt();
    String getDescription();
    boolean isEnabled();
    String getName();
}
