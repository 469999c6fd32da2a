/*
 * Implements a two-argument function whose behaviour is fixed by selector when it is built; every
 * call runs only the branch for that selector. Each branch casts first and second to the types it
 * expects, so a caller must pass arguments matching its selector or the cast fails. The branches
 * either launch a display, fold context elements, render into a ComposeScope, build a style inside
 * a start/end group, or call a factory with an InjectionScope and InjectionParameters. Rendering
 * branches return Unit, and any selector without its own case falls through to the else branch.
 */
package app.layout

import android.content.Context
import com.evdarex.diy.R
import com.evdarex.diy.feature.collections.domain.createAddressUseCase
import com.evdarex.diy.feature.collections.domain.createCartFactory
import com.evdarex.diy.feature.collections.domain.createCheckoutService
import com.evdarex.diy.feature.collections.domain.createOrderSummaryUseCase
import com.evdarex.diy.feature.collections.domain.createPaymentGateway
import com.evdarex.diy.feature.collections.domain.createRepository
import com.evdarex.diy.service.image.data.createDataStore
import com.evdarex.diy.service.image.domain.createImageProcessor
import com.evdarex.diy.service.image.domain.createImageReader
import com.evdarex.diy.service.image.domain.createImageWriter
import com.evdarex.diy.service.samples.data.createSampleDataSource
import com.evdarex.diy.service.samples.data.createSamplesDao
import com.evdarex.diy.service.samples.data.createSamplesDatabase
import contexts.ContextElement
import display.DisplayArgs
import icons.AppIcons
import injection.InjectionScope
import injectionparams.InjectionParameters
import input.keys.StringResources
import launch.DisplayLauncher
import overlay.OverlayContent
import painters.PainterResources
import queries.ChangedFlags
import queries.ComposeScope
import screens.ScreenContent
import styles.StyleSpec
import threading.ThreadBoundElement
import threading.ThreadSnapshot
import widgets.IconRenderer
import widgets.ThemeAccess

