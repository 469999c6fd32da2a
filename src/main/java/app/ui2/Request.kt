/*
 * Holds a payload base class whose toString describes email and SMS requests, plus a companion of
 * static helpers that Java code can call through @JvmStatic. The helpers form separate groups that
 * don't call one another except where noted. The first group is composables (a horizontal pager
 * and two tip-card pieces) that drive a GroupComposer directly: they open and close groups and
 * nodes in matched pairs and track argument changes in bit masks. The others are byte-order,
 * Parcel, drawable and typeface helpers; JSON parsers for string arrays, key rules and tag
 * selectors, where parseTagSelector and parseSelectorArray recurse into each other; camera quirk
 * settings read from a Bundle, where loadQuirkSettings chains getStringArrayFromBundle into
 * loadQuirkClasses; and keyframe builders that call KeyframeParsing with different scales and
 * parsers. Shared state is limited to the static cachedVector and the list returned by
 * KeyRule.all(), which parseJsonEntries appends to.
 */
package app.ui2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Size

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.r1_2
import androidx.compose.ui.platform.LocalConfiguration

import com.evdarex.diy.R
import com.urbanairship.UALog
import com.urbanairship.json.JsonException

import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.LinkedHashMap

import org.json.JSONObject

import animated.FloatTypedHolder
import app.holder3.TypedHolder
import axes.Axis
import base.Payload
import callbacks.Function0Holder
import app.compose.ComposeUtils
import compositions.AnimationComposition
import contacts.EmailRequest
import contacts.SmsRequest
import effects.Shadows
import failures.ParseFailure
import flinging.FlingDefaults
import frames.KeyframeSpan
import geometry.PixelOffset
import geometry.PixelSize
import geometry.ScreenDensity
import glyphs.Glyphs
import gradients.GradientStops
import jsonvalues.JsonArray
import jsonvalues.JsonNode
import keyframes.KeyframeParsing
import keyframes.ValueParsers
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import layout.Arrangements
import util.fold.ColumnLayout
import layout.InsetsHolder
import layout.InsetsLookup
import layout.PaddingSpec
import layout.RowLayout
import layout.RowScopeImpl
import layout.Spacers
import locals.Unused
import logging.Logs
import material.ColorSet
import material.IconViews
import material.TextViews
import material.ThemeLocals
import nestedscroll.ScrollConnection
import nodes.ComposeNodeSetters
import offsets.SessionState
import overscroll.Overscroll
import overscroll.Overscrolls
import pager.FillPageSize
import pager.PageScrollConnection
import pager.PageSizing
import pager.PageState
import pager.PagerRestart
import parsers.TypedParser
import popups.Popups
import app.dispatch4.DispatchLambda
import readers.BaseReader
import readers.ValueReader
import reporting.SizeReporter
import rules.KeyRule
import runtime.ComposeNodeUpdater
import app.coroutines3.ComposerEmpty
import runtime.GroupComposer
import runtime.StateHolder
import scaling.DisplayScale
import app.messaging3.SelectorType
import selectors.TagSelector
import shapes.Shapes
import snapping.Fling
import snapping.SnapPoint
import statuses.ActionState
import text.TypeStyle
import theme.Palette
import theme.Typographies
import tips.ArrowTransform
import tips.TipCardPopup
import tips.TipCardRestart
import tips.TipContentRestart
import tips.TipDimens
import ui.Alignments
import ui.ColumnFoldHolder
import util.fold.HorizontalAlignment
import ui.ModifierChain
import util.fold.ModifierCompanion
import ui.ModifierRoot
import ui.VerticalAlign
import uihelpers.UiHelpers
import units.Units
import app.drawable.BaseCallbackDrawable
import drawables.WrappedCallbackDrawable
import windows.PopupOptions

/**
 * Abstract payload whose text form depends on the concrete subtype: only EmailRequest and
 * SmsRequest are handled, and any other subclass makes toString throw
 * NoWhenBranchMatchedException.
 */
abstract class Request : Payload {
    /**
     * Fixed at 11 by its initializer for every instance, and 11 is the value toString switches on.
     */
    @JvmField
    val kind: Int = 11

    override fun toString(): String {
        when (kind) {
            11 -> {
                val s: String
                // An email request prints its address, giving "Request(email = <address>)".
                if (this is EmailRequest) {
                    s = "email = " + this.emailInfo.address
                } else {
                    if (this !is SmsRequest) {
                        throw NoWhenBranchMatchedException()
                    }
                    // smsInfo is read as a pair: first is printed as the sms value and second as
                    // validationOptions, e.g. "Request(sms = <number>, validationOptions =
                    // <options>)".
                    val info = this.smsInfo
                    s = "sms = " + info.first + ", validationOptions = " + info.second
                }
                return "Request($s)"
            }
            else -> return super.toString()
        }
    }

