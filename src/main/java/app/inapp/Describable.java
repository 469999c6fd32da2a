/*
 * Supplies a content description string and a v10.f1_2 descriptor.
 */
package app.inapp;

public interface Describable {
    String getContentDescription();

    v10.f1_2 getDescriptor();
}
