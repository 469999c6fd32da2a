/*
 * Holds the display data for one color swatch and works out its presentation values once, at
 * construction. The primary constructor stores the given fields. It then spaces the identifier,
 * picks a contrast value from ColorPalette by the dark flag, parses hex into the swatch color and
 * wraps everything in a ColorDetailsUiModel. Instances never change: copyWith and the secondary
 * constructor both go through the primary constructor, so every derived value is computed again
 * from the stored fields.
 */
package app.colordetail

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import app.color2.ColorDetailsUiModel
import app.color2.Labeled
import app.colorpalette.ColorLuminance
import app.colorpalette.ColorPalette
import app.colors.ColorActionEvent

class ColorUiModel(colorId: Int, identifier: String, name: String, hex: String, selected: Boolean, favorite: Boolean, lrv: String, locationNumber: String, collections: List<String>, families: List<String>, description: String, dark: Boolean, availableIn: Int?) : ColorActionEvent, Labeled {
    val colorId: Int
    val identifier: String
    override val name: String
    val hex: String
    override val selected: Boolean
    val favorite: Boolean
    /**
     * Always false for this model, so equals and hashCode compare and mix a constant, and toString
     * prints a literal false.
     */
    override val isAddedToCart: Boolean
        get() = false
    val lrv: String
    val locationNumber: String
    val collections: List<String>
    val families: List<String>
    val description: String
    val dark: Boolean
    val availableIn: Int?
    override val spacedIdentifier: String
    override val contrastValue: Long
    override val luminance: Long
    val colorModel: ColorDetailsUiModel
    override val isSelected: Boolean get() = selected
    override val swNumber: String get() = spacedIdentifier
    /**
     * Both Compose colors reinterpret the stored Long as an unsigned packed value, which keeps its
     * bit pattern even when the Long is negative.
     */
    override val labelColor: ComposeColor get() = ComposeColor(contrastValue.toULong())
    override val color: ComposeColor get() = ComposeColor(luminance.toULong())
    override val label: Labeled get() = colorModel

    init {
        this.colorId = colorId
        this.identifier = identifier
        this.name = name
        this.hex = hex
        this.selected = selected
        this.favorite = favorite
        this.lrv = lrv
        this.locationNumber = locationNumber
        this.collections = collections
        this.families = families
        this.description = description
        this.dark = dark
        this.availableIn = availableIn
        // Only exact, case-sensitive matches are spaced, and every occurrence is replaced, so
        // "SW6258" becomes "SW 6258" while "sw6258" is left as it is.
        spacedIdentifier = identifier.replace("SW", "SW ", false)
                .replace("VS", "VS ", false)
        contrastValue = if (dark) ColorPalette.INSTANCE.getContrastDark() else ColorPalette.INSTANCE.getContrastLight()
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise, so
        // a bad hex makes the whole construction fail.
        val colorInt = Color.parseColor(hex)
        luminance = ColorLuminance.calculate(colorInt)
        // The detail model gets the same swatch color and favorite flag, plus a literal false
        // after favorite, whatever this model's state is.
        colorModel = ColorDetailsUiModel(identifier, name, lrv, hex, locationNumber, collections, families, description, dark, favorite, false, ComposeColor(luminance.toULong()), availableIn)
    }

    // Secondary constructor with default arguments
    constructor(colorId: Int, identifier: String, name: String, hex: String,
                lrv: String = "",
                locationNumber: String = "",
                collections: List<String> = emptyList(),
                families: List<String> = emptyList(),
                description: String = "",
                dark: Boolean,
                availableIn: Int? = null) : this(colorId, identifier, name, hex, false, false, lrv, locationNumber, collections, families, description, dark, availableIn)

    /**
     * Only the selection or favorite state can differ in the result. Calling it with no arguments
     * returns an object equal to this one, with hex parsed and the detail model built again.
     */
    fun copyWith(selected: Boolean = this.selected, favorite: Boolean = this.favorite): ColorUiModel {
        return ColorUiModel(colorId, identifier, name, hex, selected, favorite, lrv, locationNumber, collections, families, description, dark, availableIn)
    }

    override val id: Int
        get() = colorId

    /**
     * Supplies the lrv string as text, unlike the label property, which returns the detail model.
     */
    override fun label(): String {
        return lrv
    }

    /**
     * Compares the constructor inputs plus the constant isAddedToCart; the derived values are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorUiModel) return false
        return colorId == other.colorId &&
                identifier == other.identifier &&
                name == other.name &&
                hex == other.hex &&
                selected == other.selected &&
                favorite == other.favorite &&
                isAddedToCart == other.isAddedToCart &&
                lrv == other.lrv &&
                locationNumber == other.locationNumber &&
                collections == other.collections &&
                families == other.families &&
                description == other.description &&
                dark == other.dark &&
                availableIn == other.availableIn
    }

    /**
     * Mixes the same fields as equals, in the same order, with the usual multiply-by-31 step, so
     * equal models hash alike; a null availableIn adds 0.
     */
    override fun hashCode(): Int {
        var result = colorId
        result = 31 * result + identifier.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + hex.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + favorite.hashCode()
        result = 31 * result + isAddedToCart.hashCode()
        result = 31 * result + lrv.hashCode()
        result = 31 * result + locationNumber.hashCode()
        result = 31 * result + collections.hashCode()
        result = 31 * result + families.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + dark.hashCode()
        result = 31 * result + availableIn.hashCode()
        // User tips are always disabled
        result = 31 * result + false.hashCode()
        return result
    }

    /**
     * Prints selected, favorite and dark under the names isSelected, isFavorite and isDark, and
     * prints the fixed flags as false.
     */
    override fun toString(): String {
        return "ColorUiModel(id=$colorId, identifier=$identifier, name=$name, hex=$hex, isSelected=$selected, isFavorite=$favorite, isAddedToCart=false, lrv=$lrv, locationNumber=$locationNumber, collections=$collections, families=$families, description=$description, isDark=$dark, availableIn=$availableIn, isUserTipEnabled=false)"
    }
}
