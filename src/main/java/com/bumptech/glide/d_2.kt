/*
 * Gathers standalone top-level helpers: handler registration under random keys, path-based search
 * through a View tree, parsing of JSON predicates and timezone rules, a Compose wrapper that hands
 * image data to a React view, ellipsis offset math for text layouts, preference and HTTP request
 * helpers, unsigned Long conversions, filling an autofill ViewStructure from Compose semantics,
 * and a feature carousel made of small composables. The carousel pieces cooperate: e lays out h
 * and b, h renders pages through c, and h, b and d each rebuild the list with p from the same
 * flags, so their page counts agree only while the same inputs are passed to all three.
 */
@file:JvmName("d_2")

package com.bumptech.glide

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.facebook.react.bridge.Arguments
import com.evdarex.diy.R
import com.urbanairship.json.JsonException
import common.PageIndicator
import common.screenSize
import components.LinkButton
import components.PrimaryButton
import features.FeatureInfo
import format.colorHex
import imaging.ImageSourceType
import app.dalroren.VisualizerImage
import app.dalroren.color
import app.dalroren.segments
import app.dalroren.selectedSegmentId
import app.dalroren.source
import app.dalroren.value
import kotlinx.coroutines.launch
import modifiers.visualizerStyle
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import reactviews.ReactViewType
import app.theme.AppTypography
import theme.BackgroundColor
import timber.log.Timber
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.time.Duration.Companion.seconds
import u3.a
import v30.g
import v30.q
import v30.r
import v30.t
import v30.u
import v30.u0
import v30.v
import v30.v0
import x3.v0
import z0.b
import z0.h
import z0.j

/**
 * Stores the handler in the shared map e30.g_2.v0 under a fresh random UUID and returns a g_2
 * holding only that key, so callers pass the key around and the handler is looked up through the
 * map.
 */
fun u(handler: e30.f_2): e30.g_2 {
    val uuid = UUID.randomUUID().toString()
    e30.g_2.v0[uuid] = handler
    return e30.g_2(uuid)
}

/**
 * Recursively collects the views that match path, starting at path[depth]; parentIndex is the
 * view's position among its parent's visible children and mapKey the dotted index string of its
 * parent, so each result carries a key such as "root.2.0" for the first visible child of the third
 * visible child.
 */