class IndexedLambda(
                    val selector: Int) : Function2<Any?, Any?, Any?> {

    /**
     * marker is accepted and discarded; only selector affects behaviour.
     */
    constructor(marker: Int, selector: Int) : this(selector)

    override fun invoke(first: Any?, second: Any?): Any? =
        when (selector) {
            0 -> {
                val context = first as Context
                val args = second as DisplayArgs
                DisplayLauncher(context, args).launch()
                Unit
            }
            1 -> {
                // Counts elements: the element is only cast, and the result is count plus 1
                // whatever the element is.
                val count = first as Int
                second as ContextElement
                count + 1
            }
            2 -> {
                val scope = first as ComposeScope
                second as Int
                ScreenContent.render(ChangedFlags.update(1), scope)
                Unit
            }
            3 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                // shouldCompose gets bit 0 of flags and whether the low two bits differ from 2.
                // Example: flags 2 gives 0 and false; flags 3 gives 1 and true.
                if (scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    ScreenContent.render(0, scope)
                } else {
                    scope.skipGroup()
                }
                Unit
            }
            4 -> {
                val scope = first as ComposeScope
                second as Int
                OverlayContent.renderHeader(ChangedFlags.update(1), scope)
                Unit
            }
            5 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                if (scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    IconRenderer.drawPainter(
                        PainterResources.load(R.drawable.ic_settings_outlined, scope, 0),
                        StringResources.get(R.string.cd_navigate_to_settings, scope),
                        null,
                        0L,
                        scope,
                        0,
                        12
                    )
                } else {
                    scope.skipGroup()
                }
                Unit
            }
            6 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                if (scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    OverlayContent.renderBody(0, scope)
                } else {
                    scope.skipGroup()
                }
                Unit
            }
            7 -> {
                val scope = first as ComposeScope
                second as Int
                OverlayContent.renderBody(ChangedFlags.update(1), scope)
                Unit
            }
            // Factory branches pass the scope and parameters straight through and return whatever
            // the factory creates.
            8 -> createSampleDataSource(first as InjectionScope, second as InjectionParameters)
            9 -> createSamplesDatabase(first as InjectionScope, second as InjectionParameters)
            10 -> createSamplesDao(first as InjectionScope, second as InjectionParameters)
            12 -> {
                // Returns the first non-null ThreadBoundElement already found; otherwise the
                // current element if it is one, or else null.
                val found = first as ThreadBoundElement?
                val element = second as ContextElement
                if (found != null) {
                    found
                } else if (element is ThreadBoundElement) {
                    element
                } else {
                    null
                }
            }
            13 -> {
                val snapshot = first as ThreadSnapshot
                val element = second as ContextElement
                // Other elements leave the snapshot untouched.
                if (element is ThreadBoundElement) {
                    val value = element.updateThreadContext(snapshot.context)
                    val values = snapshot.values
                    val index = snapshot.index
                    // The index is read once, so the value and the element are stored in the same
                    // slot; both arrays need room at that index.
                    values[index] = value
                    val elements = snapshot.elements
                    // Moves to the next slot, so the next ThreadBoundElement fills the following
                    // position.
                    snapshot.index = index + 1
                    elements[index] = element
                }
                snapshot
            }
            11 -> {
                val element = second as ContextElement
                var result = first
                if (element is ThreadBoundElement) {
                    // A non-Int first counts as 1. Example: 0 returns the element itself, 2
                    // returns 3, and a non-Int returns 2; for other elements first comes back
                    // unchanged.
                    val count = first as? Int ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            14 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                // Only calls skipGroup and draws nothing when composing is not required.
                if (!scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    scope.skipGroup()
                }
                Unit
            }
            15 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                if (!scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    scope.skipGroup()
                }
                Unit
            }
            16 -> {
                val scope = first as ComposeScope
                second as Int
                // startGroup and endGroup bracket the style lookup; 16 and 17 differ only in the
                // group key they pass.
                scope.startGroup(803379281)
                val theme = ThemeAccess.instance
                val style = ThemeAccess.current(scope)
                // Copies the current style into a new StyleSpec with 15 as the second argument,
                // and that copy is the result.
                val copied = StyleSpec(style, 15)
                scope.endGroup(false)
                copied
            }
            17 -> {
                val scope = first as ComposeScope
                second as Int
                scope.startGroup(-177324349)
                val theme = ThemeAccess.instance
                val style = ThemeAccess.current(scope)
                val copied = StyleSpec(style, 15)
                scope.endGroup(false)
                copied
            }
            18 -> createDataStore(first as InjectionScope, second as InjectionParameters)
            19 -> createCartFactory(first as InjectionScope, second as InjectionParameters)
            20 -> createOrderSummaryUseCase(first as InjectionScope, second as InjectionParameters)
            21 -> createCheckoutService(first as InjectionScope, second as InjectionParameters)
            22 -> createRepository(first as InjectionScope, second as InjectionParameters)
            23 -> createPaymentGateway(first as InjectionScope, second as InjectionParameters)
            24 -> createAddressUseCase(first as InjectionScope, second as InjectionParameters)
            25 -> {
                val scope = first as ComposeScope
                val flags = second as Int
                if (scope.shouldCompose(flags and 1, (flags and 3) != 2)) {
                    // Draws the placeholder vector with an empty description, passing 48 and 12 as
                    // the final arguments.
                    IconRenderer.drawVector(AppIcons.placeholder(), "", null, 0L, scope, 48, 12)
                } else {
                    scope.skipGroup()
                }
                Unit
            }
            26 -> createImageProcessor(first as InjectionScope, second as InjectionParameters)
            27 -> createImageReader(first as InjectionScope, second as InjectionParameters)
            28 -> createImageWriter(first as InjectionScope, second as InjectionParameters)
            else -> {
                // Every selector without its own case, including negatives and values above 28,
                // ends up here and needs a ComposeScope.
                val scope = first as ComposeScope
                second as Int
                com.bumptech.glide.f_2.f(ChangedFlags.update(1), scope)
                Unit
            }
        }
}
