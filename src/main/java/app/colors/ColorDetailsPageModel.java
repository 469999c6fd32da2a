/*
 * Holds one color's details as an immutable value. The main constructor stores twenty values and
 * derives the rest: three foreground colors chosen by isDark, a key equal to identifier, and a
 * location string resource from the interior and exterior flags. copy and the masked constructor
 * share one bit layout, running from identifier at 1 up to blue at 0x100000, with 0x200 used by
 * neither. equals, hashCode and toString cover only the twenty stored values, but the derived
 * fields follow from those, so equal models also agree on them.
 */
package app.colors;

import app.theme.AppColors;

import com.evdarex.diy.R;

import adapters.ColorItem;

import java.util.ArrayList;
import java.util.List;

import app.color2.ColorSwatch;

public final class ColorDetailsPageModel implements ColorSwatch, ColorItem, ColorDetailsItem, ColorDescriptor {
    public final String identifier;
    public final String name;
    public final long color;
    public final String lrv;
    public final String locationNumber;
    public final List collections;
    public final List families;
    public final String description;
    public final boolean isDark;
    public final List sliderColors;
    public final List sliderUrls;
    public final List coordinatingColors;
    public final List similarColors;
    public final String hex;
    public final boolean isExterior;
    public final boolean isInterior;
    public final String imageUrl;
    public final String red;
    public final String green;
    public final String blue;
    /**
     * These three are set only by the constructor from isDark, so equals and hashCode do not need
     * them.
     */
    public final long foregroundColor;
    public final long secondaryForegroundColor;
    public final long tertiaryForegroundColor;
    /**
     * Always the same string as identifier; getKey returns it.
     */
    public final String key;
    /**
     * Nullable; set once in the constructor from isInterior and isExterior.
     */
    public final Integer locationLabel;

    public ColorDetailsPageModel(String identifier, String name, long color, String lrv, String locationNumber, List collections, List families, String description, boolean isDark, List sliderColors, List sliderUrls,
            List coordinatingColors, List similarColors, String hex, boolean isExterior, boolean isInterior, String imageUrl, String red, String green, String blue) {
        this.identifier = identifier;
        this.name = name;
        this.color = color;
        this.lrv = lrv;
        this.locationNumber = locationNumber;
        this.collections = collections;
        this.families = families;
        this.description = description;
        this.isDark = isDark;
        this.sliderColors = sliderColors;
        this.sliderUrls = sliderUrls;
        this.coordinatingColors = coordinatingColors;
        this.similarColors = similarColors;
        this.hex = hex;
        this.isExterior = isExterior;
        this.isInterior = isInterior;
        this.imageUrl = imageUrl;
        this.red = red;
        this.green = green;
        this.blue = blue;
        // When isDark is true the onDark trio is selected, otherwise the onLight trio. copy keeps
        // isDark, so a copy keeps these colors too.
        foregroundColor = isDark ? AppColors.onDarkPrimary : AppColors.onLightPrimary;
        secondaryForegroundColor = isDark ? AppColors.onDarkSecondary : AppColors.onLightSecondary;
        tertiaryForegroundColor = isDark ? AppColors.onDarkTertiary : AppColors.onLightTertiary;
        key = identifier;
        // Both flags true select interior_exterior, only isInterior selects interior, and only
        // isExterior selects exterior. For example, isInterior=false with isExterior=false fails
        // every test and yields null.
        locationLabel = isInterior && isExterior ? Integer.valueOf(R.string.interior_exterior)
                : isInterior && !isExterior ? Integer.valueOf(R.string.interior) : !isInterior && isExterior ? Integer.valueOf(R.string.exterior) : null;
    }