fun k(view: View?, path: List<oe.f_2>, depth: Int, parentIndex: Int, mapKey: String): ArrayList<ne.e_2> {
    val currentIndex = "$mapKey.$parentIndex"

    val list = ArrayList<ne.e_2>()
    // A null view matches nothing, and the empty list is returned before any path element is read.
    view ?: return list

    // Once depth has passed the end of the path, the view is added and control falls through to
    // the child loop below, where each visible descendant again has depth at least path.size and
    // is added as well.
    if (depth >= path.size) {
        // The whole path is matched, so this view is a result
        list.add(ne.e_2(view, currentIndex))
    } else {
        val elm = path[depth]

        // ".." re-runs the match for every visible child of the parent, the current view included,
        // at the next depth, and returns without descending into this view's own children.
        if (elm.a == "..") {
            // Special case, look at sibling elements
            val parent = view.parent
            if (parent is ViewGroup) {
                val array = l(parent)
                // The first flag skips the increment on the first pass, so i takes the values 0 to
                // c - 1 and the loop runs only when c > 0.
                var i = 0
                var first = true
                val c = array.size
                if (c > 0) {
                    do {
                        if (first) {
                            first = false
                        } else {
                            ++i
                        }

                        val sibling = array[i]
                        val matches = k(sibling, path, depth + 1, i, currentIndex)
                        list.addAll(matches)
                    } while(i + 1 < c)
                }
            }
            return list
        } else if (elm.a == ".") {
            // Special case for referencing the current element
            list.add(ne.e_2(view, currentIndex))
            return list
        } else {
           val predicateFlags = elm.h
            // b of -1 means any position is accepted; otherwise the view must sit at exactly that
            // index among the visible children.
            if (elm.b != -1 && parentIndex != elm.b) {
                return list
            }

            // Class matching is exact on the canonical name; when the expected name contains
            // "android." anywhere, only the final segment is compared with the view's simple name,
            // so "android.widget.TextView" accepts any class whose simple name is TextView.
            if (view.javaClass.canonicalName != elm.a) {
                if (Pattern.compile(".*android\\..*").matcher(elm.a).matches()) {
                    val classNameParts = elm.a.split(".")
                    if (classNameParts.isEmpty()) return list
                    val endClassName = classNameParts[(classNameParts.size - 1)]
                    if (view.javaClass.simpleName != endClassName) return list
                }
                else return list
            }

            val a = oe.e_2.ID.a()
            // Each predicate check below runs only when its bit is set in h, and a failed check
            // drops this view and its whole subtree.
            if (predicateFlags.and(a) > 0 && elm.c != view.id) {
                return list
            }

            val a2 = oe.e_2.TEXT.a()
            if (predicateFlags.and(a2) > 0) {
                val predicate = elm.d
                val matchingText = oe.h_2.i(view)
                // The expected value may equal either the raw view text or that text passed
                // through bh.s0_2.N and then bh.s0_2.e; either comparison passing is enough.
                val matchingNormalized = bh.s0_2.e(bh.s0_2.N(matchingText))
                if (predicate != matchingText && predicate != matchingNormalized) {
                    return list
                }
            }

            val a3 = oe.e_2.DESCRIPTION.a()
            if (predicateFlags.and(a3) > 0) {
                val predicate = elm.f
                // A missing content description is compared as an empty string, as is a missing
                // tag below.
                val matchingText = view.contentDescription?.toString() ?: ""
                val matchingNormalized = bh.s0_2.e(bh.s0_2.N(matchingText))
                if (predicate != matchingText && predicate != matchingNormalized) {
                    return list
                }
            }

            val a4 = oe.e_2.HINT.a()
            if (predicateFlags.and(a4) > 0) {
                val predicate = elm.g
                val matchingText = oe.h_2.g(view)
                val matchingNormalized = bh.s0_2.e(bh.s0_2.N(matchingText))
                if (predicate != matchingText && predicate != matchingNormalized) {
                    return list
                }
            }

            val a5 = oe.e_2.TAG.a()
            if (predicateFlags.and(a5) > 0) {
                val predicate = elm.e
                val matchingText = if (view.tag != null) view.tag.toString() else ""
                val matchingNormalized = bh.s0_2.e(bh.s0_2.N(matchingText))
                if (predicate != matchingText && predicate != matchingNormalized) {
                    return list
                }
            }

            // A view is added here only when it satisfies the last path element; at earlier depths
            // it only leads the search into its children.
            if (depth == path.size - 1) {
                list.add(ne.e_2(view, currentIndex))
            }
        }
    }

    // Children are searched at depth + 1 with their index among visible children, so GONE or
    // INVISIBLE children never take part and never shift the indexes.
    if (view is ViewGroup) {
        val viewVisibleChildren = l(view)
        var i = 0
        var first = true
        val c = viewVisibleChildren.size
        if (c > 0) {
            do {
                if (first) {
                    first = false
                } else {
                    ++i
                }

                val matches = k(viewVisibleChildren[i], path, depth + 1, i, currentIndex)
                list.addAll(matches)
            } while(i + 1 < c)
        }
    }

    return list
}

/**
 * Returns only children whose visibility is VISIBLE, in child order; a group with no children
 * yields an empty list.
 */
fun l(group: ViewGroup): ArrayList<View> {
    val list = ArrayList<View>()
    var i = 0
    var first = true
    val c = group.childCount
    if (c > 0) {
        do {
            if (first) {
                first = false
            } else {
                ++i
            }

            val childAt = group.getChildAt(i)
            if (childAt.visibility == View.VISIBLE) {
                list.add(childAt)
            }
        } while(i + 1 < c)
    }

    return list
}

/**
 * Returns the first entry of v30.d_2.a() whose key b() is present in the map, so when a map holds
 * several such keys the order of that list decides which one wins, and null means none is present.
 */
fun s(json: v30.b): v30.d_2? {
    return v30.d_2.a().firstOrNull { json.c(it.b()) }
}

/**
 * Parses a predicate tree: a map holding a predicate-type key becomes a node of that type whose
 * children are nested predicates or matchers; a map without one becomes a single matcher under OR.
 * Any structural problem is reported as JsonException.
 */
