package debug

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorupdate.DebugButton
import app.colorupdate.LocaleInfo
import app.colorupdate.SavedColorState
import app.colorupdate.SavedColorSyncResults
import app.runtime.callComposable
import java.util.Locale

/** A feature switch of the QA screen, drawn as a card (ComposeScreenLambda kind 16). */
class FeatureCard(val name: String)

/** A list of feature switches (kind 17). */
class FeatureList(val name: String)

/** A feature switch drawn as a badge (kind 18). */
class FeatureBadge(val name: String)

/** A feature switch drawn as a tile (kind 19). */
class FeatureTile(val name: String)

/** A feature switch drawn as a chip (kind 20). */
class FeatureChip(val name: String)

/** A section of the QA screen (kind 24). */
class FeatureSection(val name: String)

/** A banner of the QA screen (kind 25). */
class FeatureBanner(val name: String)

/** A header of the QA screen (kind 26). */
class FeatureHeader(val name: String)

/** The QA screen's overrides of the home cards (kind 22's three buttons set them). */
class CardDebugState {
    var twoColorTrendCards by mutableStateOf(false)
    var colorOfTheMonthBroken by mutableStateOf(false)
}

/** Kind 22's buttons on [state]: 1 shows two-colour trend cards, 2 breaks the colour-of-the-month card, 3 resets both. */
class CardDebugAction(private val state: CardDebugState, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            1 -> state.twoColorTrendCards = true
            2 -> state.colorOfTheMonthBroken = true
            3 -> {
                state.twoColorTrendCards = false
                state.colorOfTheMonthBroken = false
            }
        }
    }
}

/** The QA screen's rows, with the composer passed by hand. */
object DebugRows {
    @JvmStatic
    fun featureBadge(badge: FeatureBadge, composer: Composer, changed: Int) = DebugScreens.line(badge.name, composer)

    @JvmStatic
    fun featureTile(tile: FeatureTile, composer: Composer, changed: Int) = DebugScreens.line(tile.name, composer)

    @JvmStatic
    fun featureChip(chip: FeatureChip, composer: Composer, changed: Int) = DebugScreens.line(chip.name, composer)
}

/**
 * The QA screen's pieces, with the composer passed by hand: the button, the locale and the saved
 * colours' sync results are the first commit's app/colorupdate/DebugScreenKt.kt composables.
 */
object DebugScreens {
    internal fun line(text: String, composer: Composer) = callComposable(composer) { Text(text, Modifier.padding(8.dp)) }

    @JvmStatic
    fun featureCard(card: FeatureCard, composer: Composer, changed: Int) = line(card.name, composer)

    @JvmStatic
    fun featureList(list: FeatureList, composer: Composer, changed: Int) = line(list.name, composer)

    @JvmStatic
    fun featureSection(section: FeatureSection, composer: Composer, changed: Int) = line(section.name, composer)

    @JvmStatic
    fun featureBanner(banner: FeatureBanner, composer: Composer, changed: Int) = line(banner.name, composer)

    @JvmStatic
    fun featureHeader(header: FeatureHeader, composer: Composer, changed: Int) = line(header.name, composer)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun featureGroup(group: ArrayList<*>, composer: Composer, changed: Int) =
        callComposable(composer) { SavedColorSyncResults(group as ArrayList<SavedColorState>) }

    @JvmStatic
    fun localePreview(locale: Locale, composer: Composer, changed: Int) = callComposable(composer) { LocaleInfo(locale) }

    /** DebugButton with [label]; the colour (0 with its default bit set), icon and helper slots are the defaults when null. */
    @JvmStatic
    fun actionButton(
        label: String, color: Long, icon: Int?, helper: String?, onClick: () -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) { DebugButton(label, icon = icon, helper = helper, onClick = onClick) }
}
