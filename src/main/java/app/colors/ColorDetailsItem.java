package app.colors;

/** Where a colour's paint may be used. */
public interface ColorDetailsItem {
    boolean isInterior();

    boolean isExterior();
}