@Throws(JsonException::class)
fun v(json: v30.h_2?): v30.f_2 {
    // Null input, a non-map value, or an empty map is rejected before any key lookup.
    if (json == null || json.u0 !is v30.b || json.r().u0.isEmpty()) {
        throw JsonException("Unable to parse empty JsonValue: $json")
    }

    val content = json.r()
    var predicateType = v30.d_2.OR
    val predicateValues = ArrayList<Any>()

    val jsonType = s(content)

    if (jsonType != null) {
        val predicateJson = content.e(jsonType.b())
        var items = predicateJson.q()

        // A NOT whose value is a single map is wrapped in a one-item list, so the loop below
        // handles both shapes in the same way.
        if (v30.d_2.NOT == jsonType && predicateJson.u0 is v30.b) {
            // A NOT predicate may hold a single object instead of a list
            items = v30.a_2(listOf(v30.h_2.v0.t(predicateJson.r())))
        }

        // Only map items are used: a map with its own type key recurses into v, any other map goes
        // to c_2.p, and non-map items are skipped without error.
        for (item in items.u0) {
            val predicate = item as v30.h_2
            if (predicate.u0 is v30.b) {
                if (s(predicate.r()) != null) {
                    predicateValues.add(v(predicate))
                } else {
                    predicateValues.add(c_2.p(predicate))
                }
            }
        }
        predicateType = jsonType
    } else {
        // Without a predicate type the whole value is a single matcher
        predicateValues.add(c_2.p(json))
    }

    // Errors raised here and any IllegalArgumentException from the v30.f_2 constructor are
    // rethrown as JsonException with the original as the cause.
    try {
        // Example: a NOT listing two maps produces two values and is rejected, while a NOT holding
        // one map is accepted.
        if (predicateType == v30.d_2.NOT && predicateValues.size > 1) {
            throw IllegalArgumentException("`NOT` predicate type only supports a single matcher or predicate.")
        }

        // A type key whose list is empty, or holds only non-map items, leaves no values and is
        // rejected here.
        if (predicateValues.isEmpty()) {
            throw IllegalArgumentException("Predicate must contain at least 1 matcher or child predicate.")
        }

        return v30.f_2(predicateType, predicateValues)
    } catch (e: IllegalArgumentException) {
        throw JsonException("Unable to parse JsonPredicate.", e)
    }
}

/**
 * Builds a React props map from the images and renders the React visualizer view inside a
 * full-width Box whose height is kept in remembered state.
 */
@Composable
fun a(
    viewId: String,
    images: List<VisualizerImage>,
    bitmap: Bitmap? = null,
    defaultIndex: Int = 0,
    selectionEnabled: Boolean,
    selectionLocked: Boolean = false,
) {
    Timber.tag("Glassbox and React Investigation").d("rendering AppletsVisualizer")
    val width = screenSize().width.toInt()
    // remember has no keys, so the height is computed once: with a bitmap it is 75% of the screen
    // width but at least 254, otherwise 254; width 1080 gives 810, width 300 gives 254.
    val heightState = remember {
        mutableIntStateOf(if (bitmap != null) max((width * 0.75).toInt(), 254) else 254)
    }
    val height = heightState.intValue

    val imagesArray = Arguments.createArray()
    for (image in images) {
        val segmentsArray = Arguments.createArray()
        // Each segment becomes a map with its id and its color hex; a segment without a color gets
        // a null color entry.
        val segmentMaps = image.segments.map { segment ->
            val segmentHex = segment.color?.let { color ->
                val hex = colorHex(color.value)
                // "#AARRGGBB" loses its alpha part
                if (hex.length == 9) "#" + hex.substring(3) else hex
            }
            val segmentMap = Arguments.createMap()
            segmentMap.putString("id", segment.id)
            segmentMap.putString("color", segmentHex)
            segmentMap
        }
        for (segmentMap in segmentMaps) {
            segmentsArray.pushMap(segmentMap)
        }

        val imageMap = Arguments.createMap()
        val source = image.source
        val sourceValue = source.value
        val sourceMap = Arguments.createMap()
        val sourceType = source.type
        // Every ImageSourceType maps to its own type string and, in the when below, to its own key
        // for the source value.
        sourceMap.putString(
            "type",
            when (sourceType) {
                ImageSourceType.Stock -> "stock"
                ImageSourceType.Base64 -> "base64"
                ImageSourceType.File -> "file"
                ImageSourceType.Url -> "url"
            }
        )
        // Only URL sources also carry isScene, always set to false.
        if (sourceType == ImageSourceType.Url) {
            sourceMap.putBoolean("isScene", false)
        }
        when (sourceType) {
            ImageSourceType.Stock -> sourceMap.putString("stockPhotoID", sourceValue)
            ImageSourceType.Base64 -> sourceMap.putString("imageBase64", sourceValue)
            ImageSourceType.File -> sourceMap.putString("path", sourceValue)
            ImageSourceType.Url -> sourceMap.putString("url", sourceValue)
        }
        // The source fields are merged into the top level of the image map, next to segments and
        // the optional selection and color.
        imageMap.merge(sourceMap)
        imageMap.putArray("segments", segmentsArray)
        image.selectedSegmentId?.let { imageMap.putString("selectedSegmentID", it) }
        // The image color is shortened the same way as segment colors: "#FF336699" becomes
        // "#336699", and a hex of any other length is passed unchanged.
        image.color?.let { color ->
            var hex = colorHex(color.value)
            if (hex.length == 9) {
                hex = "#" + hex.substring(3)
            }
            imageMap.putString("color", hex)
        }
        imagesArray.pushMap(imageMap)
    }

    val props = Arguments.createMap()
    props.putArray("images", imagesArray)
    val size = Arguments.createMap()
    size.putInt("width", width)
    size.putInt("height", height)
    props.putMap("size", size)
    // selectionEnabled is written only as false, when selection is off or locked; in the other
    // case the key is left out of the props.
    if (!selectionEnabled || selectionLocked) {
        props.putBoolean("selectionEnabled", false)
    }
    props.putInt("defaultIndex", defaultIndex)

    // The outer Box and the React view both take the remembered height, so the two keep the same
    // size.
    Box(modifier = Modifier.fillMaxWidth().height(heightState.intValue.dp).visualizerStyle()) {
        com.facebook.imagepipeline.nativecode.b.d(
            ReactViewType.VISUALIZER,
            viewId,
            props,
            Modifier.fillMaxWidth().height(heightState.intValue.dp)
        )
    }
}

