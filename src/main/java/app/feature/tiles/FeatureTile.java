/*
 * Abstract base that holds an AemImage, a title, a subtitle and a no-argument onClick callback for
 * a tile.
 */
package app.feature.tiles;

public abstract class FeatureTile {
    public final AemImage state;
    public final String subtitle;
    public final String title;
    /**
     * Stored as given, with no null check, so subclasses decide what a click runs.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    public FeatureTile(AemImage state, String title, String subtitle, kotlin.jvm.functions.Function0 onClick) {
        this.state = state;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }
}
