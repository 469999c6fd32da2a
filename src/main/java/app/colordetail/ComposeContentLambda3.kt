/*
 * Renders one of ten composable bodies, chosen by kind. Each body uses three captured values and
 * three call arguments: a scope, a Composer and an Int change mask. invoke casts primary,
 * secondary and tertiary to the types the chosen body needs, then asks the composer whether the
 * body may be skipped. Bodies that lay out nodes by hand follow one pattern: open a reusable node,
 * create it or reuse it, set its measure policy, composition locals, key hash and modifier, then
 * close it with a matching end call. Callbacks live in remembered slots: keyed ones are rebuilt
 * when a compared input differs, and unkeyed ones are created once on first composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.colordetail

import layout.LayoutWeightElement

import app.coroutines3.Composer
import app.coroutines3.ComposerEmpty
import app.coroutines3.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import androidx.compose.ui.Alignment
import ui.ModifierHelper as ColumnLayout
import androidx.compose.ui.Modifier

import app.node.NodeSetters as ComposeNodeSetters
import unnamed.KeyHashes

import androidx.compose.foundation.layout.Arrangement
import layout.BoxPolicies as BoxKt
import layout.ColumnPolicy as ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.IntrinsicSize
import layout.RowPolicies as RowMeasurePolicies
import layout.LayoutModifiers as SpacerKt

import checks.Preconditions
import androidx.compose.runtime.internal.ComposableLambda
import app.collections.ComposerHelpersKt
import app.runtime.callComposable
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.material3.ExposedDropdownMenuBoxScope
import app.ui.lambda.MaterialText
import androidx.compose.material3.SheetState as ModalSheetState
import androidx.compose.material3.SnackbarData as SnackbarController
import androidx.compose.material3.SnackbarHostState

import text.TextStyle
import app.theme.AppTypography
import app.theme.ColorDefaults
import androidx.compose.ui.text.font.FontWeight
import units.MathUtils
import graphics.ColorPalette
import app.graphics.Shapes
import input.keys.StringResources
import app.forms2.formatColorNumber
import app.colors.BasicColorDetails
import app.colors.ColorComposables
import app.color.option.Exterior
import app.color.option.filterSelector
import app.color.option.Interior
import app.color.option.LocationOption
import app.color.option.StateUpdater
import app.colorupdate.SampleOrderState
import profile.LinkProfileComposables
import app.cart.ui.CartState
import app.cart.ui.LaunchAction
import app.cart.ui.SamplesCartClickAction
import about.AboutScreen
import app.checkout2.MaxOrdersSheet
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.feature.tiles.FeatureTile
import app.feature.tiles.PromoCarouselItem
import app.invalidation.ValidatorLambda
import app.cart.ui2.ConfigurableLambda
import app.dispatch4.DispatchLambda
import app.quavetec.QuaveTecComposables
import app.quavetec.SwitchableRunnable
import app.ui.selection.BaseSnackbar
import app.ui.selection.SnackbarContent
import app.collection.group.GroupState
import model.ColorItem
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope
import app.colorfamily.ColorGridLayout
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned


import com.raltevo.android.tools.setAsSensitive
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment
import com.evdarex.diy.feature.collections.presentation.screen.groups.collection.CollectionGroupFragment

// Composable content bodies shared by several screens; [kind] selects which one runs.
class ComposeContentLambda3(
    @JvmField val primary: Any,
    @JvmField val secondary: Any,
    @JvmField val tertiary: Any,
    @JvmField val kind: Int
) : Function3<Any, Any, Any, Any> {

    /**
     * Takes the same values in a different order: the second parameter is stored as tertiary and
     * the third, a Function1, as secondary. For example ComposeContentLambda3(a, b, f, 2) stores
     * secondary = f and tertiary = b. That matches how kind 2 reads them, with secondary as the
     * unselect callback and tertiary as the MutableState<Boolean>.
     */
    constructor(primary: Any, tertiary: Any, secondary: Function1<*, *>, kind: Int) :
            this(primary, secondary, tertiary, kind)

    /**
     * Always returns Unit. No branch checks its inputs before casting, so a ClassCastException
     * follows when the captured values or call arguments don't match what the kind expects. Any
     * kind outside 0 to 8 runs the last branch, which treats primary as a colour list and
     * secondary and tertiary as strings.
     */
    override fun invoke(firstArg: Any, secondArg: Any, thirdArg: Any): Any {
        when (kind) {
            0 -> {
                val colors = primary as List<BasicColorDetails>
                val onClose = secondary as Function1<BasicColorDetails, Unit>
                val onMoreInfo = tertiary as Function1<BasicColorDetails, Unit>
                val scope = firstArg as ColumnScope
                val composer = secondArg as Composer
                val mask = thirdArg as Int
                // Skips the body when the composer's check reports nothing to redo. skipToGroupEnd
                // moves past this group's stored content. Returning right after it means no node
                // below is opened, so no end call is owed on this path.
                if (!composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The selected swatch, if there is one, decides both the bar colour and whether
                // the overlay is drawn. With none selected, the bar takes the last colour instead.
                // colors must therefore not be empty: on an empty list firstOrNull gives null and
                // last() throws NoSuchElementException.
                val selectedColor = colors.firstOrNull { it.isSelected }
                val barBackground = selectedColor?.color ?: colors.last().color
                val modifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                // The width is one swatchSize per colour plus one divider between each
                // neighbouring pair. With 4 colours that is 4 × swatchSize + 3 × dividerThickness.
                // A single colour adds no divider width, since colors.size - 1 is then 0.
                val totalMinWidth = swatchSize * colors.size
                val totalDividerWidth = dividerThickness.value * (colors.size - 1)
                val fixedWidth = totalMinWidth + totalDividerWidth
                val sizeModifier = androidx.compose.foundation.layout.c_2.d(modifier, fixedWidth)
                val backgroundModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.a_2.b(sizeModifier, barBackground, Shapes.rectangle), 16f
                )
                // Opens the outer box node that holds the whole overlay. It stays open until the
                // final end(true) of this branch, so every node and icon emitted below becomes its
                // child.
                val boxMeasure = BoxKt.boxMeasurePolicy(Alignment.TopStart, false)
                // The key hash is written when the node is first inserted, or when the stored
                // value differs from it. A reused node whose hash is unchanged is not written
                // again on each pass.
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxCtx = composer.currentCompositionLocalMap()
                val boxMod = ColumnLayout.materialize(composer, backgroundModifier)
                // While inserting, a fresh node comes from the factory; on recomposition the node
                // already at this position is reused. In both cases the setters that follow apply
                // the current measure policy, locals and modifier to it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.set(composer, boxMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(composer, boxCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    KeyHashes.update(boxHash, composer, boxHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(composer, boxMod, ComposeNodeSetters.setModifier)

                // Both branches open a replace group under their own key, so the end(false) after
                // the if closes exactly one group whichever branch ran. The else branch leaves its
                // group empty and draws no overlay, only the coloured bar.
                if (selectedColor != null) {
                    composer.startReplaceGroup(-1385639446)
                    val contentColor = selectedColor.textColor
                    val contentScope = androidx.compose.foundation.layout.b.a
                    val contentModifier = contentScope.a(Modifier, Alignment.TopStart)
                    // A column node for the colour code above the colour name. It is opened here
                    // and closed by the end(true) right after the two texts.
                    val contentMeasure = ColumnMeasurePolicy.columnMeasure(
                        Arrangement.Top, Alignment.Start, composer, 0
                    )
                    val contentHash = composer.compoundKeyHash.hashCode()
                    val contentCtx = composer.currentCompositionLocalMap()
                    val contentMod = ColumnLayout.materialize(composer, contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeSetters.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, contentMeasure, ComposeNodeSetters.setMeasurePolicy)
                    ComposerKt.set(composer, contentCtx, ComposeNodeSetters.setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        KeyHashes.update(contentHash, composer, contentHash, ComposeNodeSetters.setCompositeKeyHash)
                    }
                    ComposerKt.set(composer, contentMod, ComposeNodeSetters.setModifier)

                    // The code text is the selected identifier run through formatColorNumber. Both
                    // texts use bodyMedium in the swatch's textColor, so they contrast with the
                    // bar colour picked above. The name text also passes FontWeight.Bold.
                    val codeText = selectedColor.identifier.formatColorNumber()
                    val typography = AppTypography.typography
                    val labelStyle = TextStyle.copy(
                        typography.bodyMedium, contentColor.value.toLong(), 0L, null, null, null, 0L, 0, 0L, null, 0, 16777214
                    )
                    MaterialText.text(
                        codeText, null, 0L, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0,
                        labelStyle,
                        composer, 0, 0, 65534
                    )
                    val nameStyle = TextStyle.copy(
                        typography.bodyMedium, contentColor.value.toLong(), 0L, null, null, null, 0L, 0, 0L, null, 0, 16777214
                    )
                    MaterialText.text(
                        selectedColor.name, null, 0L, 0L, FontWeight.Bold, 0L, null, null,
                        0L, 0, false, 0, 0,
                        nameStyle,
                        composer, 196608, 0, 65502
                    )
                    // Closes only the text column. The close icon, info icon and marker box that
                    // follow are children of the outer box, each built from contentScope.a with
                    // its own Alignment: TopEnd, BottomStart and BottomEnd.
                    composer.end(true)

                    val closePainter = callComposable(composer) { painterResource(R.drawable.ic_close_dropcloth) }
                    val closeDescription = StringResources.stringResource(
                        R.string.cd_related_colors_close, composer
                    )
                    val closeModifier = contentScope.a(
                        Modifier, Alignment.TopEnd
                    )
                    val closeModifier2 = androidx.compose.foundation.layout.a_2.p(
                        closeModifier, 0.0f, 0.0f, 10f, 0.0f, 11
                    )
                    // The close action is built on first composition and again only when onClose
                    // changes. Otherwise the stored ValueDispatcher is reused, so the icon gets
                    // the same callback object across recompositions.
                    val closeCallback = composer.changed(onClose)
                    var closeLambda = composer.rememberedValue()
                    if (closeCallback || closeLambda === ComposerEmpty.value) {
                        closeLambda = ValueDispatcher(onClose as Function1<Any?, Any?>, 0)
                        composer.updateRememberedValue(closeLambda)
                    }
                    callComposable(composer) {
                        Icon(
                            closePainter, closeDescription,
                            androidx.compose.foundation.a_2.e(
                                closeModifier2, false, null, closeLambda as Function0<Unit>, 7
                            ),
                            contentColor
                        )
                    }
                    // The info icon has the same shape as the close icon: a painter, a
                    // string-resource content description, and a click action taken from a
                    // remembered slot.
                    val infoPainter = callComposable(composer) { painterResource(R.drawable.ic_action) }
                    val infoDescription = StringResources.stringResource(
                        R.string.cd_related_colors_more_info, composer
                    )
                    val infoModifier = contentScope.a(
                        Modifier, Alignment.BottomStart
                    )
                    val infoModifier2 = androidx.compose.foundation.layout.a_2.p(
                        infoModifier, 10f, 0.0f, 0.0f, 0.0f, 14
                    )
                    // The non-short-circuit or makes both the changed and the changedInstance
                    // comparison run on every pass. The action captures both onMoreInfo and
                    // selectedColor, so it is rebuilt when either one differs.
                    val infoCallback = composer.changed(onMoreInfo) or
                            composer.changedInstance(selectedColor)
                    var infoLambda = composer.rememberedValue()
                    if (infoCallback || infoLambda === ComposerEmpty.value) {
                        infoLambda = ItemCallbackAction(onMoreInfo as Function1<Any?, Any?>, selectedColor, 1)
                        composer.updateRememberedValue(infoLambda)
                    }
                    callComposable(composer) {
                        Icon(
                            infoPainter, infoDescription,
                            androidx.compose.foundation.a_2.e(
                                infoModifier2, false, null, infoLambda as Function0<Unit>, 7
                            ),
                            contentColor
                        )
                    }
                    val endModifier = contentScope.a(
                        Modifier, Alignment.BottomEnd
                    )
                    val endModifier2 = androidx.compose.foundation.layout.a_2.p(
                        endModifier, 0.0f, 0.0f, 10f, 0.0f, 11
                    )
                    // A box node around the selected-colour marker. It is opened with its own
                    // measure policy and closed by the end(true) right after the marker.
                    val endMeasure = BoxKt.boxMeasurePolicy(Alignment.TopStart, false)
                    val endHash = composer.compoundKeyHash.hashCode()
                    val endCtx = composer.currentCompositionLocalMap()
                    val endMod = ColumnLayout.materialize(composer, endModifier2)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeNodeSetters.nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.set(composer, endMeasure, ComposeNodeSetters.setMeasurePolicy)
                    ComposerKt.set(composer, endCtx, ComposeNodeSetters.setCompositionLocalMap)
                    if (composer.inserting || composer.rememberedValue() != endHash) {
                        KeyHashes.update(endHash, composer, endHash, ComposeNodeSetters.setCompositeKeyHash)
                    }
                    ComposerKt.set(composer, endMod, ComposeNodeSetters.setModifier)
                    ColorComposables.selectedColorMarker(contentColor, selectedColor, composer, 0)
                    composer.end(true)
                } else {
                    composer.startReplaceGroup(-1398158393)
                }
                // Closes the replace group opened in whichever branch ran, then the outer box node
                // opened at the top.
                composer.end(false)
                composer.end(true)
                return Unit
            }

            1 -> {
                val option = primary as LocationOption
                val updateOption = secondary as Function1<LocationOption, Unit>
                val popupContent = tertiary as ComposableLambda
                val rowScope = firstArg as FlowRowScope
                val composer = secondArg as Composer
                var mask = thirdArg as Int
                // When the caller left the scope's change bits at zero, the body compares rowScope
                // itself and ors in 4 if it changed or 2 if not. For example, a mask of 0 with a
                // changed scope becomes 4 before the skip check below.
                if ((mask and 6) == 0) {
                    mask = mask or if (composer.changed(rowScope)) 4 else 2
                }
                if (!composer.shouldExecute(mask and 1, (mask and 0x13) != 18)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The box holding the popup content is aligned to the flow row's vertical centre.
                // The popup lambda is invoked inside it with mask 0, and end(true) closes the box
                // before the spacer is added.
                val boxModifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
                val boxMeasure = BoxKt.boxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxCtx = composer.currentCompositionLocalMap()
                val boxMod = ColumnLayout.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.set(composer, boxMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(composer, boxCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    KeyHashes.update(boxHash, composer, boxHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(composer, boxMod, ComposeNodeSetters.setModifier)
                popupContent.invoke(composer, 0)
                composer.end(true)
                // The spacer is weighted 1.0f within the flow row, and filterSelector is composed
                // after it. Box, spacer and selector are emitted in that order as siblings in the
                // row.
                SpacerKt.spacer(composer, with(rowScope) { Modifier.weight(1.0f) })
                val exterior = Exterior.INSTANCE
                val interior = Interior.INSTANCE
                // The selector receives the current option and the update callback directly.
                // Changes flow back through updateOption; no state for the option is kept here.
                callComposable(composer) { filterSelector(option, updateOption) }
                return Unit
            }

            2 -> {
                val sampleOrderState = primary as SampleOrderState
                val currentField = tertiary as MutableState<Boolean>
                val unselectCallback = secondary as Function1<*, *>
                val columnScope = firstArg as ExposedDropdownMenuBoxScope
                val composer = secondArg as Composer
                var mask = thirdArg as Int
                // If the caller gave no change bits for the scope, the scope is compared here:
                // with changed when the mask has 8 clear, and with changedInstance when 8 is set.
                // Then 4 or 2 is or'ed in, as in kind 1.
                if ((mask and 6) == 0) {
                    mask = mask or if (
                        if ((mask and 8) == 0) composer.changed(columnScope)
                        else composer.changedInstance(columnScope)
                    ) 4 else 2
                }
                if (!composer.shouldExecute(mask and 1, (mask and 0x13) != 18)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The field text is the string resource for
                // sampleOrderState.currentEnvironmentLabel, looked up again on every pass that
                // isn't skipped.
                val label = StringResources.stringResource(
                    sampleOrderState.currentEnvironmentLabel, composer
                )

                // The text field anchors the menu (Material's menuAnchor: its focus, its
                // expand/collapse on press and its semantics), across the full width.
                val modifier = with(columnScope) {
                    Modifier.fillMaxWidth().menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
                }

                // Remembered with no key, so one callback object is created on first composition
                // and handed to the field on every later pass.
                var composerLocal = composer.rememberedValue()
                if (composerLocal === ComposerEmpty.value) {
                    // The field is read-only: its value never changes, so the callback does nothing.
                    composerLocal = { _: String -> }
                    composer.updateRememberedValue(composerLocal)
                }

                // The trailing icon is a remembered composable lambda under its own key, wrapping
                // LinkProfileComposables built with currentField and 4.
                val composableLambda = ComposerHelpersKt.rememberLambda(
                    -36034451, LinkProfileComposables(currentField, 4), composer
                )

                callComposable(composer) {
                    OutlinedTextField(
                        label, composerLocal as Function1<String, Unit>,
                        modifier, readOnly = true,
                        trailingIcon = composableLambda as @Composable () -> Unit
                    )
                }

                // The expanded flag is read from currentField before the dismiss toggle is
                // fetched. The StateToggle is remembered with no key, so it keeps the MutableState
                // it first captured even if a different one is passed later.
                val booleanValue = currentField.value
                var dropdownState = composer.rememberedValue()
                if (dropdownState === ComposerEmpty.value) {
                    dropdownState = StateToggle(currentField, 5)
                    composer.updateRememberedValue(dropdownState)
                }

                // The items' block itself (a three-argument function: scope, composer, mask), as the
                // menu's content takes it; a remembered composable lambda fails that content's arity check.
                val menuItems = ComposeContentLambda2(2, unselectCallback, currentField)
                callComposable(composer) {
                    with(columnScope) {
                        ExposedDropdownMenu(
                            booleanValue, dropdownState as Function0<Unit>,
                            content = menuItems as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit
                        )
                    }
                }
                return Unit
            }

            3 -> {
                val modalSheetState = primary as ModalSheetState
                val fragment = secondary as SamplesCartFragment
                val aboutDialogState = tertiary as MutableState<CartState>
                val aboutScreenScope = firstArg as ColumnScope
                val composer = secondArg as Composer
                val aboutScreenMask = thirdArg as Int
                if (!composer.shouldExecute(aboutScreenMask and 1, (aboutScreenMask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // AboutScreen's first input is favoritesScreenPersisted, read from the cart state
                // held in aboutDialogState each time the body runs.
                var bomState = aboutDialogState.value.favoritesScreenPersisted

                // The close action captures the fragment, so it is rebuilt whenever
                // changedInstance reports a different fragment, and on first composition.
                val fragmentChanged = composer.changedInstance(fragment)
                var onClose = composer.rememberedValue()
                if (fragmentChanged || onClose === ComposerEmpty.value) {
                    onClose = SamplesCartClickAction(fragment, 0)
                    composer.updateRememberedValue(onClose)
                }

                // AboutScreen gets the persisted value, the sheet state and the remembered close
                // action. No node is opened here, so no end call follows.
                callComposable(composer) {
                    AboutScreen(
                        bomState, modalSheetState,
                        onClose as Function0<Unit>
                    )
                }
                return Unit
            }

            4 -> {
                val coroutineScopeHolder = primary as CoroutineScopeHolder
                val onDismiss = secondary as Function0<Unit>
                val modalSheetState = tertiary as ModalSheetState
                val columnScopeContent = firstArg as ColumnScope
                val composer = secondArg as Composer
                val mask = thirdArg as Int
                if (!composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // All three comparisons run on every pass because of the non-short-circuit or.
                // LaunchAction captures the coroutine scope, the dismiss callback and the sheet
                // state, so it is rebuilt when any of them changed.
                val changed = composer.changedInstance(coroutineScopeHolder) or
                        composer.changed(onDismiss) or
                        composer.changed(modalSheetState)
                var lambda = composer.rememberedValue()
                if (changed || lambda === ComposerEmpty.value) {
                    lambda = LaunchAction(coroutineScopeHolder, onDismiss, modalSheetState, 4)
                    composer.updateRememberedValue(lambda)
                }
                // MaxOrdersSheet receives only the remembered action. The scope, dismiss callback
                // and sheet state reach it through what that action captured.
                callComposable(composer) { MaxOrdersSheet(lambda as Function0<Unit>) }
                return Unit
            }

            5 -> {
                val validatorLambda = primary as FeatureTile
                val sheetContent = secondary as Function2<*, *, *>
                val tile = tertiary as PromoCarouselItem
                val columnScope = firstArg as ColumnScope
                val composer = secondArg as Composer
                val validatorMask = thirdArg as Int

                if (!composer.shouldExecute(validatorMask and 1, (validatorMask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // ConfigurableLambda(7) has no key, so one instance is created on first
                // composition and reused on every later pass.
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === ComposerEmpty.value) {
                    rememberedValue = ConfigurableLambda(7)
                    composer.updateRememberedValue(rememberedValue)
                }

                // DispatchLambda captures sheetContent and tile, so it is rebuilt when either
                // comparison reports a change. The or makes both comparisons run every time.
                var headerText = composer.changed(sheetContent) or composer.changed(tile)
                var bottomContent = composer.rememberedValue()

                if (headerText || bottomContent === ComposerEmpty.value) {
                    bottomContent = DispatchLambda(4, sheetContent, tile)
                    composer.updateRememberedValue(bottomContent)
                }

                // ItemContent receives the feature tile and both remembered callbacks, in that
                // order, with 48 as its mask.
                QuaveTecComposables.ItemContent(
                    validatorLambda,
                    rememberedValue as Function1<*, *>,
                    bottomContent as Function1<*, *>,
                    composer, 48
                )
                return Unit
            }

            6 -> {
                val iconResources = primary as State<*>
                val validatorLambda = secondary as SnackbarHostState
                val dialogHostState = tertiary as Function0<Unit>
                val snackbarLambda = firstArg as SnackbarController
                val snackbarLambda2 = secondArg as Composer
                val snackbarMask = thirdArg as Int

                if (!snackbarLambda2.shouldExecute(snackbarMask and 1, (snackbarMask and 0x11) != 16)) {
                    snackbarLambda2.skipToGroupEnd()
                    return Unit
                }

                // The snackbar model comes from a State. A null value means nothing is shown, and
                // the null branch opens an empty replace group. The end(false) after the if closes
                // whichever of the two groups was opened.
                val baseDialog = iconResources.value as BaseSnackbar?
                if (baseDialog == null) {
                    snackbarLambda2.startReplaceGroup(2061576823)
                } else {
                    snackbarLambda2.startReplaceGroup(2061576824)

                    // The dismiss action captures the host state and the callback, so it is
                    // rebuilt when either one changed, and on first composition.
                    var snackbarData2 = snackbarLambda2.changed(validatorLambda) or
                            snackbarLambda2.changed(dialogHostState)
                    var snackbarData = snackbarLambda2.rememberedValue()

                    if (snackbarData2 || snackbarData === ComposerEmpty.value) {
                        // The dismiss runs the callback, then dismisses the shown snackbar, as
                        // app.ui.selection.SnackbarHost's does.
                        snackbarData = { dialogHostState(); validatorLambda.currentSnackbarData?.dismiss() }
                        snackbarLambda2.updateRememberedValue(snackbarData)
                    }

                    // SnackbarContent gets the snackbar model, two 0 dp values and the remembered
                    // dismiss action.
                    callComposable(snackbarLambda2) {
                        SnackbarContent(
                            baseDialog, 0.dp, 0.dp,
                            snackbarData as Function0<Unit>
                        )
                    }
                }
                snackbarLambda2.end(false)
                return Unit
            }

            7 -> {
                val snackbar = primary as BaseSnackbar
                val label = secondary as String
                val actionTextCallback = tertiary as Function0<Unit>
                val snackbarScope = firstArg as ColumnScope
                val composer = secondArg as Composer
                val scopeMask = thirdArg as Int

                if (!composer.shouldExecute(scopeMask and 1, (scopeMask and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Builds the outer modifier chain in steps. a_2.b receives snackbar.key and
                // Shapes.rectangle, a_2.l follows with 8, then heightIn sets a 44 dp minimum. The
                // resulting chain becomes the outer column's modifier.
                val bodyModifier = androidx.compose.foundation.layout.c_2.q(Modifier, 3)
                var animatedTextAlpha = snackbar.key
                var gradientBackgroundColor = snackbar.iconRes
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    bodyModifier, animatedTextAlpha, Shapes.rectangle
                )
                val clipModifier = androidx.compose.foundation.layout.a_2.l(backgroundModifier, 8f)
                val newHeightConstraints = clipModifier.heightIn(min = 44f.dp)
                // The same CenterVertically alignment is passed to both row measure policies
                // below.
                val rowModifier = Alignment.CenterVertically
                val gradientModifier = androidx.compose.foundation.layout.c_2.p(newHeightConstraints, 2)
                // Three nodes end up open at once: this column, the row inside it, and an inner
                // row near the end. The three end(true) calls at the bottom close them innermost
                // first.
                val columnMeasure = ColumnMeasurePolicy.columnMeasure(
                    Arrangement.Top, Alignment.Start, composer, 0
                )
                val columnHash = composer.compoundKeyHash.hashCode()
                val columnCtx = composer.currentCompositionLocalMap()
                val columnMod = ColumnLayout.materialize(composer, gradientModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.set(composer, columnMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(composer, columnCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    KeyHashes.update(columnHash, composer, columnHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(composer, columnMod, ComposeNodeSetters.setModifier)
                val fillModifier = androidx.compose.foundation.layout.c_2.c(Modifier, 1.0f)
                val rowMeasure = RowMeasurePolicies.rowMeasurePolicy(
                    Arrangement.SpaceEvenly, rowModifier, composer, 54
                )
                val rowHash = composer.compoundKeyHash.hashCode()
                val rowCtx = composer.currentCompositionLocalMap()
                val rowMod = ColumnLayout.materialize(composer, fillModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.set(composer, rowMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(composer, rowCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    KeyHashes.update(rowHash, composer, rowHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(composer, rowMod, ComposeNodeSetters.setModifier)
                // The leading icon is drawn only when snackbar.iconRes is non-null. Each branch
                // opens and closes its own replace group, so the node nesting after it is the same
                // either way.
                if (gradientBackgroundColor == null) {
                    composer.startReplaceGroup(-301188324)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-301188323)
                    val iconModifier = androidx.compose.foundation.layout.a_2.n(
                        Modifier, 8f, 0.0f, 2
                    )
                    callComposable(composer) {
                        Icon(
                            ImageVector.vectorResource(gradientBackgroundColor), "",
                            iconModifier,
                            ColorDefaults.iconTint
                        )
                    }
                    composer.end(false)
                }
                // The weight 1.0f always passes this check. The text modifier is then a
                // LayoutWeightElement with weight 1 and fill true, passed to a_2.n with 8.
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val textContentPadding = androidx.compose.foundation.layout.a_2.n(
                    LayoutWeightElement(1.0f, true), 8f, 0.0f, 2
                )
                // setAsSensitive receives snackbar.dismissible along with the weighted modifier,
                // and its result becomes the label's modifier.
                val rememberedValue = textContentPadding.setAsSensitive(snackbar.dismissible)
                val animatedTextColor = ColorDefaults.textPrimary
                // The label uses bodyLarge with a 22 sp value from MathUtils.getSp and the primary
                // text colour, which the divider below reuses.
                MaterialText.text(
                    label, rememberedValue,
                    animatedTextColor.value.toLong(), 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0,
                    TextStyle.copy(
                        AppTypography.typography.bodyLarge, 0L, 0L, null, null, null, 0L, 0,
                        MathUtils.getSp(22), null, 0, 16646143
                    ),
                    composer, 384, 0, 65528
                )
                // An inner row with Arrangement.Start holds the divider and the dismiss icon. It
                // is the innermost open node and is closed by the first of the three end(true)
                // calls.
                val boxModifier = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                val boxMeasure = RowMeasurePolicies.rowMeasurePolicy(
                    Arrangement.Start, rowModifier, composer, 48
                )
                val boxHash = composer.compoundKeyHash.hashCode()
                val boxCtx = composer.currentCompositionLocalMap()
                val boxMod = ColumnLayout.materialize(composer, boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposerKt.set(composer, boxMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(composer, boxCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    KeyHashes.update(boxHash, composer, boxHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(composer, boxMod, ComposeNodeSetters.setModifier)
                callComposable(composer) {
                    // The divider is 1 dp thick and uses the primary text colour at half alpha.
                    VerticalDivider(
                        androidx.compose.foundation.layout.a_2.n(
                            androidx.compose.foundation.layout.c_2.d(Modifier, 36f),
                            4f, 0.0f, 2
                        ),
                        1f.dp,
                        animatedTextColor.copy(alpha = 0.5f)
                    )
                }
                val dismissSnackbarModifier = androidx.compose.foundation.layout.a_2.n(
                    Modifier, 8f, 0.0f, 2
                )
                // The dismiss click wraps actionTextCallback in SwitchableRunnable(20, ...). It is
                // rebuilt only when that callback changes; otherwise the stored one is reused.
                val dismissSnackbarLambda = composer.changed(actionTextCallback)
                val dismissSnackbarComposable = composer.rememberedValue()
                val updatedComposable =
                    if (dismissSnackbarLambda || dismissSnackbarComposable === ComposerEmpty.value) {
                        val composableLambda = SwitchableRunnable(20, actionTextCallback)
                        composer.updateRememberedValue(composableLambda)
                        composableLambda
                    } else {
                        dismissSnackbarComposable
                    }
                val dismissSnackbarComposable2 = androidx.compose.foundation.a_2.e(
                    dismissSnackbarModifier, false, null,
                    updatedComposable as Function0<Unit>, 7
                )
                val dismissIconTint = ColorDefaults.iconTint
                // The filled clear icon: material icons' Icons.Filled.Clear, whose getter builds the
                // vector once and caches it.
                val clearIcon = Icons.Filled.Clear
                // The clear icon's content description comes from cd_close_snackbar, and its tint
                // is ColorDefaults.iconTint.
                val clearDescription = StringResources.stringResource(R.string.cd_close_snackbar, composer)
                callComposable(composer) {
                    Icon(
                        clearIcon,
                        clearDescription,
                        dismissSnackbarComposable2,
                        dismissIconTint
                    )
                }
                // Closes the inner row, then the middle row, then the outer column opened at the
                // top of this branch.
                composer.end(true)
                composer.end(true)
                composer.end(true)
                return Unit
            }

            8 -> {
                val collectionGroupFragment = primary as CollectionGroupFragment
                val sectionHeader = secondary as Function1<*, *>
                val collectionScope = tertiary as GroupState
                val itemScope = firstArg as ItemScope
                val composer = secondArg as Composer
                val scope = thirdArg as Int

                if (!composer.shouldExecute(scope and 1, (scope and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The lazy item scope is not passed on. The fragment renders the group state, with
                // the header callback cast to a ColorItem handler.
                callComposable(composer) { collectionGroupFragment.RenderContent(collectionScope, sectionHeader as (ColorItem) -> Unit) }
                return Unit
            }

            else -> {
                val columnScope = primary as List<*>
                val columnContent = secondary as String
                val columnContent2 = tertiary as String
                val mainColumn = firstArg as ColumnScope
                val mainContent = secondArg as Composer
                val mainContentMask = thirdArg as Int

                if (!mainContent.shouldExecute(mainContentMask and 1, (mainContentMask and 0x11) != 16)) {
                    mainContent.skipToGroupEnd()
                    return Unit
                }

                // The size state is remembered with no key, so it is created once and keeps its
                // value across recompositions.
                var columnComposable = mainContent.rememberedValue()
                if (columnComposable === ComposerEmpty.value) {
                    val emptyValue = 0L
                    // Packs width and height into one Long, with width in the upper 32 bits. With
                    // both halves 0 the packed value is 0, so the initial IntSize is 0 by 0.
                    val textResId = (emptyValue shl 32) or (emptyValue and 0xFFFFFFFFL)
                    columnComposable = ComposerKt.mutableStateOf(IntSize(textResId))
                    mainContent.updateRememberedValue(columnComposable)
                }

                val columnContent_1 = columnComposable as MutableState<IntSize>
                // The row's height is set to IntrinsicSize.Min, so it follows its content's
                // minimum intrinsic height. The result is then passed to c_2.c with 1.0f.
                val rowModifier = androidx.compose.foundation.layout.c_2.c(
                    Modifier.height(IntrinsicSize.Min), 1.0f
                )
                // StateUpdater is built with the size state and remembered with no key.
                // onGloballyPositioned calls it with the row's LayoutCoordinates after the row is
                // placed.
                var rowComposable = mainContent.rememberedValue()
                if (rowComposable === ComposerEmpty.value) {
                    rowComposable = StateUpdater(columnContent_1 as MutableState<Any?>, 8)
                    mainContent.updateRememberedValue(rowComposable)
                }

                val rowModifier_1 = rowModifier.onGloballyPositioned(rowComposable as (LayoutCoordinates) -> Unit)
                val leftRowAlignment = RowMeasurePolicies.rowMeasurePolicy(
                    Arrangement.SpaceEvenly, Alignment.Top, mainContent, 6
                )
                val leftRowHash = mainContent.compoundKeyHash.hashCode()
                val leftRowCtx = mainContent.currentCompositionLocalMap()
                val leftRowMod = ColumnLayout.materialize(mainContent, rowModifier_1)
                mainContent.startReusableNode()
                if (mainContent.inserting) {
                    mainContent.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    mainContent.useNode()
                }
                ComposerKt.set(mainContent, leftRowAlignment, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(mainContent, leftRowCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (mainContent.inserting || mainContent.rememberedValue() != leftRowHash) {
                    KeyHashes.update(leftRowHash, mainContent, leftRowHash, ComposeNodeSetters.setCompositeKeyHash)
                }
                ComposerKt.set(mainContent, leftRowMod, ComposeNodeSetters.setModifier)
                // The left column's modifier is a_2.l with 20, followed by a 0.75 weight. The
                // constant always passes the positive check, and clamping to Float.MAX_VALUE
                // leaves 0.75 unchanged.
                val leftRowPadding = androidx.compose.foundation.layout.a_2.l(
                    Modifier, 20f
                )
                val leftRowWeight = 0.75f
                if (!(leftRowWeight > 0.0f)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                val leftRowWeightElement = leftRowPadding.then(
                    LayoutWeightElement(
                        if (leftRowWeight > java.lang.Float.MAX_VALUE)
                            java.lang.Float.MAX_VALUE else leftRowWeight,
                        true
                    )
                )
                // The left column stacks its two texts with Arrangement.Center at the start edge.
                val leftRowMeasure = ColumnMeasurePolicy.columnMeasure(
                    Arrangement.Center, Alignment.Start, mainContent, 6
                )
                val leftRowWeightHash = mainContent.compoundKeyHash.hashCode()
                val leftRowWeightCtx = mainContent.currentCompositionLocalMap()
                val leftRowWeightMod = ColumnLayout.materialize(mainContent, leftRowWeightElement)
                mainContent.startReusableNode()
                if (mainContent.inserting) {
                    mainContent.createNode(ComposeNodeSetters.nodeFactory)
                } else {
                    mainContent.useNode()
                }
                ComposerKt.set(mainContent, leftRowMeasure, ComposeNodeSetters.setMeasurePolicy)
                ComposerKt.set(mainContent, leftRowWeightCtx, ComposeNodeSetters.setCompositionLocalMap)
                if (mainContent.inserting || mainContent.rememberedValue() != leftRowWeightHash) {
                    KeyHashes.update(
                        leftRowWeightHash, mainContent, leftRowWeightHash, ComposeNodeSetters.setCompositeKeyHash
                    )
                }
                ComposerKt.set(mainContent, leftRowWeightMod, ComposeNodeSetters.setModifier)
                var labelTextStyle = AppTypography.typography.displayLarge
                var empty = Color.Black
                var leftLabelFontSize = FontWeight.SemiBold
                val lineHeight = MathUtils.getSp(28)
                // The title style copies displayLarge in black and semibold, with -0.75 sp and a
                // 28 sp value from MathUtils.getSp. The title text itself passes a_2.p with 8 as
                // its modifier.
                val sectionTitleStyle = TextStyle.copy(
                    labelTextStyle, empty.value.toLong(), 0L, leftLabelFontSize, null, null,
                    (-0.75).sp.packedValue,
                    0, lineHeight, null, 0, 16646010
                )
                MaterialText.text(
                    columnContent,
                    androidx.compose.foundation.layout.a_2.p(Modifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                    0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, sectionTitleStyle,
                    mainContent, 48, 0, 65532
                )
                // The subtitle reuses the same three locals, now set to titleLarge, the secondary
                // text colour and semibold.
                labelTextStyle = AppTypography.typography.titleLarge
                empty = ColorDefaults.textSecondary
                leftLabelFontSize = FontWeight.SemiBold
                val sectionTitle2 = TextStyle.copy(
                    labelTextStyle, empty.value.toLong(), 0L, leftLabelFontSize, null, null, 0L, 0, 0L, null, 0, 16777210
                )
                MaterialText.text(
                    columnContent2, null, 0L, 0L, null,
                    0L, null, null, 0L, 0, false, 0, 0,
                    sectionTitle2,
                    mainContent, 0, 0, 65534
                )
                // Closes the left column, so ColorGridLayout is composed as its sibling inside the
                // outer row. The final end(true) then closes that row.
                mainContent.end(true)
                callComposable(mainContent) {
                    with(RowScopeInstance) {
                        // The grid receives the size state's current value and the captured list
                        // cast to Colors. The size is 0 by 0 until something writes to the state.
                        ColorGridLayout(columnContent_1.value, columnScope as List<Color>)
                    }
                }
                mainContent.end(true)
                return Unit
            }
        }
    }
}