/**
 * Always evaluates to 1.0.
 */
fun z(): Double {
    return 0.toDouble() * 2 + 1
}

/**
 * Computes the horizontal shift for an ellipsized left-to-right line whose left edge lies before
 * 0, and returns 0 in every other case.
 */
fun q(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == 1 && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        // The ellipsis starts at the x of the first ellipsized character, measured from lineLeft;
        // the width of the ellipsis character is added to it.
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsisWidth = paint.measureText("\u2026") + ellipsisOffset
        // Example: width 100, lineLeft -20, ellipsis start at x 60 and an ellipsis glyph 10 wide
        // give ellipsisWidth 90, offset 10, and a result of 30; centered alignment halves the
        // offset to 5, giving 25.
        val offset = when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> (layout.width - ellipsisWidth) / 2.0f
            else -> layout.width - ellipsisWidth
        }
        return offset + abs(lineLeft)
    }
    return 0.0f
}

/**
 * Computes the shift for an ellipsized right-to-left line that extends past the layout's right
 * edge, and returns 0 in every other case.
 */
fun r(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == -1 && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            // Measures from the ellipsis start to the line's right edge, plus the width of the
            // ellipsis character.
            val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal + paint.measureText("\u2026")
            // Example: width 100, lineRight 130, ellipsis start at x 60 and a glyph 10 wide give
            // ellipsisWidth 80, so the result is -30 - 20 = -50, or -30 - 10 = -40 when centered.
            return when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER ->
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth) / 2.0f
                else ->
                    (layout.width - layout.getLineRight(line)) - (layout.width - ellipsisWidth)
            }
        }
    }
    return 0.0f
}

/**
 * Opens the named preferences in mode 0 on the application context, and falls back to the given
 * context when it has no application context.
 */
fun t(context: Context): SharedPreferences {
    val base = context.applicationContext ?: context
    return base.getSharedPreferences("com.google.firebase.messaging", 0)
}

/**
 * Builds and runs a GET through the requester: its stored headers, a URL built from path and
 * queryParams, and execution through b with the path; a client that is not a bb.h_2 fails the
 * cast.
 */
fun n(client: bb.b, path: String, queryParams: Map<String, String>): bb.a_2 {
    val requester = client as bb.h_2
    val builder = Request.Builder()
    // Adding an empty map leaves the stored headers as they are.
    builder.headers(tn.b.r(requester.c + emptyMap()))
    builder.url(requester.a(path, queryParams))
    builder.method("GET", null)
    return requester.b(builder.build(), path)
}

/**
 * Same flow as n, but sends body as a POST using the media type held in bb.h_2.d.
 */
fun x(client: bb.b, path: String, body: String, queryParams: Map<String, String>): bb.a_2 {
    val requester = client as bb.h_2
    val builder = Request.Builder()
    builder.headers(tn.b.r(requester.c + emptyMap()))
    builder.url(requester.a(path, queryParams))
    builder.method("POST", body.toRequestBody(bb.h_2.d))
    return requester.b(builder.build(), path)
}

/**
 * Formats a float to one decimal place with half-up rounding on the scaled value; NaN and both
 * infinities map to fixed strings.
 */
fun y(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        if (value < 0.0f) {
            return "-Infinity"
        }
        return "Infinity"
    }
    // decimals is always 1, so the multiplier is 10 and the branch at 492 is always taken.
    val decimals = max(1, 0)
    val multiplier = 10.0.pow(decimals).toFloat()
    val scaled = value * multiplier
    val truncated = scaled.toInt()
    // Example: 2.46 scales to 24.6, truncates to 24, and the remainder 0.6 rounds it up to 25,
    // giving "2.5"; -2.46 scales to -24.6, truncates to -24, and has remainder -0.6, giving
    // "-2.4".
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    if (decimals > 0) {
        return rounded.toString()
    }
    return rounded.toInt().toString()
}

/**
 * Reads the "type" string and returns the matching timezone value: fixed objects for UTC and
 * LOCAL, or an identifier rule holding its identifier list, an optional fallback offset and a
 * failure behavior.
 */
