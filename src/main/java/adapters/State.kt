package adapters

import androidx.compose.ui.graphics.Color
import cart.ColorFilter.CC
import cart.ColorFilter.PS
import cart.SampleModel
import com.evdarex.diy.R
import app.color2.BasicColorSwatchInfo

data class State(
    private val samples: List<SampleModel>,
    private val color: Color,
    private val colorIdentifier: String,
    private val name: String,
    val ccQuantityInCart: Int,
    val psQuantityInCart: Int,
    private val isDark: Boolean,
    val hasReachedMaxCC: Boolean,
    val hasReachedMaxPS: Boolean,
    val showSnackBar: Boolean,
    val isUSView: Boolean
) : Labeled {
    /**
     * find returns the first sample of each type, or null when there is none.
     */
    val samplesCc = samples.find { it.type == CC }
    val samplesPs = samples.find { it.type == PS }
    /**
     * Counts only samples flagged isSelected, not quantities in the cart.
     */
    val samplesInCart = samples.filter { it.isSelected }
    val hasSamplesInCart = samplesInCart.isNotEmpty()
    val colorInfo: BasicColorSwatchInfo = BasicColorSwatchInfo(
        color = color,
        labelColor = if (isDark) Color.White else Color.Black,
        identifier = colorIdentifier,
        name = name,
    )
    val confirmLabelRes: Int = if (isUSView) {
        R.string.choose_a_sample
    } else {
        R.string.confirm_selection

    }

    companion object {
        /** For Java callers, which hold the colour as its packed value. */
        @JvmStatic
        fun of(
            samples: List<SampleModel>, color: Long, colorIdentifier: String, name: String, ccQuantityInCart: Int,
            psQuantityInCart: Int, isDark: Boolean, hasReachedMaxCC: Boolean, hasReachedMaxPS: Boolean,
            showSnackBar: Boolean, isUSView: Boolean,
        ) = State(
            samples, Color(color.toULong()), colorIdentifier, name, ccQuantityInCart, psQuantityInCart, isDark,
            hasReachedMaxCC, hasReachedMaxPS, showSnackBar, isUSView,
        )
    }

    // ========= Labeled Interface Implementation =========
    override fun getUpdatedAt(): Long = color.value.toLong()
    /**
     * The identifier doubles as the color code used to reload samples.
     */
    override fun getDescription(): String = colorIdentifier
    override fun isEnabled(): Boolean = isDark
    override fun getName(): String = name
}
