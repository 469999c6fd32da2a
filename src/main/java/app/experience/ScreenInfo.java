/*
 * Read-only view of a screen through six String getters.
 */
package app.experience;

public interface ScreenInfo {
    String getTitle();

    String getSubtitle();

    String getDescription();

    String getUrl();

    String getIdentifier();

    String getState();
}