@Throws(JsonException::class)
fun m(json: v30.h_2): h20.f1_2 {
    val content = json.u()
    val typeJson = content.i("type")

    val type = try {
        // first throws NoSuchElementException when no entry's b() equals the type string; that is
        // turned into JsonException.
        h20.d1_2.a().first { it.b() == typeJson.v() }
    } catch (e: NoSuchElementException) {
        throw JsonException("Invalid failure timezone type $typeJson", e)
    }

    return when (type) {
        h20.d1_2.UTC -> h20.e1_2.v0

        h20.d1_2.LOCAL -> h20.z0_2.v0

        h20.d1_2.IDENTIFIER -> {
            val identifierContent = json.u()

            // Each identifier is read as a string, in the order the JSON lists them.
            val identifiers = identifierContent.i("identifiers").t().map {
                it.v()
            }

            val fallbackSecondsFromUtcJSON = identifierContent.d("fallback_seconds_from_utc")
            // A missing fallback key gives a null offset; a present key is read with default 0 and
            // converted to a Duration in seconds.
            val fallbackOffset = fallbackSecondsFromUtcJSON?.let { it.g(0).seconds }

            val behaviorIdJson = identifierContent.i("on_failure")
            // "on_failure" must match one of h20.x0_2.a()'s keys, as the type does, or parsing
            // fails with JsonException.
            val behavior = try {
                h20.x0_2.a().first { it.b() == behaviorIdJson.v() }
            } catch (e: NoSuchElementException) {
                throw JsonException("Invalid failure mode $behaviorIdJson", e)
            }

            h20.y0_2(identifiers, fallbackOffset, behavior)
        }
    }
}

/**
 * Converts a Long read as unsigned into a Double: the high 53 bits are scaled by 2048 and the low
 * 11 bits added, so -1 becomes about 1.8446744073709552E19 instead of -1.0.
 */
fun A(value: Long): Double {
    return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
}

/**
 * Formats a Long read as unsigned in the given radix; non-negative values use the plain
 * conversion.
 */
fun B(radix: Int, value: Long): String {
    if (value >= 0) {
        return value.toString(radix)
    }
    // Divide the unsigned value by halving it first, then correct the remainder
    var quotient = (value ushr 1) / radix shl 1
    // The remainder lies in 0 until 2 * radix, so at most one correction is needed and rem is
    // always one digit.
    var rem = value - quotient * radix
    if (rem >= radix) {
        rem -= radix
        quotient += 1L
    }
    // Example with radix 10 and value -1: quotient 1844674407370955160 and remainder 15, corrected
    // to 1844674407370955161 and 5, giving "18446744073709551615".
    return quotient.toString(radix) + rem.toString(radix)
}

/**
 * Fills an autofill ViewStructure for one Compose semantics node: one pass over the node's own
 * properties, then a pass over a config that may include its descendants, after which ids, type,
 * bounds, checked state, sensitivity, visibility, text and class name are written in order.
 */