    /** Copies {@code model}, replacing only the values whose bit is clear in {@code mask}. */
    public static ColorDetailsPageModel copy(ColorDetailsPageModel model, long color, ArrayList sliderColorsArg, ArrayList sliderUrlsArg, List coordinatingColorsArg, ArrayList similarColorsArg, String imageUrlArg, int mask) {
        // Only color, the four lists and imageUrl can change. Every other value, including isDark
        // and both location flags, is carried over from model.
        String identifier = model.identifier;
        String name = model.name;
        // If bit 4 is set, model.color is kept; if it is clear, the color argument is used. For
        // example, mask 0x20404 keeps color, imageUrl and sliderColors, and takes sliderUrls,
        // coordinatingColors and similarColors from the arguments.
        long newColor = (mask & 4) != 0 ? model.color : color;
        String lrv = model.lrv;
        String locationNumber = model.locationNumber;
        List collections = model.collections;
        List families = model.families;
        String description = model.description;
        boolean isDark = model.isDark;
        List sliderColors;
        if ((mask & 0x400) != 0) {
            sliderColors = model.sliderColors;
        } else {
            sliderColors = sliderColorsArg;
        }
        List sliderUrls;
        if ((mask & 0x800) != 0) {
            sliderUrls = model.sliderUrls;
        } else {
            sliderUrls = sliderUrlsArg;
        }
        List coordinatingColors;
        if ((mask & 0x1000) != 0) {
            coordinatingColors = model.coordinatingColors;
        } else {
            coordinatingColors = coordinatingColorsArg;
        }
        List similarColors;
        if ((mask & 0x2000) != 0) {
            similarColors = model.similarColors;
        } else {
            similarColors = similarColorsArg;
        }
        String hex = model.hex;
        boolean isExterior = model.isExterior;
        boolean isInterior = model.isInterior;
        String imageUrl;
        if ((mask & 0x20000) != 0) {
            imageUrl = model.imageUrl;
        } else {
            imageUrl = imageUrlArg;
        }
        String red = model.red;
        String green = model.green;
        String blue = model.blue;
        // Building through the main constructor recomputes the foreground colors, key and
        // locationLabel rather than copying them.
        return new ColorDetailsPageModel(identifier, name, newColor, lrv, locationNumber, collections, families, description, isDark, sliderColors, sliderUrls, coordinatingColors, similarColors, hex, isExterior, isInterior, imageUrl, red, green, blue);
    }

