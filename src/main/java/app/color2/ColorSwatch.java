package app.color2;

/** A colour as a swatch draws it: its packed colour and the colour that reads on it. */
public interface ColorSwatch {
    long getColor();

    long getOnColor();

    boolean isDark();
}