fun w(structure: ViewStructure, node: m3.i0_2, id: AutofillId, packageName: String?, rectManager: v3.a_2) {
    var autofillType: Int? = 1
    var contentDataType: p2.c_2? = null
    var isEditable = false
    var toggleableState: androidx.compose.ui.state.ToggleableState? = null
    var contentType: p2.k_2? = null
    var selected: Boolean? = null
    var role: u3.h_2? = null
    var isPassword = false
    var maxTextLength: Int? = null
    var editableText: x3.h_2? = null

    // Walk the occupied slots of the node's own semantics map
    val props = node.x()?.u0
    // Property slots are scanned in groups of eight, one metadata byte per slot; a byte below 128
    // marks an occupied slot whose key and value sit at index i * 8 + j.
    if (props != null) {
        val keys = props.b
        val values = props.c
        val metadata = props.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips metadata words whose eight bytes hold no occupied slot.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // Scans 8 slots per word but 7 on the last word: with lastIndex 2, words 0 and
                    // 1 scan 8 and word 2 scans 7, after which the loop ends.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val value = values[index]
                            // Keys not listed here are ignored; a present password key sets
                            // isPassword whatever its value.
                            when (keys[index] as u3.x_2) {
                                u3.t_2.r -> contentDataType = value as p2.c_2
                                u3.t_2.a -> {
                                    val description = (value as List<String>).firstOrNull()
                                    if (description != null) {
                                        structure.setContentDescription(description)
                                    }
                                }
                                u3.t_2.q -> contentType = value as p2.k_2
                                u3.t_2.E -> editableText = value as x3.h_2
                                u3.t_2.k -> structure.setFocused(value as Boolean)
                                u3.t_2.N -> maxTextLength = value as Int
                                u3.t_2.J -> isPassword = true
                                u3.t_2.x -> role = value as u3.h_2
                                u3.t_2.H -> selected = value as Boolean
                                u3.t_2.I -> toggleableState = value as androidx.compose.ui.state.ToggleableState
                                u3.j_2.b -> structure.setClickable(true)
                                u3.j_2.c -> structure.setLongClickable(true)
                                u3.j_2.v -> structure.setFocusable(true)
                                u3.j_2.j -> isEditable = true
                            }
                        }
                        // Shifts the next slot's byte into the low position for the check above.
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    // Merge the semantics of descendants that don't start their own boundary
    var config = node.x()
    // Merging runs only when the node's config has w0 set and x0 clear; otherwise config stays the
    // node's own and the second pass sees the same properties.
    if (config != null && config.w0 && !config.x0) {
        config = config.f()
        val pending = z0.a0_2((node.n() as e2.b).u0.w0)
        pending.b(node.n())
        while (pending.h()) {
            // Takes entries from index b - 1, the end of pending, so descendants are visited depth
            // first.
            val child = pending.j(pending.b - 1) as m3.i0_2
            val childConfig = child.x()
            // Children whose config has w0 set are skipped along with their subtrees; the rest are
            // merged, and their own children are queued only when x0 is clear.
            if (childConfig != null && !childConfig.w0) {
                config.k(childConfig)
                if (!childConfig.x0) {
                    pending.b(child.n())
                }
            }
        }
    }

    // Disabled state and text are read from the possibly merged config, so a container can report
    // its descendants' text.
    var textList: List<x3.h_2>? = null
    val mergedProps = config?.u0
    if (mergedProps != null) {
        val keys = mergedProps.b
        val values = mergedProps.c
        val metadata = mergedProps.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            val value = values[index]
                            when (keys[index] as u3.x_2) {
                                u3.t_2.i -> structure.setEnabled(false)
                                u3.t_2.A -> textList = value as List<x3.h_2>
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    // A node whose v() is null gets virtual id -1.
    val semanticsId: Int? = if (node.v() == null) null else node.v0
    val virtualId = semanticsId ?: -1
    structure.setAutofillId(id, virtualId)
    structure.setId(virtualId, packageName, null, null)

    // Autofill type stays 1 when there is a content data type or the node is editable, becomes 2
    // for a toggleable node, and is left unset otherwise.
    if (contentDataType == null && !isEditable) {
        autofillType = if (toggleableState != null) 2 else null
    }
    if (autofillType != null) {
        structure.setAutofillType(autofillType)
    }

    if (contentType != null) {
        val hints = c_2.k(contentType)
        if (hints != null) {
            structure.setAutofillHints(hints)
        }
    }

    // The rect callback gives absolute edges; width and height come from their differences, e.g.
    // left 10 and right 110 give width 100.
    rectManager.a.x(node.v0) { left: Int, top: Int, right: Int, bottom: Int ->
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }

    if (selected != null) {
        structure.setSelected(selected)
    }
    // A toggleable state decides the checked state first; otherwise a selected flag counts as
    // checked, except for a role whose a is 4.
    if (toggleableState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleableState == androidx.compose.ui.state.ToggleableState.On)
    } else if (selected != null && (role == null || role.a != 4)) {
        structure.setCheckable(true)
        structure.setChecked(selected)
    }

    // The node is marked sensitive when it has the password property or its content-type hints
    // include the first hint of p2.j_2.b; the !! throws when c_2.k returns null for that type.
    val passwordHint = c_2.k(p2.j_2.b)!!.first()
    val hasPasswordHint = contentType != null && c_2.k(contentType)?.contains(passwordHint) == true
    val isSensitive = isPassword || hasPasswordHint
    if (isSensitive) {
        structure.setDataIsSensitive(true)
    }

    // The node is reported VISIBLE when c1() is false and INVISIBLE otherwise.
    structure.setVisibility(if (!node.Y0.d.c1()) View.VISIBLE else View.INVISIBLE)

    val texts = textList
    if (texts != null) {
        var text = ""
        for (index in 0 until texts.size) {
            // Every entry is followed by a newline, the last included, so ["Hi", "there"] becomes
            // "Hi\nthere\n".
            text = "$text${texts[index].v0}\n"
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }

    // Class names are set in order and the last write wins: text sets TextView, a childless node
    // with a role may replace it, and editable nodes always end as EditText.
    if ((node.n() as e2.b).isEmpty() && role != null) {
        val className = n3.g0_2.y(role.a)
        if (className != null) {
            structure.setClassName(className)
        }
    }

    if (isEditable) {
        structure.setClassName("android.widget.EditText")
        maxTextLength?.let { structure.setMaxTextLength(it) }
        editableText?.let { structure.setAutofillValue(AutofillValue.forText(it.v0)) }
        if (isSensitive) {
            // The input type 129 is applied only to editable nodes that are also sensitive.
            structure.setInputType(129)
        }
    }
}

/**
 * Returns the application context, adjusted so its device id and attribution tag match those of
 * the given context.
 */
fun o(context: Context): Context {
    var newBase = context.applicationContext
    // Device ids are compared only on API 34 and above; on older versions the application context
    // is used without this step.
    if (Build.VERSION.SDK_INT >= 34) {
        val baseDeviceId = context.deviceId
        val appDeviceId = newBase.deviceId
        if (baseDeviceId != appDeviceId) {
            newBase = newBase.createDeviceContext(baseDeviceId)
        }
    }

    // Maintain attribution
    val attributionTag = context.attributionTag
    val baseTag = newBase.attributionTag
    // Objects.equals treats two null tags as equal, so a new attribution context is created only
    // when the tags differ.
    if (!Objects.equals(attributionTag, baseTag)) {
        newBase = newBase.createAttributionContext(attributionTag)
    }

    return newBase
}

/**
 * Builds the carousel pages: always two, and a third only when hasRequiredAudio is false.
 */
fun p(isEligibleForHtvv: Boolean, hasRequiredAudio: Boolean): List<FeatureInfo> {
    return buildList {
        add(
            FeatureInfo(
                titleResId = R.string.feature_title_1,
                imageResId = R.drawable.feature_img_1,
                contentDescriptionResId = R.string.feature_subtitle_1
            )
        )
        // The EV image and title replace the second page's standard ones only when eligible and
        // the audio flag is false; the subtitle stays the same either way.
        val shouldUseEvText = isEligibleForHtvv && !hasRequiredAudio
        val imageResId = if (shouldUseEvText) R.drawable.ev_feature_img_2 else R.drawable.feature_img_2
        val titleResId = if (shouldUseEvText) R.string.feature_ev_title_2_ else R.string.feature_title_2
        add(
            FeatureInfo(
                titleResId = titleResId,
                imageResId = imageResId,
                contentDescriptionResId = R.string.feature_subtitle_2
            )
        )
        if (!hasRequiredAudio) {
            val thirdFeatureImageResId = R.drawable.feature_img_3
            add(
                FeatureInfo(
                    titleResId = R.string.feature_title_3,
                    imageResId = thirdFeatureImageResId,
                    contentDescriptionResId = R.string.feature_subtitle_3
                )
            )
        }
    }
}

/**
 * Shows the page indicator and the caller's content at the bottom of a full-size column; the
 * state's value is used as the hasRequiredAudio flag for p.
 */
@Composable
fun b(
    state: MutableState<Boolean>,
    isEligibleForHtvv: Boolean,
    featurePageState: PagerState,
    content: @Composable (PagerState) -> Unit,
) {
    // The dot count comes from p with the same inputs as the pager, so the indicator matches the
    // pager only when both receive the same flags.
    val featureList = p(isEligibleForHtvv, state.value)
    Column(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PageIndicator(
            pageCount = featureList.size,
            currentPage = featurePageState.currentPage,
            dotSize = 8.dp,
            dotSpacing = 4.dp
        )
        Spacer(Modifier.height(12.dp))
        // The content slot gets the same pager state, which is how d's buttons follow the
        // indicator's current page.
        content(featurePageState)
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * Renders one carousel page and grows the shared minHeight to the tallest height measured so far,
 * so pages keep one common minimum height.
 */
@Composable
fun c(
    @StringRes titleResId: Int,
    @DrawableRes imageResId: Int,
    @StringRes contentDescriptionResId: Int,
    minHeight: MutableIntState,
) {
    // minHeight holds pixels and is converted to dp with the current density; 720 px at density 2
    // gives a 360.dp minimum.
    val minHeightDp = with(LocalDensity.current) { minHeight.intValue.toDp() }
    Column(
        modifier = Modifier
            .heightIn(min = minHeightDp)
            .onSizeChanged { size ->
                if (size.height > minHeight.intValue) {
                    // The value only ever grows, so a later, shorter page never lowers it.
                    minHeight.intValue = size.height
                }
            }
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(imageResId),
            contentDescription = "carousel Image",
            contentScale = ContentScale.Fit
        )
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.padding(
                start = 48.dp,
                top = 32.dp,
                end = 48.dp,
                bottom = 24.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge.copy(
                fontSize = 32.sp,
                letterSpacing = (-1.25).sp,
                lineHeight = 40.sp
            ),
        )
        Text(
            text = stringResource(contentDescriptionResId),
            modifier = Modifier.padding(
                start = 48.dp,
                end = 48.dp,
                bottom = 24.dp
            ),
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge,
        )
    }
}

/**
 * Shows the pages from p in a full-size pager, giving them a shared minHeight and reporting each
 * page index through onPageChanged.
 */
@Composable
fun h(
    state: PagerState,
    onPageChanged: (Int) -> Unit,
    isEligibleForHtvv: Boolean,
    audioState: MutableState<Boolean>,
) {
    // One state shared by every page, so a tall page raises the minimum for all of them.
    val minHeight = remember { mutableIntStateOf(0) }
    val featureList = p(isEligibleForHtvv, audioState.value)
    // Keeping state.pageCount pages beyond the viewport composes every page, so each one is
    // measured and feeds minHeight; featureList[page] needs the pager's page count to equal the
    // list size.
    HorizontalPager(
        state = state,
        modifier = Modifier.fillMaxSize(),
        beyondViewportPageCount = state.pageCount,
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
        val feature = featureList[page]
        c(feature.titleResId, feature.imageResId, feature.contentDescriptionResId, minHeight)
        // Keyed by page, this calls onPageChanged when that page's content enters composition.
        LaunchedEffect(page) {
            onPageChanged(page)
        }
    }
}

/**
 * Renders the skip link, passing isLastPage through to LinkButton.
 */
@Composable
fun i(
    onClick: () -> Unit,
    isLastPage: Boolean = false
) {
    LinkButton(stringResource(R.string.btn_feature_skip), onClick, isLastPage)
}

/**
 * Shows Continue and Skip on every page except the last, and Done with an inert skip link on the
 * last.
 */
@Composable
fun d(
    state: MutableState<Boolean>,
    isEligibleForHtvv: Boolean,
    pagerState: PagerState,
    onDoneClicked: () -> Unit,
) {
    val featureList = p(isEligibleForHtvv, state.value)
    val scope = rememberCoroutineScope()
    // Reading currentPage here recomposes the buttons when the page changes, and the Continue
    // click uses the value from the latest composition.
    val currentPage = pagerState.currentPage

    // The last page is found from p's list size, which must match the pager's page count.
    if (currentPage != featureList.size - 1) {
        // The scroll runs in a scope tied to this composable and animates one page forward.
        PrimaryButton(
            modifier = Modifier.padding(16.dp, 16.dp),
            text = stringResource(R.string.btn_feature_continue),
            onClick = {
                scope.launch { pagerState.animateScrollToPage(currentPage + 1) }
            }
        )
        i(onClick = onDoneClicked)
    } else {
        PrimaryButton(
            modifier = Modifier.padding(16.dp, 16.dp),
            text = stringResource(R.string.btn_feature_done),
            onClick = { onDoneClicked() }
        )
        // On the last page the skip link does nothing and is told it is on the last page.
        i(onClick = {}, isLastPage = true)
    }
}

/**
 * Lays out the whole feature screen: a full-size background box padded by topPadding in dp and by
 * the navigation bars, holding a vertically scrolling column of the pager and the indicator area.
 */
@Composable
fun e(
    topPadding: Int,
    pagerState: PagerState,
    state: MutableState<Boolean>,
    isEligibleForHtvv: Boolean,
    onPageChanged: (Int) -> Unit,
    content: @Composable (PagerState) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor, RectangleShape)
            .padding(top = topPadding.dp)
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both children get the same pager state and flags, which keeps the pager, indicator
            // and buttons on the same page list.
            h(pagerState, onPageChanged, isEligibleForHtvv, state)
            b(state, isEligibleForHtvv, pagerState, content)
        }
    }
}

