package app.color2;

/** A colour as a swatch draws it: its packed colour and the colour that reads on it. */
public interface ColorSwatch extends swatches.ColorSwatch {
    long getColor();

    /** The packed colour, as a swatch row's cell reads it. */
    @Override
    default long color() {
        return getColor();
    }

    long getOnColor();

    boolean isDark();
}