    @Override
    public final long getColor() {
        return color;
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final boolean isDark() {
        return isDark;
    }

    @Override
    public final boolean isInterior() {
        return isInterior;
    }

    @Override
    public final boolean isExterior() {
        return isExterior;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ColorDetailsPageModel) {
                ColorDetailsPageModel other = (ColorDetailsPageModel) o;
                // Only the twenty constructor values are compared. color goes through v2.p_2.c,
                // the booleans use ==, and every other value goes through
                // kotlin.jvm.internal.l_2.b.
                if (kotlin.jvm.internal.l_2.b(identifier, other.identifier) && kotlin.jvm.internal.l_2.b(name, other.name) && v2.p_2.c(color, other.color)
                        && kotlin.jvm.internal.l_2.b(lrv, other.lrv) && kotlin.jvm.internal.l_2.b(locationNumber, other.locationNumber)
                        && kotlin.jvm.internal.l_2.b(collections, other.collections) && kotlin.jvm.internal.l_2.b(families, other.families)
                        && kotlin.jvm.internal.l_2.b(description, other.description) && isDark == other.isDark && kotlin.jvm.internal.l_2.b(sliderColors, other.sliderColors)
                        && kotlin.jvm.internal.l_2.b(sliderUrls, other.sliderUrls) && kotlin.jvm.internal.l_2.b(coordinatingColors, other.coordinatingColors)
                        && kotlin.jvm.internal.l_2.b(similarColors, other.similarColors) && kotlin.jvm.internal.l_2.b(hex, other.hex) && this.isExterior == other.isExterior
                        && isInterior == other.isInterior && kotlin.jvm.internal.l_2.b(imageUrl, other.imageUrl) && kotlin.jvm.internal.l_2.b(red, other.red)
                        && kotlin.jvm.internal.l_2.b(green, other.green) && kotlin.jvm.internal.l_2.b(blue, other.blue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final long getOnColor() {
        // Picks between two v2.p_2 constants by isDark(). It does not use the AppColors-based
        // foregroundColor field.
        if (isDark()) {
            return v2.p_2.e;
        }
        return v2.p_2.b;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int hashCode() {
        // identifier here and blue at the end are dereferenced directly, so hashCode needs both to
        // be non-null. The other values go through helper calls.
        int result = j10.d0_2.c(identifier.hashCode() * 31, 31, name);
        int colorHashSeed = v2.p_2.n;
        // Folds the values in constructor order, passing 31 at each step. A constant false is
        // mixed in right after isDark, matching the isFavorite=false that toString prints, and
        // blue's hash is added last.
        int combined = j10.d0_2.c(j10.d0_2.c(j10.d0_2.c(b1.m1_2.d(b1.m1_2.d(j10.d0_2.c(unnamed.j_2.i(unnamed.j_2.i(unnamed.j_2.i(unnamed.j_2.i(b1.m1_2.d(b1.m1_2.d(j10.d0_2.c(unnamed.j_2.i(unnamed.j_2.i(j10.d0_2.c(j10.d0_2.c(unnamed.j_2.h(result,
                31, this.color), 31, lrv), 31, locationNumber), 31, collections), 31, families), 31, description), 31, isDark), 31, false), 31, sliderColors), 31, sliderUrls), 31, coordinatingColors), 31, similarColors),
                31, this.hex), 31, isExterior), 31, isInterior), 31, imageUrl), 31, red), 31, green);
        return blue.hashCode() + combined;
    }

    @Override
    public final String getLrv() {
        return lrv;
    }

    @Override
    public final String toString() {
        // color is turned into text by v2.p_2.i rather than printed as the raw long.
        String colorText = v2.p_2.i(color);
        StringBuilder builder = j10.d0_2.r("ColorDetailsPageModel(identifier=", identifier, ", name=", name, ", color=");
        j10.d0_2.x(builder, colorText, ", lrv=", lrv, ", locationNumber=");
        builder.append(locationNumber);
        builder.append(", collections=");
        builder.append(collections);
        builder.append(", families=");
        builder.append(families);
        builder.append(", description=");
        builder.append(description);
        builder.append(", isDark=");
        builder.append(isDark);
        // isFavorite=false is fixed text; no field backs it.
        builder.append(", isFavorite=false, sliderColors=");
        builder.append(sliderColors);
        builder.append(", sliderUrls=");
        builder.append(sliderUrls);
        builder.append(", coordinatingColors=");
        builder.append(coordinatingColors);
        builder.append(", similarColors=");
        builder.append(similarColors);
        builder.append(", hex=");
        builder.append(hex);
        builder.append(", isExterior=");
        j10.d0_2.y(builder, isExterior, ", isInterior=", isInterior, ", imageUrl=");
        j10.d0_2.x(builder, imageUrl, ", red=", red, ", green=");
        return b1.m1_2.p(builder, this.green, ", blue=", blue, ")");
    }

    /** Builds a model with defaults for every value whose bit is set in {@code mask}. */
    public ColorDetailsPageModel(String identifier, String name, long color, String lrv, String locationNumber, ArrayList collections, ArrayList families, String description, boolean isDark,
            String hex, boolean isExterior, boolean isInterior, String red, String green, String blue, int mask) {
        // Uses the same bit layout as copy. Whatever the mask, the four lists always start as
        // k40.c0.u0 and imageUrl as "", so only copy can replace them later. For example, mask 0x3
        // gives empty identifier and name but keeps the passed color, flags and other strings.
        this((mask & 1) != 0 ? "" : identifier, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? v2.p_2.l : color,
                (mask & 8) != 0 ? "" : lrv, (mask & 0x10) != 0 ? "" : locationNumber,
                (mask & 0x20) != 0 ? k40.c0.u0 : collections, (mask & 0x40) != 0 ? k40.c0.u0 : families, (mask & 0x80) != 0 ? "" : description,
                (mask & 0x100) != 0 ? false : isDark, k40.c0.u0, k40.c0.u0, k40.c0.u0, k40.c0.u0, (mask & 0x4000) != 0 ? "" : hex,
                (0x8000 & mask) != 0 ? false : isExterior, (0x10000 & mask) != 0 ? false : isInterior, "", (0x40000 & mask) != 0 ? "" : red,
                (0x80000 & mask) != 0 ? "" : green, (mask & 0x100000) != 0 ? "" : blue);
    }
}