/**
 * Vertical lazy list that forwards to e_2.c with true as the fourth argument, its alignment and
 * arrangement in the first two of the four layout slots, and nulls in the last two.
 */
@Composable
fun f(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    e_2.c(
        modifier,
        state,
        contentPadding,
        true,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        horizontalAlignment,
        verticalArrangement,
        null,
        null,
        content
    )
}

/**
 * Horizontal counterpart of f: it passes false, leaves the first two layout slots null, and fills
 * the last two with its alignment and arrangement.
 */
@Composable
fun g(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    overscrollEffect: OverscrollEffect? = rememberOverscrollEffect(),
    content: LazyListScope.() -> Unit,
) {
    e_2.c(
        modifier,
        state,
        contentPadding,
        false,
        flingBehavior,
        userScrollEnabled,
        overscrollEffect,
        null,
        null,
        verticalAlignment,
        horizontalArrangement,
        content
    )
}

/**
 * Calls onEvent each time the current lifecycle owner emits the given event while this composable
 * is in composition.
 */
@Composable
fun j(
    lifecycleEvent: Lifecycle.Event,
    onEvent: () -> Unit,
) {
    val eventState = remember { mutableStateOf(Unit) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed by lifecycle, the observer is removed and a new one added when the lifecycle owner
    // changes.
    DisposableEffect(lifecycle) {
        // Other events pass through the observer without any effect.
        val observer = LifecycleEventObserver { _, currentEvent ->
            if (currentEvent == lifecycleEvent) {
                eventState.value = Unit
                onEvent()
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops onEvent from firing after the composable leaves
        // composition.
        onDispose { lifecycle.removeObserver(observer) }
    }
    // Reading the state here makes this composable read eventState during composition.
    eventState.value
}
