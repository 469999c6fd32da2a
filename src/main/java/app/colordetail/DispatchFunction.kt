/*
 * Wraps several two-argument bodies behind one Function2, with the integer variant fixed at
 * construction choosing which body runs. Variants 0 to 3 and the fallback cast the payload to a
 * model and treat the first argument as a Composer. They pass the stored flags through
 * updateChangedFlags into a composable call, and only cast the second argument. Variant 4 instead
 * takes a Context and EmbeddedArgs and adds a display request to the shared EmbeddedRegistry.views
 * map. It then publishes that map through EmbeddedRegistry.flow. Each secondary constructor fixes
 * its own variant, so the payload type matches what invoke later casts it to.
 */
package app.colordetail

import android.content.Context
import app.aem.serializers.DeferredValueProvider
import app.cart.ui2.compactItemRow
import app.colors.BasicColorDetails
import app.colors.ColorComposables
import app.colors.ColorDetailsPageModel
import app.commerce.util.AppHelpers
import app.coroutines3.Composer
import app.coroutines3.updateChangedFlags
import app.layout.EmbeddedDisplayRequest
import app.layout.EmbeddedLayout
import app.ui.util3.ProgressIndicatorState
import adapters.ColorSwatchComposables
import analytics.SwitchedSupplier
import com.urbanairship.UALog
import collections.Collections2
import collections.ListUtils
import collections.MapUtils
import kotlin.jvm.functions.Function2
import display.EmbeddedArgs
import logging.makeLogMessage
import sql.ModelStringUtils
import util.fold.Modifier
import json.JsonObject2
import embedded.EmbeddedRegistry

// Runs the body picked by variant with (first, second) as its arguments.
class DispatchFunction(
    val payload: Any?,
    val flags: Int,
    val variant: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes variant 4, the registration body; the payload becomes the extras of every request this
     * instance creates.
     */
    constructor(flags: Int, payload: JsonObject2) : this(payload as Any?, flags, 4) {
        // loads the registry when this variant is built
        EmbeddedRegistry.views
    }

    /**
     * Fixes variant 3 for the loading indicator; the trailing Int is ignored.
     */
    constructor(payload: ProgressIndicatorState, flags: Int, unused: Int) : this(payload as Any?, flags, 3)

    /**
     * Fixes variant 2; here flags is the third argument and the second is ignored, the reverse of
     * the ProgressIndicatorState constructor.
     */
    constructor(payload: Modifier, unused: Int, flags: Int) : this(payload as Any?, flags, 2)

    /**
     * Every cast depends on variant, so arguments of the wrong type throw ClassCastException;
     * every path returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (variant) {
            0 -> {
                val colorValue = payload as ColorDetailsPageModel
                val composer = first as Composer
                val wrappedInt = second as Int
                // Bit 1 is ORed into flags before updateChangedFlags, whereas variants 2 and 3
                // pass the literal 1 and hand flags on as a separate argument.
                colorTitles(colorValue, composer, updateChangedFlags(flags or 1))
            }
            1 -> {
                val item = payload as BasicColorDetails
                val composer = first as Composer
                second as Int
                ColorComposables.showColorChip(item, composer, updateChangedFlags(flags or 1))
            }
            2 -> {
                val modifier = payload as Modifier
                val composer = first as Composer
                second as Int
                ColorSwatchComposables.PeelAndStickBadge(modifier, composer, updateChangedFlags(1), flags)
            }
            3 -> {
                val progress = payload as ProgressIndicatorState
                val composer = first as Composer
                second as Int
                AppHelpers.LoadingIndicator(progress, flags, composer, updateChangedFlags(1))
            }
            4 -> {
                // Registers a display request for the embedded view and publishes the updated registry.
                val extras = payload as JsonObject2
                val context = first as Context
                val args = second as EmbeddedArgs
                val info = args.info
                val presentation = info.presentation
                // Only an EmbeddedLayout presentation yields an id; any other presentation gives
                // null and takes the error branch.
                val embeddedId = (presentation as? EmbeddedLayout)?.embeddedId
                if (embeddedId != null) {
                    // A new instance id is generated on each call, so repeated calls for the same
                    // embeddedId add separate requests rather than replacing one.
                    val instanceId = ModelStringUtils.generateId("toString(...)")
                    val infoSupplier = SwitchedSupplier(5, info)
                    val argsSupplier = SwitchedSupplier(6, args)
                    // A missing list and an empty list are handled the same way: either way, the
                    // request starts a one-item list.
                    val collection = EmbeddedRegistry.views.get(embeddedId) as List<Any?>?
                    val request = EmbeddedDisplayRequest(embeddedId, instanceId, flags, extras, infoSupplier, argsSupplier)
                    if (collection != null && !collection.isEmpty()) {
                        // The request is placed after the existing entries and the result is
                        // stored back under the same key.
                        EmbeddedRegistry.views.put(embeddedId, ListUtils.plus(collection, request))
                    } else {
                        EmbeddedRegistry.views.put(embeddedId, Collections2.listOf(request))
                    }
                    UALog.v(null, makeLogMessage(embeddedId, 25))
                    // The map is read only after the put, so the published state already contains
                    // this request.
                    val map = MapUtils.toMap(EmbeddedRegistry.views)
                    EmbeddedRegistry.flow.updateState(null, map)
                } else {
                    // Without an id nothing is registered and no state is published; only an error
                    // is logged.
                    UALog.e(null, DeferredValueProvider(14))
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 to 4, negative ones included, lands here and expects an
                // ArrayList payload.
                val list = payload as ArrayList<*>
                val composer = first as Composer
                val wrappedInt = second as Int
                compactItemRow(list, composer, updateChangedFlags(flags or 1))
            }
        }
        return Unit
    }
}
