// logWarning is React Native's own warning log, which calls its RCTLog module, internal to React Native.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util3

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import app.colordetail.FlowCollectorAdapter
import app.experience.ScreenInfo
import app.forminput.Regions
import app.invalidation.SelectorFactory
import app.tasks2.AttributeOperations
import app.color2.DialogData
import com.facebook.imagepipeline.producers.s0_2
import com.facebook.imagepipeline.producers.v0_2
import com.facebook.imagepipeline.producers.w_2
import com.facebook.react.bridge.ReactContext
import com.facebook.react.util.RCTLog
import com.evdarex.diy.R
import com.urbanairship.json.JsonException
import kotlinx.coroutines.flow.SharingStarted
import n50.i_2
import n50.n_2
import n50.t0_2
import v30.h_2
import v30.b
import v30.c
import v30.d
import v30.g
import v30.l
import v30.n
import v30.q
import v30.r
import v30.u
import v30.v
import x10.h0_2
import x10.j1_2
import x10.k3_2
import app.build.findCountry
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass

abstract class AppHelpers() {
    companion object {
        /**
         * Holds the delegate that initLoader installs once and loadLibrary reads. Both of them
         * access it while holding the AppHelpers class lock.
         */
        @JvmField
        var loaderDelegate: ApiResultHandler? = null

        @JvmStatic
        fun checkSizeAndStep(size: Int, step: Int) {
            // Throws IllegalArgumentException when either value is zero or negative. The message
            // names both values only when they differ: size 3, step 0 gives "Both size 3 and step
            // 0 must be greater than zero.", while size 0, step 0 names size alone.
            require(size > 0 && step > 0) {
                if (size != step) {
                    "Both size $size and step $step must be greater than zero."
                } else {
                    "size $size must be greater than zero."
                }
            }
        }

        /**
         * Folds a sequence of attribute edits into at most two operations: one holding every key
         * that was set, then one holding the remaining adds and removes. Within each input
         * operation, adds are applied first, then removes, then sets, so a set in the same
         * operation overrides that operation's adds and removes for its key.
         */
        @JvmStatic
        fun mergeOperations(ops: List<AttributeOperations>?): List<AttributeOperations> {
            // Null or empty input yields an empty list rather than null.
            if (ops.isNullOrEmpty()) {
                return emptyList()
            }

            // These insertion-ordered maps keep keys in the order first seen. A key is never in
            // sets and in adds or removes at once, because a set clears the other two and later
            // edits to that key go into sets.
            val adds = LinkedHashMap<String, MutableSet<String>>()
            val removes = LinkedHashMap<String, MutableSet<String>>()
            val sets = LinkedHashMap<String, MutableSet<String>>()

            ops.forEach { operation ->
                operation.add.entries.mapNotNull { entry ->
                    val key = entry.key.trim { it <= ' ' }
                    val value = entry.value

                    if (key.isEmpty() || value.isEmpty()) {
                        null
                    } else {
                        Pair(key, value)
                    }
                }.forEach { (key, value) ->
                    val removeSet = removes[key]
                    // Once a key has been set, later adds extend that set directly instead of
                    // being kept as a separate add.
                    if (sets.containsKey(key)) {
                        sets[key]?.addAll(value)
                    } else {
                        // An add cancels a pending remove of the same values, and the key leaves
                        // removes when nothing is left. For example, remove tags {a,b} then add
                        // tags {a} ends with remove {b} and add {a}.
                        if (removeSet != null) {
                            removeSet.removeAll(value)
                            if (removeSet.isEmpty()) {
                                removes.remove(key)
                            }
                        }
                        adds.getOrPut(key) { LinkedHashSet() }.addAll(value)
                    }
                }

                operation.remove.entries.mapNotNull { entry ->
                    val key = entry.key.trim { it <= ' ' }
                    val value = entry.value

                    if (key.isEmpty() || value.isEmpty()) {
                        null
                    } else {
                        Pair(key, value)
                    }
                }.forEach { (key, value) ->
                    val addSet = adds[key]
                    // This mirrors the add path: a remove shrinks an existing set, or otherwise
                    // cancels matching pending adds before being recorded. For example, add tags
                    // {a,b} then remove tags {a} ends with add {b} and remove {a}.
                    if (sets.containsKey(key)) {
                        sets[key]?.removeAll(value)
                    } else {
                        if (addSet != null) {
                            addSet.removeAll(value)
                            if (addSet.isEmpty()) {
                                adds.remove(key)
                            }
                        }
                        removes.getOrPut(key) { LinkedHashSet() }.addAll(value)
                    }
                }

                operation.set.entries.mapNotNull { entry ->
                    val key = entry.key.trim { it <= ' ' }

                    // Unlike add and remove, a set with an empty value is kept, so it can replace
                    // a key's values with nothing.
                    if (key.isEmpty()) {
                        null
                    } else {
                        Pair(key, entry.value)
                    }
                }.forEach { (key, value) ->
                    sets[key] = value.toMutableSet()
                    removes.remove(key)
                    adds.remove(key)
                }
            }

            val result = mutableListOf<AttributeOperations>()
            // The set operation comes first in the result. Either operation is omitted when its
            // maps are empty, so input whose entries were all filtered out also gives an empty
            // list.
            if (sets.isNotEmpty()) {
                result.add(AttributeOperations(set = sets))
            }
            if (adds.isNotEmpty() || removes.isNotEmpty()) {
                result.add(AttributeOperations(add = adds, remove = removes))
            }

            return result
        }

        // Returns the first index whose date-character status is the opposite of isSeparator.
        @JvmStatic
        fun findSegmentEnd(s: String, start: Int, end: Int, isSeparator: Boolean): Int {
            for (i in start until end) {
                val c = s[i]
                // Control characters other than tab, characters from DEL upward, ASCII letters and
                // digits, and the colon count as part of a date token. Space, tab, commas and
                // other punctuation separate tokens.
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
                    c in '0'..'9' ||
                    c in 'a'..'z' ||
                    c in 'A'..'Z' ||
                    c == ':'
                // With isSeparator false this skips separators to the start of the next token;
                // with true it scans to the token's end. For "06 Nov" searched from index 1 with
                // true, '6' is a token character and the space at index 2 is returned.
                if (dateCharacter == !isSeparator) {
                    return i
                }
            }
            // When no such character exists before end, end itself is returned, which closes the
            // last token or stops the outer scan in parseHttpDate.
            return end
        }

        /**
         * Reads the "horizontal" and "vertical" members of a JSON object. The horizontal string is
         * lowercased before it is compared with h0_2.a of each candidate from h0_2.b(), so the
         * input's case does not matter. An unmatched value raises JsonException quoting the raw
         * JSON.
         */
        @Throws(JsonException::class)
        @JvmStatic
        fun parsePosition(json: h_2): j1_2 {
            val jsonMap = json.u()
            val horizontalJson = jsonMap.i("horizontal")
            val horizontalString = horizontalJson.v().lowercase()
            val horizontal = h0_2.b().find { p ->
                h0_2.a(p) == horizontalString
            } ?: throw JsonException("Unknown HorizontalPosition value: $horizontalJson")

            val vertical = k3_2.Companion.a(jsonMap.i("vertical"))

            return j1_2(horizontal, vertical)
        }

        /**
         * Requires a "selector" member and throws JsonException when it is absent. That member is
         * passed to SelectorFactory.fromJson and the outcome is wrapped in z20.b.
         */
        @Throws(JsonException::class)
        @JvmStatic
        fun parseSelector(json: h_2): z20.b {
            val matcherSelectorJson = json.u().d("selector")
                ?: throw JsonException("Missing required field: 'selector'")

            val selectorType: KClass<*> = h_2::class
            val selector = when (selectorType) {
                String::class -> matcherSelectorJson.n() ?: ""
                CharSequence::class -> matcherSelectorJson.n() ?: ""
                Boolean::class -> matcherSelectorJson.b(false)
                Long::class -> matcherSelectorJson.l(0L)
                ULong::class -> matcherSelectorJson.l(0L).toULong()
                Double::class -> matcherSelectorJson.c(0.0)
                Float::class -> matcherSelectorJson.d(0f)
                Int::class -> matcherSelectorJson.g(0)
                UInt::class -> matcherSelectorJson.g(0).toUInt()
                v30.a_2::class -> matcherSelectorJson.q()
                v30.b::class -> matcherSelectorJson.r()
                h_2::class -> matcherSelectorJson
                else -> throw JsonException("Invalid type '${h_2::class.java.simpleName}' for field 'selector'")
            } as h_2

            return z20.b(SelectorFactory.fromJson(selector))
        }

        /**
         * Maps each array element to one AttributeOperations built from its "add", "remove" and
         * "set" members, keeping array order. The resulting list has the type mergeOperations
         * takes.
         */
        @JvmStatic
        fun parseChangeList(jsonList: v30.a_2): ArrayList<AttributeOperations> {
            return jsonList.mapTo(ArrayList()) { jsonValue: h_2 ->
                val map = jsonValue.r()
                AttributeOperations(
                    add = se.u_2.b(map.e("add")),
                    remove = se.u_2.b(map.e("remove")),
                    set = se.u_2.b(map.e("set"))
                )
            }
        }

        @JvmStatic
        fun parseActions(jsonList: v30.a_2): List<v10.e_2> {
            val values = jsonList.u0
            // Only entries whose "type" equals "announce", ignoring case, produce an action. A
            // missing type reads as an empty string and, like any other value, is dropped, so the
            // output can be shorter than the input.
            if (values.isEmpty()) return emptyList()

            return values.mapNotNull { value: h_2 ->
                val json = value.r()
                when ((json.e("type").n() ?: "").lowercase()) {
                    "announce" -> v10.g_2.ANNOUNCE
                    else -> null
                }?.let { type: v10.g_2 -> v10.e_2(type) }
            }
        }

        /**
         * The state is compared by its Regions abbreviation, so two spellings with the same
         * abbreviation count as equal. The URL is compared only by the full name of the country
         * findCountry returns, and two failed lookups also count as equal.
         */
        @JvmStatic
        fun isAddressChanged(current: ScreenInfo, newAddressInfo: ScreenInfo): Boolean {
            return (newAddressInfo.identifier != current.identifier ||
                newAddressInfo.description != current.description ||
                newAddressInfo.subtitle != current.subtitle ||
                Regions.abbreviationFor(newAddressInfo.state) != Regions.abbreviationFor(current.state) ||
                newAddressInfo.title != current.title ||
                newAddressInfo.url.findCountry()?.fullName != current.url.findCountry()?.fullName)
        }

        /**
         * Installs the delegate once; if one is already present the call returns quietly. Only a
         * caller that passes the first check before another thread stores its delegate reaches
         * check and gets IllegalStateException.
         */
        @JvmStatic
        fun initLoader(delegate: ApiResultHandler) {
            val initialized = synchronized(AppHelpers::class.java) {
                loaderDelegate != null
            }
            if (!initialized) {
                synchronized(AppHelpers::class.java) {
                    check(loaderDelegate == null) { "Cannot re-initialize NativeLoader." }
                    loaderDelegate = delegate
                }
            }
        }

        @JvmStatic
        fun loadLibrary(s: String): Boolean {
            val delegate = synchronized(AppHelpers::class.java) {
                // Throws IllegalStateException until initLoader has run. The delegate is read
                // under the lock, but load runs after the lock is released.
                checkNotNull(loaderDelegate) {
                    "NativeLoader has not been initialized.  To use standard " +
                        "native library loading, call NativeLoader.init(new SystemDelegate())."
                }
            }

            return delegate.load(s)
        }

        /**
         * Uses SharingStarted.Lazily, under which upstream work begins with the first subscriber
         * and is not stopped when subscribers leave.
         */
        @JvmStatic
        fun combineFlows(scope: kotlinx.coroutines.CoroutineScope, paymentMethodViewFlow: i_2<*>, genericActionViewFlow: i_2<*>): t0_2<*> {
            return n_2.v(
                n_2.s(paymentMethodViewFlow, FlowCollectorAdapter(genericActionViewFlow, 15)),
                scope,
                SharingStarted.Lazily,
                null
            )
        }

        /**
         * Parses an HTTP-style date from the first end characters of s into epoch milliseconds.
         * Each token cut by findSegmentEnd is tried against the time, day, month and year patterns
         * in that order. The first still-unset field whose pattern matches the whole token takes
         * it, and unmatched tokens are ignored.
         */
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun parseHttpDate(end: Int, s: String): Long {
            // -1 marks a field not yet found, and every require check below rejects a field still
            // at -1.
            var year = -1
            var month = -1
            var day = -1
            var hour = -1
            var minute = -1
            var second = -1

            val m = d60.q_2.m.matcher(s)
            var position = findSegmentEnd(s, 0, end, false)

            while (position < end) {
                // Searching from position + 1 is valid because the character at position is
                // already known to be a token character.
                val segmentEnd = findSegmentEnd(s, position + 1, end, true)
                // Limiting the region makes matches() test this token alone rather than the whole
                // string.
                m.region(position, segmentEnd)
                if (hour == -1 && m.usePattern(d60.q_2.m).matches()) {
                    hour = m.group(1).toInt() // hh
                    minute = m.group(2).toInt() // mm
                    second = m.group(3).toInt() // ss
                } else if (day == -1 && m.usePattern(d60.q_2.l).matches()) {
                    day = m.group(1).toInt() // dd
                } else if (month == -1 && m.usePattern(d60.q_2.k).matches()) {
                    val monthString = m.group(1).lowercase(Locale.US)
                    val monthPattern: Pattern = d60.q_2.k
                    month = monthPattern.pattern().indexOf(monthString) / 4
                } else if (year == -1 && m.usePattern(d60.q_2.j).matches()) {
                    year = m.group(1).toInt()
                }
                position = findSegmentEnd(s, segmentEnd + 1, end, false)
            }

            // Convert two-digit years into four-digit years.
            if (year in 70..99) {
                year += 1900
            }
            if (year in 0..69) {
                year += 2000
            }

            // Each require throws IllegalArgumentException, matching the declared exception.
            require(year >= 1601)
            require(month != -1)
            require(day in 1..31)
            require(hour in 0..23)
            require(minute in 0..59)
            require(second in 0..59)

            val calendar = GregorianCalendar(e60.b.e)
            // With leniency off, a date such as the 31st of a 30-day month makes timeInMillis
            // throw IllegalArgumentException instead of rolling into the next month.
            calendar.isLenient = false
            calendar.apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month - 1)
                set(Calendar.DAY_OF_MONTH, day)
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, second)
                set(Calendar.MILLISECOND, 0)
            }

            return calendar.timeInMillis
        }

        /**
         * The unlocked read serves the common case. Inside the lock the field is read again, so
         * two racing callers create and register only one instance. The application context must
         * be an Application, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun getInstance(context: Context): f20.e_2 {
            val registrar = f20.e_2.k

            if (registrar != null) return registrar

            synchronized(f20.e_2::class.java) {
                return f20.e_2.k
                    ?: f20.e_2()
                    .also { monitor: f20.e_2 ->
                        (context.applicationContext as Application).registerActivityLifecycleCallbacks(monitor.j)
                        // The field is assigned only after registration succeeds, so a failed cast
                        // leaves it null and the next call tries again.
                        f20.e_2.k = monitor
                    }
            }
        }

        /**
         * Returns the result unchanged when no transformations are selected. Otherwise the image
         * becomes a bitmap in one of the branches below, and the final bitmap is wrapped in a new
         * result that keeps the original's other three fields.
         */
        @JvmStatic
        suspend fun applyTransformations(result: w8.a_2, options: e9.g_2, target: e9.m, chain: q8.h_2, logger: q70.a_2?): w8.a_2 {
            val transformations = q8.n_2.d(options, e9.h_2.a)
            if (transformations.isEmpty()) {
                return result
            }

            val image = result.a

            // Convert the image to a bitmap if required, or skip the transformations if
            // conversion to a bitmap isn't allowed.
            val converted: Bitmap = when {
                image is q8.a_2 -> {
                    var inputBitmap = image.a

                    // A bitmap without a config is treated as ARGB_8888 for the check below.
                    val config = inputBitmap.config ?: Bitmap.Config.ARGB_8888

                    // A bitmap whose config is outside i9.n_2.a is redrawn into a new bitmap sized
                    // from target before transforming. Otherwise the original bitmap is used as
                    // is.
                    if (config !in i9.n_2.a) {
                        logger?.let {
                            val level = coil3.util.Logger.Level.Info

                            // Each message is logged only when the logger's minimum level is Info
                            // or lower.
                            if ((it.v0 as coil3.util.Logger.Level) <= level) {
                                q70.a_2.t("EngineInterceptor", level,
                                    "Converting bitmap with config $config to apply transformations: $transformations.",
                                    null)
                            }
                        }

                        val inputImage = q8.n_2.b(image, target.a.resources)
                        inputBitmap = ke.g_2.i(
                            inputImage,
                            q8.n_2.e(target, e9.i_2.b),
                            target.b,
                            target.c,
                            target.d == coil3.size.Precision.INEXACT)
                    }

                    inputBitmap
                }

                q8.n_2.d(options, e9.h_2.d) -> {
                    logger?.let {
                        val level = coil3.util.Logger.Level.Info

                        if ((it.v0 as coil3.util.Logger.Level) <= level) {
                            q70.a_2.t("EngineInterceptor", level,
                                "Converting image of type ${image::class.qualifiedName} to apply transformations: $transformations.",
                                null)
                        }
                    }

                    val inputDrawable = image.let { image2 ->
                        q8.n_2.b(image2, target.a.resources)
                    }

                    ke.g_2.i(
                        inputDrawable,
                        q8.n_2.e(target, e9.i_2.b),
                        target.b,
                        target.c,
                        target.d == coil3.size.Precision.INEXACT)
                }

                else -> {
                    logger?.let {
                        val level = coil3.util.Logger.Level.Info

                        if ((it.v0 as coil3.util.Logger.Level) <= level) {
                            q70.a_2.t("EngineInterceptor", level,
                                "allowConversionToBitmap=false, skipping transformations for type ${image::class.simpleName}.",
                                null)
                        }
                    }

                    // This returns from the whole function, not just from the when, so no
                    // transformation runs.
                    return result
                }
            }

            // Apply the transformations.
            val outputBitmap = transformations
                .indices
                .fold(converted as Bitmap) { input, index ->
                    val transformation = transformations[index]
                    // Transformations run in list order, each receiving the previous output and
                    // target.b. k50.c0.o is called with the coroutine context after every step.
                    transformation.transform(input, target.b).also {
                        k50.c0.o(coroutineContext)
                    }
                }

            // Create and return a new engine result containing the output bitmap.
            return w8.a_2(
                q8.a_2(outputBitmap),
                result.b,
                result.c,
                result.d
            )
        }

        @JvmStatic
        fun createErrorDialog(message: Int, onDismiss: (() -> Unit)?): DialogData {
            // A null onDismiss becomes an empty lambda, so the dialog always receives a callback
            // alongside the fixed error title and OK strings.
            return DialogData(
                R.string.unexpected_error_on_our_end,
                message,
                R.string.ok,
                null,
                onDismiss ?: {}
            )
        }

        @JvmStatic
        fun logWarning(context: ReactContext?, message: String) {
            // The JavaScript-side warning is sent only while a React instance is active. The FLog
            // warning under the ReactNative tag is written on every call, including when context
            // is null.
            if (context != null && context.hasActiveReactInstance()) {
                context.getJSModule(RCTLog::class.java).logIfNoNativeHook("warn", message)
            }

            com.facebook.common.logging.FLog.w("ReactNative", message)
        }
    }

    /**
     * Subclasses implement these four members, and none of the companion helpers calls them.
     */
    abstract fun createProducer(consumer: com.facebook.imagepipeline.producers.c_2, context: v0_2): w_2

    abstract fun startProducer(producer: w_2, context: s0_2)

    /**
     * Implementations may return null instead of a map.
     */
    abstract fun getExtras(producer: w_2, id: Int): Map<String, Any?>?

    abstract fun cancelProducer(producer: w_2)
}