    companion object {

        /**
         * Static and mutable, so one value is shared by every caller; it starts null and nothing
         * in this class writes it.
         */
        @JvmField
        var cachedVector: VectorImage? = null

        /**
         * Composable that lays out a horizontally scrolling pager by resolving default arguments
         * and handing everything to UiHelpers.pager with Axis.Horizontal. changed and changed1
         * carry per-argument change state from the caller in multi-bit slots, and defaults has one
         * bit per defaultable argument. The function turns these into dirty masks, skips work when
         * nothing changed, and registers a PagerRestart so the runtime can call it again with the
         * resolved arguments.
         */
        @JvmStatic
        fun HorizontalPager(
            state: PageState,
            modifier: ModifierChain,
            contentPadding: PaddingSpec,
            pageSize: PageSizing,
            beyondViewportPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: VerticalAlign,
            flingBehavior: Fling,
            userScrollEnabled: Boolean,
            key: Function1<*, *>?,
            nestedScrollConnection: ScrollConnection,
            snapPosition: SnapPoint,
            overscrollEffect: Overscroll,
            pageContent: ComposableBlock,
            compose: GroupComposer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // The restart group opened here is closed by endRestartGroup at the end on both the
            // compose and the skip path.
            compose.startRestartGroup(-1372972868)
            // Bit flags recording which arguments changed or were left at their defaults
            var dirty = if ((changed and 6) == 0) (if (compose.changed(state)) 4 else 2) or changed else changed
            // For each argument the same three cases apply: a defaulted argument gets both bits of
            // its slot set, a slot the caller left at zero is filled by asking the composer (upper
            // bit, e.g. 32 for modifier, means changed and lower bit, 16, unchanged), and a slot
            // the caller already filled is kept. state's slot (bits 1-2) was filled the same way
            // just above.
            val modifierDefault = defaults and 2
            var currentModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or if (compose.changed(modifier)) 32 else 16
            }
            val paddingDefault = defaults and 4
            var currentPadding = contentPadding
            if (paddingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (compose.changed(contentPadding)) 256 else 128
            }
            val pageSizeDefault = defaults and 8
            var currentPageSize = pageSize
            if (pageSizeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (compose.changed(pageSize)) 2048 else 1024
            }
            val pageCountDefault = defaults and 0x10
            // 8192 is the unchanged marker for the fifth slot of a mask; it is used for
            // beyondViewportPageCount here and again for pageContent in dirty1.
            val contentUnchanged = 8192
            if (pageCountDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (compose.changedInt(beyondViewportPageCount)) 16384 else 8192
            }
            val spacingDefault = defaults and 0x20
            if (spacingDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or if (compose.changedFloat(pageSpacing)) 131072 else 65536
            }
            val alignmentDefault = defaults and 0x40
            var currentAlignment = verticalAlignment
            if (alignmentDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or if (compose.changed(verticalAlignment)) 1048576 else 524288
            }
            // Fills the flingBehavior slot (0xc00000): a defaulted fling (defaults bit 0x80) is
            // recorded as unchanged (4194304) and computed later. 0x36000000 then sets the two
            // highest slots of the first mask without querying the composer.
            var dirtyAll = (if ((changed and 0xc00000) == 0) dirty or (if ((defaults and 0x80) == 0 && compose.changed(flingBehavior)) 8388608 else 4194304) else dirty) or 0x36000000
            // The key slot is the first slot of the second mask: a defaulted key gets both bits,
            // otherwise its identity is compared with changedInstance.
            val keyDefault = defaults and 0x400
            val keyDirty = if (keyDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or if (compose.changedInstance(key)) 4 else 2
            } else {
                changed1
            }
            // nestedScrollConnection's slot is marked unchanged (0x10) without asking the composer
            // whenever the caller left it empty.
            val connectionDirty = if ((changed1 and 0x30) == 0) keyDirty or 0x10 else keyDirty
            // 0x180 fills snapPosition's slot with both bits; 0x580 additionally marks
            // overscrollEffect unchanged (0x400) when the caller left that slot empty.
            var dirty1 = connectionDirty or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = connectionDirty or 0x580
            }
            // pageContent is compared by instance, so passing a new lambda object counts as a
            // change.
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or if (compose.changedInstance(pageContent)) 16384 else contentUnchanged
            }
            // These locals hold the values that are passed down and stored in the restart scope;
            // the defaults branch below may replace them.
            var pageCount = beyondViewportPageCount
            var spacing = pageSpacing
            var scrollEnabled = userScrollEnabled
            val currentFling: Fling
            val currentSnap: SnapPoint
            val currentOverscroll: Overscroll
            val currentConnection: ScrollConnection
            val currentKey: Function1<*, *>?
            if (compose.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                // Reached when shouldExecute says to compose: either the low bit of dirtyAll
                // forces it or some slot differs from the all-unchanged pattern (0x12492492 for
                // the first mask, 0x2492 for the second). startDefaults and endDefaults bracket
                // the computation of default values.
                compose.startDefaults()
                val finalDirty1: Int
                // Bit 0 of changed with valid defaults marks a recomposition whose defaults were
                // already computed, so the caller's arguments are reused instead of being rebuilt.
                if ((changed and 1) != 0 && !compose.isDefaultsInvalid()) {
                    compose.skipToGroupEnd()
                    if ((defaults and 0x80) != 0) {
                        // Clears bits 22-24, the fling slot, so a defaulted fling isn't reported
                        // to the callee as unchanged.
                        dirtyAll = dirtyAll and 0xfe3fffff.toInt()
                    }
                    currentFling = flingBehavior
                    currentKey = key
                    currentSnap = snapPosition
                    // Clears the 0x70 and 0x1c00 slots of the second mask so those two values are
                    // passed down as uncertain.
                    finalDirty1 = dirty1 and 0x1c70.inv()
                    currentConnection = nestedScrollConnection
                    currentOverscroll = overscrollEffect
                } else {
                    // First composition or invalid defaults: every argument whose defaults bit is
                    // set is replaced, e.g. defaults = 0x0C replaces both contentPadding (0x4) and
                    // pageSize (0x8).
                    if (modifierDefault != 0) {
                        currentModifier = ModifierRoot.instance
                    }
                    if (paddingDefault != 0) {
                        val zero = 0f
                        // Zero padding on all four sides.
                        currentPadding = PaddingSpec(zero, zero, zero, zero)
                    }
                    if (pageSizeDefault != 0) {
                        currentPageSize = FillPageSize.instance
                    }
                    if (pageCountDefault != 0) {
                        pageCount = 0
                    }
                    if (spacingDefault != 0) {
                        spacing = 0f
                    }
                    if (alignmentDefault != 0) {
                        currentAlignment = Alignments.pageAlignment
                    }
                    var keyValue: Function1<*, *>? = null
                    if ((defaults and 0x80) != 0) {
                        // The default fling is built from the pager state; only state's slot
                        // (dirtyAll and 0xe) is forwarded, with a fixed 0x30000 added.
                        currentFling = FlingDefaults.flingBehavior(state, null, compose, (dirtyAll and 0xe) or 0x30000, 30)
                        dirtyAll = dirtyAll and 0xfe3fffff.toInt()
                    } else {
                        currentFling = flingBehavior
                    }
                    if (keyDefault == 0) {
                        keyValue = key
                    }
                    currentKey = keyValue
                    val orientation = Axis.Horizontal
                    val connectionFlags = (dirtyAll and 0xe) or 0x1b0
                    // The slot value decides: 4 means changed and forces a rebuild, 2 or 6 skip
                    // the query, and 0 (uncertain) asks the composer whether state is a new
                    // object.
                    val stateChanged = (((connectionFlags and 0xe) xor 6) > 4 && compose.changed(state)) || (connectionFlags and 6) == 4
                    var remembered = compose.rememberedValue()
                    // The PageScrollConnection is kept across recompositions and rebuilt only on
                    // first composition or when state changed, so it always targets the current
                    // state.
                    if (stateChanged || remembered === ComposerEmpty.Empty) {
                        remembered = PageScrollConnection(state, orientation)
                        compose.updateRememberedValue(remembered)
                    }
                    val connection = remembered as PageScrollConnection
                    currentOverscroll = Overscrolls.remember(compose)
                    currentSnap = SnapPoint.instance
                    scrollEnabled = true
                    finalDirty1 = dirty1 and 0x1c70.inv()
                    currentConnection = connection
                }
                // endDefaults closes the defaults section opened by startDefaults on both branches
                // before the pager is emitted.
                compose.endDefaults()
                val orientation = Axis.Horizontal
                val shifted6 = dirtyAll shr 6
                val shifted12 = dirtyAll shl 12
                val contentShifted = finalDirty1 shl 6
                // The packed flags move each argument's slot from this function's masks to its
                // position in UiHelpers.pager's parameter list. For example, modifier's slot at
                // bits 4-6 is shifted down to bits 1-3 and state's slot at bits 1-3 is shifted up
                // to bits 4-6, because modifier comes first in the callee.
                UiHelpers.pager(
                    currentModifier, state, currentPadding, orientation, currentFling, scrollEnabled, currentOverscroll,
                    pageCount, spacing, currentPageSize, currentConnection, currentKey, currentAlignment, currentSnap,
                    pageContent, compose,
                    ((dirtyAll shr 3) and 0xe) or 0x6000 or ((dirtyAll shl 3) and 0x70) or (dirtyAll and 0x380) or
                        ((dirtyAll shr 18) and 0x1c00) or (shifted6 and 0x70000) or (shifted6 and 0x380000) or
                        (shifted12 and 0xe000000) or (shifted12 and 0x70000000),
                    (contentShifted and 0x380) or (((dirtyAll shr 9) and 0xe) or 0xc00) or (shifted6 and 0xe000) or
                        ((finalDirty1 shl 9) and 0x70000) or (contentShifted and 0x380000)
                )
            } else {
                // Skip path: nothing is recomposed, and the caller's own arguments are what the
                // restart scope stores.
                compose.skipToGroupEnd()
                currentConnection = nestedScrollConnection
                currentOverscroll = overscrollEffect
                currentFling = flingBehavior
                currentKey = key
                currentSnap = snapPosition
            }
            // When the composer returns a scope, PagerRestart captures the resolved values and the
            // original changed, changed1 and defaults masks so the runtime can call this function
            // again with the same inputs.
            val scope = compose.endRestartGroup()
            if (scope != null) {
                scope.updateScope = PagerRestart(
                    state, currentModifier, currentPadding, currentPageSize, pageCount, spacing, currentAlignment,
                    currentFling, scrollEnabled, currentKey, currentConnection, currentSnap, currentOverscroll,
                    pageContent, changed, changed1, defaults
                )
            }
        }

        /**
         * Reads four bytes starting at offset as a little-endian signed Int, e.g. bytes 78 56 34
         * 12 (hex) give 0x12345678. offset + 3 must be inside bytes, otherwise indexing throws.
         */
        @JvmStatic
        fun readIntLe(offset: Int, bytes: ByteArray): Int {
            val i  = 2
            // and 0xFF keeps each byte unsigned before shifting, so a byte such as 0x80
            // contributes 128 in its position instead of spreading a negative sign into the higher
            // bits.
            val result = ((bytes[offset+1].toInt() and 0xFF) shl 8)   or
                     (bytes[offset  ].toInt() and 0xFF)           or
                     ((bytes[offset+i].toInt() and 0xFF) shl 16)  or
                     ((bytes[offset+3].toInt() and 0xFF) shl 24);
            return result;
        }

        /**
         * Inverse of readIntLe: writes value's four bytes lowest first at idx through idx + 3,
         * e.g. 0x12345678 becomes 78 56 34 12. toByte keeps only the low eight bits of each
         * shifted value, and idx + 3 must lie within bytes.
         */
        @JvmStatic
        fun writeIntLe(bytes: ByteArray, value: Int, idx: Int) {
            bytes[idx]   = value.toByte();
            val two = 2
            bytes[idx+1] = (value ushr 8).toByte();
            bytes[idx+two] = (value ushr 16).toByte();
            bytes[idx+3] = (value ushr 24).toByte();
        }

        /**
         * Composable that shows the anchor content (val_validator) in a column and, only while
         * val_enabled is true, a popup built from TipCardPopup. The column's position callback
         * writes into remembered size and offset state, and TipCardPopup receives those states
         * together with the screen size in pixels and the status-bar top inset.
         */
        @JvmStatic
        fun TipCard(
            val_tipText: String,
            val_modifier: ColumnFoldHolder,
            val_enabled: Boolean,
            val_selected: Boolean,
            val_left: Boolean,
            val_content: Function0Holder,
            val_validator: ComposableBlock,
            compose: GroupComposer,
            val_changed: Int
        ) {
            var selected = val_selected
            var left = val_left
            compose.startRestartGroup(-707244961)
            // Same slot scheme as HorizontalPager: 4 marks changed and 2 unchanged, filled only
            // for slots the caller left at zero. 0x36c00 sets three middle slots without querying
            // the composer.
            var dirty = if ((val_changed and 6) == 0) (if (compose.changed(val_tipText)) 4 else 2) or val_changed else val_changed
            if ((val_changed and 0x30) == 0) {
                dirty = dirty or if (compose.changed(val_modifier)) 32 else 16
            }
            var dirty1 = (if ((val_changed and 0x180) == 0) dirty or (if (compose.changedBoolean(val_enabled)) 256 else 128) else dirty) or 0x36c00
            if ((0x180000 and val_changed) == 0) {
                dirty1 = dirty1 or if (compose.changedInstance(val_content)) 1048576 else 524288
            }
            val dirty2 = if ((0xc00000 and val_changed) == 0) dirty1 or (if (compose.changedInstance(val_validator)) 8388608 else 4194304) else dirty1
            // The body runs unless every slot under 0x492493 reads unchanged (0x492492) and the
            // low bit doesn't force it.
            if (compose.shouldExecute(dirty2 and 1, (0x492493 and dirty2) != 4793490)) {
                val configuration = compose.consume(LocalConfiguration) as Configuration
                val density = compose.consume(Unused.LocalDensity) as ScreenDensity
                val insetHolders = InsetsHolder.viewHolders
                val topInset = InsetsLookup.current(compose).statusBars.insets().top
                var remembered = compose.rememberedValue()
                val empty = ComposerEmpty.Empty
                // Screen size in pixels is computed from the configuration and density once, on
                // first composition, and the same Size is reused afterwards.
                if (remembered === empty) {
                    remembered = Size(density.dpToPx(configuration.screenWidthDp), density.dpToPx(configuration.screenHeightDp))
                    compose.updateRememberedValue(remembered)
                }
                val size = remembered as Size
                // Three remembered states (popup size, anchor size, anchor offset) start at zero
                // and persist across recompositions; the same objects go to the callback and to
                // TipCardPopup.
                var popupSizeValue = compose.rememberedValue()
                if (popupSizeValue === empty) {
                    popupSizeValue = ComposeNodeUpdater.mutableStateOf(PixelSize(0L))
                    compose.updateRememberedValue(popupSizeValue)
                }
                val popupSize = popupSizeValue as StateHolder
                var anchorSizeValue = compose.rememberedValue()
                if (anchorSizeValue === empty) {
                    anchorSizeValue = ComposeNodeUpdater.mutableStateOf(PixelSize(0L))
                    compose.updateRememberedValue(anchorSizeValue)
                }
                val anchorSize = anchorSizeValue as StateHolder
                var anchorOffsetValue = compose.rememberedValue()
                if (anchorOffsetValue === empty) {
                    anchorOffsetValue = ComposeNodeUpdater.mutableStateOf(PixelOffset(0L))
                    compose.updateRememberedValue(anchorOffsetValue)
                }
                val anchorOffset = anchorOffsetValue as StateHolder
                // The callback is created once around anchorSize and anchorOffset, so whatever it
                // records lands in the state objects that TipCardPopup reads.
                var positionCallback = compose.rememberedValue()
                if (positionCallback === empty) {
                    positionCallback = DispatchLambda(19, anchorSize, anchorOffset)
                    compose.updateRememberedValue(positionCallback)
                }
                val positionModifier = androidx.compose.ui.layout.a_2.e(positionCallback as Function1<Any?, Unit>)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, compose, 0)
                val keyHash = compose.compoundKeyHash.hashCode()
                val localMap = compose.currentCompositionLocalMap()
                val materialized = ModifierCompanion.materializeModifier(compose, positionModifier)
                val nodeConstructor = ComposeNodeSetters.nodeConstructor
                // Node emission order: startNode, then createNode on first insertion or useNode on
                // reuse, then measure policy, composition locals, key hash and modifier.
                // endGroup(true) below closes the node after its children.
                compose.startNode()
                if (compose.inserting) {
                    compose.createNode(nodeConstructor)
                } else {
                    compose.useNode()
                }
                ComposeNodeUpdater.set(compose, columnPolicy, ComposeNodeSetters.setMeasurePolicy)
                ComposeNodeUpdater.set(compose, localMap, ComposeNodeSetters.setResolvedCompositionLocals)
                val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                // The key hash is written only when inserting or when the stored value differs, so
                // an unchanged node isn't written again.
                if (compose.inserting || compose.rememberedValue() != keyHash) {
                    ComposeUtils.initHash(keyHash, compose, keyHash, setKeyHash)
                }
                ComposeNodeUpdater.set(compose, materialized, ComposeNodeSetters.setModifier)
                // The anchor content is composed inside the column; its slot (bits 22-24 of
                // dirty2) is shifted down to bits 1-3, its own first slot.
                val_validator.invoke(compose, (dirty2 shr 21) and 0xe)
                compose.endGroup(true)
                // Separate replace-group keys for the enabled and disabled branches let the
                // composer tell the two structures apart when val_enabled flips. Both branches are
                // closed by the single endGroup(false) below.
                if (val_enabled) {
                    compose.startReplaceGroup(1576571002)
                    // ComposableBlocks.remember wraps the TipCardPopup under a fixed key.
                    // val_content's slot (bits 19-21) is passed as the first slot, and 0x1b0 sets
                    // two more.
                    Popups.popup(
                        val_content, PopupOptions(2),
                        ComposableBlocks.remember(
                            -166189807,
                            TipCardPopup(val_content, size, topInset, anchorOffset, val_modifier, anchorSize, val_tipText, val_validator, popupSize),
                            compose
                        ),
                        compose,
                        ((dirty2 shr 18) and 0xe) or 0x1b0
                    )
                } else {
                    compose.startReplaceGroup(1572124579)
                }
                compose.endGroup(false)
                selected = true
                left = true
            } else {
                compose.skipToGroupEnd()
            }

            // A returned scope stores the arguments in TipCardRestart so the runtime can repeat
            // this call.
            val scope = compose.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TipCardRestart(val_tipText, val_modifier, val_enabled, selected, left, val_content, val_validator, val_changed)
            }
        }

        /**
         * Composable for the tip bubble: a column with an optional arrow above, a shadowed row
         * holding the text and a close icon, and an optional arrow below. Which arrow appears
         * depends only on the bias read from val_verticalAlignment: -1 puts it on top, 1 below,
         * and any other value draws none.
         */
        @JvmStatic
        fun TipContent(val_text: String, val_verticalAlignment: HorizontalAlignment, val_fontSize: Long,
            val_horizontalAlignmentFraction: Float, val_am: Function1<Any?, Unit>, val_validator: Function0Holder,
            compose: GroupComposer, val_changed: Int) {
            var fraction = val_horizontalAlignmentFraction
            val shape = Shapes.rectangle
            compose.startRestartGroup(2136907179)

            // text, alignment, fontSize and val_validator are each compared by the composer (4,
            // 32, 256 and 131072 mean changed) and combined with val_changed; 0xc00 sets one slot
            // without a query.
            val dirty = val_changed or
                            (if (compose.changed(val_text)) 4 else 2) or
                            (if (compose.changed(val_verticalAlignment)) 32 else 16) or
                            (if (compose.changedLong(val_fontSize)) 256 else 128) or
                            0xc00 or
                            (if (compose.changedInstance(val_validator)) 131072 else 65536)

            // The body runs unless every slot under 0x12493 reads unchanged (0x12492) and the low
            // bit doesn't force it.
            if (compose.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // fontSize's slot is 0x380. Reading exactly 256 means the composer saw a new
                // fontSize, which rebuilds the remembered SessionState block.
                val offsetChanged = (dirty and 0x380) == 256
                var remembered = compose.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (offsetChanged || remembered === empty) {
                    remembered = SessionState(val_fontSize, 7)
                    compose.updateRememberedValue(remembered)
                }
                val offsetBlock = remembered as Function1<Any?, Any?>
                val root = ModifierRoot.instance
                val offsetModifier = androidx.compose.foundation.layout.a_2.i(root, offsetBlock)
                // Created once on first composition from that call's val_am, and reused
                // afterwards.
                var sizeCallback = compose.rememberedValue()
                if (sizeCallback === empty) {
                    sizeCallback = SizeReporter(val_am, 16)
                    compose.updateRememberedValue(sizeCallback)
                }
                val measuredModifier = androidx.compose.ui.layout.a_2.d(offsetModifier, sizeCallback as Function1<Any?, Unit>)
                val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, compose, 0)
                val keyHash = compose.compoundKeyHash.hashCode()
                val localMap = compose.currentCompositionLocalMap()
                val materialized = ModifierCompanion.materializeModifier(compose, measuredModifier)
                val nodeConstructor = ComposeNodeSetters.nodeConstructor
                compose.startNode()
                if (compose.inserting) {
                    compose.createNode(nodeConstructor)
                } else {
                    compose.useNode()
                }
                val setMeasurePolicy = ComposeNodeSetters.setMeasurePolicy
                ComposeNodeUpdater.set(compose, columnPolicy, setMeasurePolicy)
                val setLocals = ComposeNodeSetters.setResolvedCompositionLocals
                ComposeNodeUpdater.set(compose, localMap, setLocals)
                val setKeyHash = ComposeNodeSetters.setCompositeKeyHash
                if (compose.inserting || compose.rememberedValue() != keyHash) {
                    ComposeUtils.initHash(keyHash, compose, keyHash, setKeyHash)
                }
                val setModifier = ComposeNodeSetters.setModifier
                ComposeNodeUpdater.set(compose, materialized, setModifier)
                // bias is read by casting to ColumnFoldHolder, so val_verticalAlignment must be
                // one at runtime or the cast throws ClassCastException.
                val bias = (val_verticalAlignment as ColumnFoldHolder).bias
                // Arrow above the bubble when aligned to the start
                if (bias == -1.0f) {
                    compose.startReplaceGroup(1541674812)
                    // alignment's slot is 0x70 and 32 means changed, which rebuilds the
                    // ArrowTransform for the new alignment. Its second argument is 0 here and 1
                    // for the lower arrow.
                    val alignmentChanged = (dirty and 0x70) == 32
                    var arrowBlock = compose.rememberedValue()
                    if (alignmentChanged || arrowBlock === empty) {
                        arrowBlock = ArrowTransform(val_verticalAlignment, 0)
                        compose.updateRememberedValue(arrowBlock)
                    }
                    Spacers.spacer(compose,
                        androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.graphics.a_2.a(root,
                        arrowBlock as Function1<Any?, Unit>), 0.75f), TipDimens.arrowHeight), Palette.tipBackground, shape))
                } else {
                    // No arrow on top: the group is still opened and closed, with the same key the
                    // lower arrow's empty branch uses, so start and end calls stay paired.
                    compose.startReplaceGroup(1534442977)
                }
                compose.endGroup(false)
                // Builds the bubble from Shadows.shadow on the shared rectangle shape with the
                // 0.75 factor, and then Palette.tipBackground; the same background colour is
                // reused by both arrows.
                val shadowed = androidx.compose.foundation.layout.c_2.c(Shadows.shadow(root, 0.05f, shape, 0L, 28), 0.75f)
                val background = Palette.tipBackground
                val padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(shadowed, background, shape), 16f)
                val rowPolicy = RowLayout.measurePolicy(Arrangements.rowSpacing, Alignments.rowAlignment, compose, 54)
                val rowKeyHash = compose.compoundKeyHash.hashCode()
                val rowLocalMap = compose.currentCompositionLocalMap()
                val rowModifier = ModifierCompanion.materializeModifier(compose, padded)
                compose.startNode()
                if (compose.inserting) {
                    compose.createNode(nodeConstructor)
                } else {
                    compose.useNode()
                }
                ComposeNodeUpdater.set(compose, rowPolicy, setMeasurePolicy)
                ComposeNodeUpdater.set(compose, rowLocalMap, setLocals)
                if (compose.inserting || compose.rememberedValue() != rowKeyHash) {
                    ComposeUtils.initHash(rowKeyHash, compose, rowKeyHash, setKeyHash)
                }
                ComposeNodeUpdater.set(compose, rowModifier, setModifier)
                val rowScope = RowScopeImpl.instance
                // Text and close icon share the row with weights 0.9 and 0.1, and the text is also
                // passed through rowScope.aligned.
                val textModifier = rowScope.aligned(rowScope.weight(root, 0.9f))
                val bodyStyle = Typographies.instance.body
                val fontSize = Units.sp(14)
                val lineHeight = Units.sp(16)
                val colors = ThemeLocals.colors
                // The body typography is copied with the theme's content colour, 14 sp size and 16
                // sp line height; only text's slot (dirty and 0xe) is forwarded.
                TextViews.text(val_text, textModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    TypeStyle.copyOf(bodyStyle, (compose.consume(colors) as ColorSet).content, fontSize, null, null, null, 0L, 0, lineHeight, null, 0, 16646140), compose,
                    dirty and 0xe, 0, 65532)
                // val_validator is passed with the fixed label "Close User Tip", while the icon's
                // description comes from R.string.close_tip.
                val closeModifier = rowScope.weight(androidx.compose.foundation.a_2.e(root, false, "Close User Tip", val_validator, 5), 0.1f)
                val closeIcon = Glyphs.close()
                val tint = (compose.consume(colors) as ColorSet).content
                IconViews.icon(closeIcon, UiHelpers.stringResource(R.string.close_tip, compose), closeModifier, tint, compose, 0, 0)
                // Closes the row node; the column node is closed by the last endGroup(true) below.
                compose.endGroup(true)
                // Arrow below the bubble when aligned to the end
                if (bias == 1.0f) {
                    compose.startReplaceGroup(1543390011)
                    // The lower arrow uses the same 0.75 factor and TipDimens.arrowHeight as the
                    // upper one, plus the value 12 passed in the fourth position of a_2.p.
                    val arrowBase = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.p(root,
                        0.0f, 0.0f, 0.0f, 12f, 7), 0.75f), TipDimens.arrowHeight)
                    val alignmentChanged = (dirty and 0x70) == 32
                    var arrowBlock = compose.rememberedValue()
                    if (alignmentChanged || arrowBlock === empty) {
                        arrowBlock = ArrowTransform(val_verticalAlignment, 1)
                        compose.updateRememberedValue(arrowBlock)
                    }
                    Spacers.spacer(compose,
                        androidx.compose.foundation.a_2.b(androidx.compose.ui.graphics.a_2.a(arrowBase, arrowBlock as Function1<Any?, Unit>), background,
                        shape))
                } else {
                    compose.startReplaceGroup(1534442977)
                }
                compose.endGroup(false)
                compose.endGroup(true)
                fraction = 0.75f
            } else {
                compose.skipToGroupEnd()
            }
            // A returned scope stores the arguments, including the fraction local, in
            // TipContentRestart for a later call.
            val scope = compose.endRestartGroup()
            if (scope != null) {
                scope.updateScope = TipContentRestart(val_text, val_verticalAlignment, val_fontSize, fraction, val_am, val_validator, val_changed)
            }
        }

        /**
         * Parses str as a JSON list and keeps, in order, the items whose stringOrNull is non-null;
         * other items are dropped. A JsonException is logged with the input and turns into null,
         * so null means a parse failure while an empty list means no string items.
         */
        @JvmStatic
        fun parseJsonStringArray(str: String): ArrayList<String>? {
            try {
                val values = JsonNode.PARSER.parse(str).asList()
                val result = ArrayList<String>()
                val items = values.items
                val size = items.size
                var index = 0
                while (index < size) {
                    val item = items[index]
                    index++
                    val text = (item as JsonNode).stringOrNull()
                    if (text != null) {
                        result.add(text)
                    }
                }
                return result
            }
            catch (e: JsonException) {
                UALog.e(e, "Unable to parse string array from string: " + str);
            }
            return null;
        }


        /**
         * Builds camera quirk settings from a metadata Bundle: DEFAULT_QUIRK_ENABLED (true when
         * absent) plus force-enabled and force-disabled lists, each stored as a string-array
         * resource id and resolved to Quirk classes. Missing keys, bad ids and unknown or
         * non-Quirk class names all reduce to empty sets instead of failing.
         */
        @JvmStatic
        fun loadQuirkSettings(ctx: Context, bnd: Bundle): r1_2 {
            val defaultEnabled = bnd.getBoolean("androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED", true);
            val enabled = this.getStringArrayFromBundle(ctx, "androidx.camera.core.quirks.FORCE_ENABLED", bnd);
            val disabled = this.getStringArrayFromBundle(ctx, "androidx.camera.core.quirks.FORCE_DISABLED", bnd);
            Logs.isLoggable(3, "QuirkSettingsLoader");
            Logs.isLoggable(3, "QuirkSettingsLoader");

            java.util.Arrays.toString(enabled);
            Logs.isLoggable(3, "QuirkSettingsLoader");
            java.util.Arrays.toString(disabled);
            Logs.isLoggable(3, "QuirkSettingsLoader");

            return r1_2(defaultEnabled, java.util.HashSet(Request.loadQuirkClasses(enabled)),
                java.util.HashSet(Request.loadQuirkClasses(disabled)));
        }

        /**
         * Parses key rules from a JSONObject and registers them.
         */
        @JvmStatic
        fun parseJsonEntries(data: JSONObject) {
            // Each top-level key is a rule id; its value must be an object with a non-empty "k"
            // string, otherwise the key is skipped.
            val iterator = data.keys()
            while (iterator.hasNext()) {
                val id = iterator.next()

                // Parse an optional rule
                val rule = data.optJSONObject(id) ?: continue
                // optString gives an empty string for a missing "k", which the check below treats
                // as no rule.
                val string = rule.optString("k")
                val op = rule.optString("v")

                if (string.isEmpty()) {
                    continue
                }

                val rules = KeyRule.all()
                // "k" is split on commas without trimming, e.g. {"r1": {"k": "a,b", "v": "x"}}
                // adds KeyRule("r1", ["a", "b"], "x"); a missing "v" becomes an empty op.
                rules.add(KeyRule(id, string.split(","), op))
            }
        }

        /**
         * Returns the string-array resource whose id is stored under key. It returns an empty
         * array when the key is absent, when the value is -1 or not an int (getInt then yields the
         * -1 default), or when no such resource exists.
         */
        @JvmStatic
        fun getStringArrayFromBundle(context: Context, key: String, bundle: Bundle): Array<String> {
            if (!bundle.containsKey(key)) {
                return arrayOf();
            }
            val arrayResId = bundle.getInt(key, -1);
            if(arrayResId == -1) {
                Logs.isLoggable(5, "QuirkSettingsLoader");
                return arrayOf();
            } else {
                try {
                    return context.getResources().getStringArray(arrayResId);
                } catch (e: Resources.NotFoundException) {
                    Logs.isLoggable(5, "QuirkSettingsLoader");
                    return arrayOf();
                }
            }
        }

        @JvmStatic
        fun setDrawableTint(drawable: Drawable, tint: Int) {
            drawable.setTint(tint);
        }

        /**
         * A BaseCallbackDrawable is cast to WrappedCallbackDrawable and its wrappedDrawable is
         * returned; any other drawable comes back unchanged.
         */
        @JvmStatic
        fun unwrapDrawable(drawable: Drawable): Drawable? {
            var drawable: Drawable? = drawable
            if (drawable is BaseCallbackDrawable) {
                drawable = (drawable as WrappedCallbackDrawable).wrappedDrawable
            }
            return drawable
        }

        /**
         * Returns null when font is null or fontWeightAdjustment is 0 or Int.MAX_VALUE, Android's
         * value for an undefined adjustment. Otherwise it creates a typeface keeping the italic
         * flag, with weight font.getWeight() plus the adjustment passed through
         * com.bumptech.glide.e_2.h with 1 and 1000, e.g. 400 + 300 hands 700 to h.
         */
        @JvmStatic
        fun applyFontWeightAdjustment(config: Configuration, font: Typeface?): Typeface? {
            val fontWeightAdjustment = config.fontWeightAdjustment;
            return if(fontWeightAdjustment == 2147483647 || fontWeightAdjustment == 0 || font == null) {
                null
            } else {
                Typeface.create(font, com.bumptech.glide.e_2.h(font.getWeight() + config.fontWeightAdjustment, 1, 1000), font.isItalic());
            }
        }

        /**
         * Writes an int marker first: 1 followed by the parcelable's own data, or only 0 for null,
         * with writeToParcel flags 0. A reader must consume the marker and read the value only
         * after a 1.
         */
        @JvmStatic
        fun writeNullableParcelable(parcel: Parcel, value: Parcelable?) {
            if (value != null) {
                parcel.writeInt(1)
                value.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        /**
         * Parses each element with parseTagSelector, which calls back here for nested OR and AND
         * selectors, so nested arrays are handled by mutual recursion. A failing element throws
         * out of the loop, and an empty array is rejected after it.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseSelectorArray(array: JsonArray): ArrayList<TagSelector> {
            val selectors: ArrayList<TagSelector> = ArrayList();
            val items = array.items
            val size = items.size
            var index = 0
            while (index < size) {
                val item = items[index]
                // Every item is cast to JsonNode before parsing; the first bad item aborts the
                // whole array.
                index++
                selectors.add(Request.parseTagSelector(item as JsonNode))
            }

            if (selectors.isEmpty()) {
                throw JsonException("Expected 1 or more selectors");
            }

            return selectors;
        }

        @JvmStatic
        fun loadQuirkClasses(classNames: Array<String>): HashSet<Class<*>> {
            val quirkClasses: HashSet<Class<*>> = HashSet();
            for (className in classNames) {
                var quirkClass: Class<*>?
                try {
                    quirkClass = Class.forName(className)
                    if (!Quirk::class.java.isAssignableFrom(quirkClass)) {
                        Logs.isLoggable(5, "QuirkSettingsLoader");
                        quirkClass = null
                    }
                } catch (e: ClassNotFoundException) {
                    Logs.isLoggable(5, "QuirkSettingsLoader")
                    quirkClass = null
                }
                if (quirkClass != null) {
                    quirkClasses.add(quirkClass)
                }
            }
            return quirkClasses;
        }

        /**
         * Checks the keys in a fixed order, TAG, OR, AND, then NOT, and returns at the first one
         * present, so an object holding both a tag and an OR list becomes a tag selector and the
         * list is ignored. NOT wraps exactly one selector, parsed recursively from its value, in a
         * one-element list.
         */
        @JvmStatic
        @Throws(JsonException::class)
        public fun parseTagSelector(jsonVal: JsonNode): TagSelector {
            val payload = jsonVal.asMap();

            // Tag
            val tagKind = SelectorType.TAG
            if (payload.has(tagKind.jsonKey())) {
                val tag = payload.get(tagKind.jsonKey()).stringOrNull();
                if (tag == null) {
                    throw JsonException("Tag selector expected a tag: ${payload.get(tagKind.jsonKey())}");
                } else {
                    return TagSelector(tagKind, tag);
                }
            }
            // OR
            val orKind = SelectorType.OR
            if (payload.has(orKind.jsonKey())) {
                val arr = payload.get(orKind.jsonKey()).listOrNull();
                if (arr == null) {
                    throw JsonException("OR selector expected array of tag selectors: ${payload.get(orKind.jsonKey())}");
                } else {
                    return TagSelector(orKind, selectors = parseSelectorArray(arr));
                }
            }
            // AND
            val andKind = SelectorType.AND
            if (payload.has(andKind.jsonKey())) {
                val arr = payload.get(andKind.jsonKey()).listOrNull();
                if (arr == null) {
                    throw JsonException("AND selector expected array of tag selectors: ${payload.get(andKind.jsonKey())}");
                } else {
                    return TagSelector(andKind, selectors = parseSelectorArray(arr));
                }
            }
            // NOT
            val notKind = SelectorType.NOT
            if (!payload.has(notKind.jsonKey())) {
                // Reached only when none of the four keys is present, e.g. {} throws with the
                // whole value in the message.
                throw JsonException("Json value did not contain a valid selector: $jsonVal")
            }
            val inner = parseTagSelector(payload.get(notKind.jsonKey()))
            return TagSelector(notKind, selectors = listOf(inner));
        }

        /**
         * Keeps the keys whose state is non-null, not done and not skipped, in the map's iteration
         * order, then keeps those the predicate accepts. A null value makes state?.done null,
         * which fails the done == false test, so state!! is reached only for non-null states.
         * Example: {a: not done, b: done, c: null} with an accept-all predicate gives [a].
         */
        @JvmStatic
        fun Map<String, ActionState?>.filterKeys(predicate: (String) -> Boolean): ArrayList<String> {
            val result: LinkedHashMap<String, ActionState?> = LinkedHashMap()
            for (entry: Map.Entry<String, ActionState?> in this.entries) {
                val state = entry.value
                val done = state?.done
                if (done == false && !state!!.skipped) {
                    result.put(entry.key, entry.value)
                }
            }
            val toReturn = ArrayList<String>()
            for (key in result.keys) {
                if (predicate(key)) {
                    toReturn.add(key)
                }
            }
            return toReturn
        }


        /**
         * Parses keyframes with scale 1 and ValueParsers.primary and tags the result 0; a
         * ParseFailure from KeyframeParsing propagates to the caller.
         */
        @JvmStatic
        @Throws(ParseFailure::class)
        fun buildShapeZero(lead: ValueReader, trail: AnimationComposition): TypedHolder {
            return TypedHolder(0, KeyframeParsing.parse(lead, trail, 1f, ValueParsers.primary, false));
        }

        /**
         * Also tagged 0, but in a FloatTypedHolder; values are scaled by DisplayScale.dpScale()
         * only when flipY is true, otherwise by 1.
         */
        @JvmStatic
        @Throws(ParseFailure::class)
        fun buildShapeOne(lead: BaseReader, trail: AnimationComposition, flipY: Boolean): FloatTypedHolder {
            val yScale = if (flipY) DisplayScale.dpScale() else 1f;
            return FloatTypedHolder(0, KeyframeParsing.parse(lead, trail, yScale, ValueParsers.floats, false));
        }

        /**
         * Same as buildShapeZero except for ValueParsers.secondary and tag 2.
         */
        @JvmStatic
        @Throws(ParseFailure::class)
        fun buildShapeTwo(lead: ValueReader, trail: AnimationComposition): TypedHolder {
            return TypedHolder(2, KeyframeParsing.parse(lead, trail, 1f,  ValueParsers.secondary, false));
        }

        /**
         * Uses DisplayScale.dpScale() as the scale, ValueParsers.scaled and true as the last
         * argument, the only builder here passing true; tagged 3.
         */
        @JvmStatic
        @Throws(ParseFailure::class)
        fun buildShapeThree(lead: ValueReader, trail: AnimationComposition): TypedHolder {
            return TypedHolder(3, KeyframeParsing.parse(lead, trail, DisplayScale.dpScale(), ValueParsers.scaled, true));
        }

        /**
         * Parses keyframe spans with a TypedParser(4) whose pointCount is mergeSides. When a
         * span's start and end GradientStops have different position counts, both get one merged
         * position set. The result is tagged 1.
         */
        @JvmStatic
        @Throws(ParseFailure::class)
        fun buildMergedSegments(leftPoints: ValueReader, rightPoints: AnimationComposition, mergeSides: Int): TypedHolder {
            val mergeDirection = TypedParser(4)
            mergeDirection.pointCount = mergeSides

            val shapes = KeyframeParsing.parse(leftPoints, rightPoints, 1f , mergeDirection, false);

            for (i in shapes.indices) {
                var shape = shapes[i] as KeyframeSpan;
                val leftSeg = shape.start as GradientStops?;
                val rightSeg = shape.end as GradientStops?;
                if (leftSeg != null && rightSeg != null) {
                    val leftKeys = leftSeg.positions;
                    val rightKeys = rightSeg.positions;
                    // Only differing counts trigger a merge; two position arrays of equal length
                    // but different values are left as they are.
                    if (leftKeys.size != rightKeys.size) {
                        // Compute the merged keys
                        val mergedKeys = FloatArray(leftKeys.size + rightKeys.size);
                        // The merged array holds left's positions first and right's after them,
                        // before sorting.
                        System.arraycopy(leftKeys, 0, mergedKeys, 0, leftKeys.size);
                        System.arraycopy(rightKeys, 0, mergedKeys, leftKeys.size, rightKeys.size);
                        // Sorting puts equal keys next to each other, which the single-pass
                        // duplicate drop below relies on. Example: [0, 0.5, 1] and [0, 1] sort to
                        // [0, 0, 0.5, 1, 1] and end as [0, 0.5, 1].
                        Arrays.sort(mergedKeys);

                        // Drop repeated keys in place
                        var nextIndex = 0;
                        // NaN compares unequal to every float, so the first key is always kept;
                        // NaN keys, which sort to the end, would each be kept as well.
                        var lastKey = Float.NaN;
                        for (key in mergedKeys) {
                            if (key != lastKey) {
                                mergedKeys[nextIndex++] = key;
                                lastKey = key;
                            }
                        }
                        // Only the first nextIndex entries hold the distinct keys; the rest of
                        // mergedKeys is left over from the sorted copy.
                        val toUse = java.util.Arrays.copyOfRange(mergedKeys, 0, nextIndex);
                        // Both ends receive the same toUse array, so the new start and end are
                        // built on one shared position set.
                        val realLeft = leftSeg.withPositions(toUse);
                        val realRight = rightSeg.withPositions(toUse);
                        shape = KeyframeSpan(realLeft, realRight)
                    }
                }
                // Every index is written back, replaced or not, so the returned list keeps its
                // length and order.
                shapes[i] = shape;
            }

            return TypedHolder(1, shapes)
        }

    }
}
