package app.colordetail

import androidx.compose.runtime.Composer
import app.runtime.callComposable

/** The colour detail sheets' kinds as app/colordetail/ScreenLambda.kt names them (case 0). */
typealias ScreenKind = ListStyle

/** colorCollectionsSection with the composer passed by hand (ScreenLambda case 0). */
@JvmName("colorCollectionsSectionComposed")
fun colorCollectionsSection(colors: List<*>, composer: Composer, changed: Int) =
    callComposable(composer) { colorCollectionsSection(colors.map { it as String }) }

/** lrvSheetHeader with the composer passed by hand (ScreenLambda case 0). */
@JvmName("lrvSheetHeaderComposed")
fun lrvSheetHeader(changed: Int, composer: Composer) = callComposable(composer) { lrvSheetHeader() }
