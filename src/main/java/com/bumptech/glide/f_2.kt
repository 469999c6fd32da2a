/*
 * Collects unrelated static helpers in one companion object: an SVG-style path-data reader and
 * builder, Room database wrappers and upkeep, clamping and range helpers, Compose layouts for a
 * sign-in prompt, a swatch row and a native image view, and JSON readers for schedules and push
 * banner messages. The path part keeps all its state in the companion's mutable fields. z and y
 * read numbers and flags from d, starting at b_3 and stopping at c. x, w, q, E and i move the
 * current point g/h, the control point i/j and the subpath start k/l. Every drawing call writes
 * its command twice: scaled by a into the Path e, and unscaled into the list f. So a, d, c, e and
 * f must be set, and b_3 placed, before parsing or drawing starts.
 */
package com.bumptech.glide

import a60.u_2
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import app.layout.FillElement
import app.layout.LayoutWeightElement
import androidx.compose.ui.geometry.Rect
import buttons.AppButtons
import app.coroutines3.b1_2
import app.coroutines3.p1_2
import app.coroutines3.q_2
import app.coroutines3.u1_2
import app.coroutines3.u2_2
import app.coroutines3.w0_2
import app.coroutines3.x_2
import clicks.ClickHandler
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.gms.internal.measurement.d5_2
import com.horcrux.svg.o0_2
import com.horcrux.svg.r0_2
import com.evdarex.diy.R
import com.urbanairship.json.JsonException
import com.urbanairship.push.PushMessage
import app.invalidation.t_2
import app.modes.f1_2
import app.modes.i1_2
import app.modes.u0
import illustrations.Illustration
import imagecolumn.ImageColumnRestart
import j1.k1_2
import j1.m1_2
import j1.y1_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.TimeUnit
import androidx.compose.ui.layout.MeasurePolicy
import k40.a0_2
import k40.j0_2
import k40.k0_2
import kotlin.coroutines.CoroutineContext
import app.invalidation.roomCoroutineContext
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.internal.d0_2
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import app.compose.internal.s_2
import modifiers.ModifierStyles
import nativeviews.NativeComponent
import util.fold.r_2
import offsets.AnimatedOffset
import promptscreen.PromptScreenRestart
import screen.ScreenInfo
import screen.ScreenSize
import semanticsprops.SemanticsBlock
import signincopy.SignInCopyRestart
import signinprompt.SignInPromptRestart
import signinprompt.TriggerEffect
import swatches.ColorSwatch
import swatchrow.SwatchRowRestart
import theme.AppColors
import app.theme.AppTypography
import welcome.WelcomeTitleRestart
import app.coroutines3.T
import app.coroutines3.getValue
import c2.*
import util.fold.e
import app.compose.internal.k
import app.compose.internal.q
import n7.B0
import n7.b0
import n7.u0
import e50.u0
import e50.v0
import e50.w0
import e50.x0
import e50.a
import e50.f
import e50.i
import a60.a
import v30.h
import v30.l
import v30.m
import v30.r
import v30.s
import v30.t
import v30.u
import v30.v0
import x3.q0_2
import app.ui.lambda.k6_2
import z50.t0_2
import z50.z_2

public abstract class f_2 {

    companion object {
        // Scale applied to every coordinate written to the path.
        @JvmField
        public var a: Float = 0f
        // Read position inside the path string.
        @JvmField
        public var b_3: Int = 0
        // Length of the path string.
        @JvmField
        public var c: Int = 0
        // Path string being parsed.
        @JvmField
        public var d: String? = null
        /**
         * Android Path that receives every command with its coordinates multiplied by a; w, x, q
         * and i dereference it with !!, so a null here throws on the first drawing call.
         */
        @JvmField
        public var e: Path? = null
        /**
         * Collects one o0_2 record per command with the unscaled points, in the same order as the
         * calls made on e; the path builders only append to it.
         */
        @JvmField
        public var f: ArrayList<Any?>? = null
        // Current point.
        @JvmField
        public var g: Float = 0f
        /**
         * Y of the current point, paired with g; x, w, q and i overwrite both, and E moves them
         * through q.
         */
        @JvmField
        public var h: Float = 0f
        // Last control point.
        @JvmField
        public var i: Float = 0f
        /**
         * Y of the last control point, paired with i: E stores the quadratic control here, w, x
         * and i reset it to the new end point, and q leaves it untouched.
         */
        @JvmField
        public var j: Float = 0f
        // Start of the current subpath.
        @JvmField
        public var k: Float = 0f
        @JvmField
        public var l: Float = 0f
        // Whether the subpath start has been recorded.
        @JvmField
        public var m_2: Boolean = false

        /**
         * Static bridge so callers outside Kotlin can run a block on a database connection; the
         * read-only and transaction flags are forwarded unchanged.
         */
        @JvmStatic
        public fun <R> A(db: t_2, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
            // Room's performBlocking: the block runs on a connection of the database, blocking this thread.
            return performBlocking(db, isReadOnly, inTransaction, block)
        }

        /**
         * The untyped block is cast to a suspending function with no parameters before Room
         * receives it, so callers must pass a block of that shape.
         */
        @JvmStatic
        public suspend fun B(db: t_2, block: Function1<*, *>): Any? {
            // Room's performInTransactionSuspending: the block runs inside a transaction.
            return performInTransactionSuspending(db, block as suspend () -> Any?)
        }

        /**
         * Takes the same flags as A; R is whatever the block returns on its connection.
         */
        @JvmStatic
        public suspend fun <R> C(db: t_2, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
            // Room's performSuspending: the block runs on a connection of the database without blocking.
            return performSuspending(db, isReadOnly, inTransaction, block)
        }

        /**
         * Stores one string under key in builder.a as a JSON primitive. A null value is written as
         * JsonNull, so the key is present either way; a non-null value goes through a60.p_2 with
         * true as its flag. Whatever put returns is handed back cast to JsonElement?.
         */
        @JvmStatic
        public fun D(builder: u_2, key: String, value: String?): JsonElement? {
            val serializersModule: z_2 = a60.k_2.a
            val primitive: JsonPrimitive = if (value == null) JsonNull else a60.p_2(value, true)
            return builder.a.put(key, primitive) as JsonElement?
        }

        // Quadratic curve written as a cubic; the control point is remembered for smooth curves.
        @JvmStatic
        public fun E(controlX: Float, controlY: Float, endX: Float, endY: Float) {
            // These assignments come before q, which changes only g/h, so i/j still hold the
            // quadratic control once the curve is written.
            i = controlX
            j = controlY
            // Degree elevation: a quadratic from P0 through control C to P equals a cubic whose
            // controls are (P0 + 2C)/3 and (P + 2C)/3. Example: start (0,0), control (3,3) and end
            // (6,0) give a doubled control of (6,6) and cubic controls (2,2) and (4,2).
            val doubledX: Float = controlX * 2.0f
            val doubledY: Float = controlY * 2.0f
            // The arguments are evaluated before q runs, so g and h here are still the curve's
            // start point.
            q((g + doubledX) / 3.0f, (h + doubledY) / 3.0f, (endX + doubledX) / 3.0f, (endY + doubledY) / 3.0f, endX, endY)
        }

        // Reads the 4-byte user version from the SQLite header.
        @JvmStatic
        public fun F(file: File): Int {
            // The stream is opened without a use block. On success the channel is closed after the
            // read; on failure d8.u_2.n receives the channel and the error before the error is
            // rethrown.
            val channel: FileChannel = FileInputStream(file).channel
            val version: Int = try {
                val buffer: ByteBuffer = ByteBuffer.allocate(4)
                // Asks, without waiting, for a shared lock over just the 4 header bytes at offset
                // 60; reading then starts at that offset.
                channel.tryLock(60L, 4L, true)
                channel.position(60L)
                // A read of fewer than 4 bytes, as with a file under 64 bytes long, raises
                // IOException instead of returning a partial value.
                if (channel.read(buffer) != 4) {
                    throw IOException("Bad database header, unable to read 4 bytes at offset 60")
                }
                (buffer as Buffer).rewind()
                // ByteBuffer is big-endian by default, which matches the SQLite header's byte
                // order: bytes 00 00 00 07 give 7.
                buffer.getInt()
            } catch (e: Throwable) {
                // The same Throwable is rethrown after the finally block passes it, with the
                // channel, to d8.u_2.n, so the caller sees the original error.
                try {
                    throw e
                } finally {
                    d8.u_2.n(channel, e)
                }
            }
            channel.close()
            return version
        }

        @JvmStatic
        public fun G(runnable: Runnable) {
            // On the main looper's thread the runnable runs at once, before G returns; on any
            // other thread it is posted and runs later.
            if (v()) {
                runnable.run()
                return
            }
            // The boolean returned by Handler.post goes to d8.u_2.m together with the message,
            // just as j passes the result of v().
            d8.u_2.m("Unable to post to main thread", Handler(Looper.getMainLooper()).post(runnable))
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        public fun H(module: kotlinx.serialization.modules.SerializersModule, type: Type): v50.a_2 {
            // The module, the type and true are handed to
            // com.facebook.imagepipeline.nativecode.b.z. A null result is never returned to the
            // caller; it becomes a SerializationException built from the raw class of type.
            val serializer: v50.a_2? = com.facebook.imagepipeline.nativecode.b.z(module, type, true)
            if (serializer == null) {
                val rawClass: Class<*> = com.facebook.imagepipeline.nativecode.b.x(type)
                throw SerializationException(t0_2.g(d0_2.a(rawClass)))
            }
            return serializer
        }

        @JvmStatic
        public fun I() {
            // Only the first drawing call made while m_2 is false records the subpath start. It
            // runs before that call moves g/h, so k/l get the point where the call began. Example:
            // after x(5,5) with m_2 false, w(9,9) calls I, records (5,5), and only then moves to
            // (9,9).
            if (!m_2) {
                k = g
                l = h
                m_2 = true
            }
        }

        @JvmStatic
        public fun J() {
            // Stops at c or at the first non-digit and leaves b_3 on that character;
            // Character.isDigit also accepts non-ASCII digits.
            while (b_3 < c && Character.isDigit(d!![b_3])) {
                b_3++
            }
        }

        @JvmStatic
        public fun K() {
            // Same loop as J, applied to whitespace. y and z call it before and after each token,
            // so spaces between tokens never reach the number reader.
            while (b_3 < c && Character.isWhitespace(d!![b_3])) {
                b_3++
            }
        }

        @JvmStatic
        public fun L(range: e50.k_2, step: Int): e50.i_2 {
            // A zero or negative step is rejected before anything is built; the direction comes
            // from the range below.
            if (step <= 0) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            // Keeps range.u0 and range.v0 as the bounds and uses step as given when range.w0 is
            // positive, negated otherwise. Example: step 2 over a range whose w0 is -1 yields a
            // progression with step -2.
            return e50.i_2.fromClosedRange(range.u0, range.v0, if (range.w0 > 0) step else -step)
        }

        @JvmStatic
        public fun M(from: Int, until: Int): e50.k_2 {
            // until - 1 would overflow when until is Int.MIN_VALUE, so that case returns the
            // prebuilt e50.k_2.x0 instead of wrapping to Int.MAX_VALUE.
            if (until <= Int.MIN_VALUE) {
                return e50.k_2.x0
            }
            // Turns the exclusive upper end into an inclusive one with step 1: M(0, 5) gives
            // bounds 0 and 4, and M(5, 5) gives bounds 5 and 4.
            return e50.k_2(from, until - 1, 1)
        }

        @JvmStatic
        public fun N(state: s_2): Int {
            // state.k is cast to a list of visible item infos; the loop bound uses the size read
            // here, and the divisor reads items.size again.
            val items = state.k as List<*>
            val size = items.size
            var total = 0
            for (index in 0 until size) {
                total += (items[index] as androidx.compose.foundation.lazy.LazyListItemInfo).size
            }
            // Integer mean of the item sizes plus state.q, so any remainder is dropped: sizes 100,
            // 120 and 131 total 351, giving 117 before q is added. An empty list divides by zero
            // and throws ArithmeticException.
            return total / items.size + state.q
        }

        @JvmStatic
        public fun O(count: Int, elements: Array<Any?>) {
            // Checks only the first count slots, so later slots may be null. A count beyond
            // elements.size throws ArrayIndexOutOfBoundsException. Example: [a, null] with count 2
            // fails with "at index 1".
            for (index in 0 until count) {
                if (elements[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        /**
         * Emits a row of seven cells, each with weight 1, a background taken from its swatch and a
         * click handler built from the swatch and navigateToColorDetail.
         */
        @JvmStatic
        public fun a(colors: List<*>, navigateToColorDetail: Function1<*, *>, composer: q_2, changed: Int) {
            composer.Y(1841463699)
            // On top of the caller's changed bits, colors adds 4 or 2 and navigateToColorDetail
            // adds 32 or 16, each chosen by composer.h.
            val dirty = (if (composer.h(colors)) 4 else 2) or changed or (if (composer.h(navigateToColorDetail)) 32 else 16)
            // The second argument to composer.N is false only when the bits under mask 0x13 equal
            // 18: bit 0 clear, colors gave 2 and navigateToColorDetail gave 16. The else branch
            // then calls composer.Q instead of emitting the row.
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val fillWidth: r_2 = androidx.compose.foundation.layout.c_2.c(o2.o_2.b, 1.0f)
                // The spacing of 2 is used twice: as the padding value passed after 16, and as the
                // argument to r1.g_2.a for each cell's background.
                val spacing = 2f
                val padded: r_2 = androidx.compose.foundation.layout.a_2.m(fillWidth, 16f, spacing)
                val rowPolicy: m1_2 = k1_2.a(j1.i_2.g(4f), o2.c_2.D0, composer, 6)
                val hash = java.lang.Long.hashCode(composer.T)
                val locals: p1_2 = composer.l()
                val materialized: r_2 = o2.a_2.c(composer, padded)
                val constructor: m3.i_2 = m3.j_2.b
                // The same setup runs in c, d and g. First a0, then k with the constructor when S
                // is true or k0 otherwise. Then x_2.B for the measure policy and the composition
                // locals, the hash step, and finally the materialized modifier. Keep these calls
                // in this order.
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                x_2.B(composer, rowPolicy, m3.j_2.f)
                x_2.B(composer, locals, m3.j_2.e)
                val setHash: m3.h_2 = m3.j_2.g
                // The hash setter runs only when S is true or K() returns a value other than the
                // current hash.
                if (composer.S || composer.K() != hash) {
                    unnamed.j_2.z(hash, composer, hash, setHash)
                }
                x_2.B(composer, materialized, m3.j_2.d)
                composer.W(729074545)
                // The count is fixed at 7, not colors.size. When a0_2.O yields null, the cell
                // falls back to v2.p_2.m_2 for its background and still gets a click handler built
                // with the null item.
                for (index in 0 until 7) {
                    val item = a0_2.O(index, colors) as ColorSwatch?
                    if (!(1.0f > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val cell: r_2 = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.d(LayoutWeightElement(1.0f, true), 1.0f),
                        if (item != null) item.color() else v2.p_2.m_2, r1.g_2.a(spacing)
                    )
                    // The stored handler is rebuilt when composer.h(item) is true or
                    // navigateToColorDetail contributed 32 to dirty. Otherwise the object returned
                    // by K() is reused, unless it is c2.k_2.a, which also forces a new one.
                    val invalid = composer.h(item) or ((dirty and 0x70) == 32)
                    var onClick = composer.K()
                    if (invalid || onClick == c2.k_2.a) {
                        onClick = ClickHandler(7, item, navigateToColorDetail)
                        composer.h0(onClick)
                    }
                    j1.o_2.a(androidx.compose.foundation.a_2.e(cell, false, null, onClick as y40.a_2, 7), composer, 0)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.Q()
            }
            // When composer.r() gives a scope, its d field is set to a SwatchRowRestart holding
            // the same arguments and the original changed value, not dirty.
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = SwatchRowRestart(colors, navigateToColorDetail, changed, 1)
            }
        }

        /**
         * Animates an offset toward -64 while animationTrigger holds true and toward 0 otherwise.
         * It then passes the trigger's value, a painter and a padded modifier to e_2.a.
         */
        @JvmStatic
        public fun b(animationTrigger: b1_2, composer: q_2, changed: Int) {
            composer.Y(-1355316469)
            if (composer.N(changed and 1, (changed and 3) != 2)) {
                val offset: u2_2 = c1.e_2.a(
                    if (animationTrigger.getValue() as Boolean) -64f else 0f,
                    c1.d_2.q(300, 0, c1.x_2.a, 2), "imageColumnOffsetAnimation", null, composer, 384, 8
                )
                val visible = animationTrigger.getValue() as Boolean
                val painter: z2.b = e0.c_2.z(2131231063, composer, 0)
                val padded: r_2 = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.n(o2.o_2.b, 12f, 0.0f, 2), 1.0f
                )
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                // The offset lambda is rebuilt only when composer.f(offset) is true or the slot
                // holds c2.k_2.a. It is then applied to the fill element through
                // androidx.compose.foundation.layout.a_2.i.
                val offsetChanged = composer.f(offset)
                var offsetBlock = composer.K()
                if (offsetChanged || offsetBlock == c2.k_2.a) {
                    offsetBlock = AnimatedOffset(offset, 1)
                    composer.h0(offsetBlock)
                }
                // e_2.a receives the trigger's current value directly, while the offset follows
                // the trigger through the animation.
                e_2.a(
                    androidx.compose.foundation.layout.a_2.i(fillMax, offsetBlock as Function1<*, *>),
                    visible, painter, padded, composer, 24960
                )
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = ImageColumnRestart(animationTrigger, changed)
            }
        }

        @JvmStatic
        public fun c(path: String?, image: Bitmap, composer: q_2, changed: Int) {
            composer.Y(1608425645)
            // path adds 4 or 2 through composer.f and image adds 32 or 16 through composer.h; the
            // run test is the same 0x13-against-18 check as in a.
            val dirty = (if (composer.f(path)) 4 else 2) or changed or (if (composer.h(image)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val screenSize: ScreenSize = ScreenInfo.current(composer)
                // The displayed width is capped at the screen width, and the height keeps the
                // bitmap's aspect ratio. Example: a 2000 by 1000 bitmap on a 1080-wide screen
                // gives width 1080 and a height of 0.5 * 1080 = 540 before a50.a_2.u is applied.
                val width = Math.min(image.width, screenSize.width.toInt())
                val height = a50.a_2.u(image.height.toFloat() / image.width * width)
                // The native props are nested maps: "image" holds the type "file" and the path,
                // and "size" holds the computed width and height as ints.
                val imageMap: WritableMap = Arguments.createMap()
                imageMap.putString("type", "file")
                imageMap.putString("path", path)
                val props: WritableMap = Arguments.createMap()
                props.putMap("image", imageMap)
                val sizeMap: WritableMap = Arguments.createMap()
                sizeMap.putInt("width", width)
                sizeMap.putInt("height", height)
                props.putMap("size", sizeMap)
                val base = o2.o_2.b
                val container: r_2 = j1.c_2.m(
                    ModifierStyles.decorate(
                        androidx.compose.foundation.layout.a_2.p(base, 0.0f, 0.0f, 0.0f, 12f, 7)
                            .e(androidx.compose.foundation.layout.c_2.c)
                    )
                )
                val boxPolicy: MeasurePolicy = j1.o_2.d(o2.c_2.u0, false)
                val hash = java.lang.Long.hashCode(composer.T)
                val locals: p1_2 = composer.l()
                val materialized: r_2 = o2.a_2.c(composer, container)
                val constructor: m3.i_2 = m3.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                x_2.B(composer, boxPolicy, m3.j_2.f)
                x_2.B(composer, locals, m3.j_2.e)
                val setHash: m3.h_2 = m3.j_2.g
                if (composer.S || composer.K() != hash) {
                    unnamed.j_2.z(hash, composer, hash, setHash)
                }
                x_2.B(composer, materialized, m3.j_2.d)
                com.facebook.imagepipeline.nativecode.b.d(
                    NativeComponent.LOADER_VISUALIZER, "LoaderVisualizer", props,
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.c(base, 1.0f), 1.0f),
                    composer, 3126
                )
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                // Unlike the other functions here, the restart object comes from n40.b, with 13 as
                // an extra argument and the image last.
                scope.d = n40.b(path, changed, 13, image)
            }
        }

        @JvmStatic
        public fun d(onSignIn: Function0<*>, onDismiss: Function0<*>, onShown: Function0<*>, composer: q_2, changed: Int) {
            composer.Y(1893943553)
            // The three parameters give 4 or 2, 32 or 16, and 256 or 128. The test masks with 0x93
            // and compares with 146, which is 128 + 16 + 2, so the else branch needs all three low
            // values and bit 0 clear.
            val dirty = (if (composer.h(onSignIn)) 4 else 2) or changed or (if (composer.h(onDismiss)) 32 else 16) or
                    (if (composer.h(onShown)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val overlay: r_2 = o2.a_2.a(
                    androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, AppColors.overlay, v2.m.a),
                    y1_2(3, 4)
                )
                val boxPolicy: MeasurePolicy = j1.o_2.d(o2.c_2.y0, false)
                val hash = java.lang.Long.hashCode(composer.T)
                val locals: p1_2 = composer.l()
                val materialized: r_2 = o2.a_2.c(composer, overlay)
                val constructor: m3.i_2 = m3.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                x_2.B(composer, boxPolicy, m3.j_2.f)
                x_2.B(composer, locals, m3.j_2.e)
                val setHash: m3.h_2 = m3.j_2.g
                if (composer.S || composer.K() != hash) {
                    unnamed.j_2.z(hash, composer, hash, setHash)
                }
                x_2.B(composer, materialized, m3.j_2.d)
                // The trigger state is created once with x_2.w(false) and kept in the composer, so
                // later runs of this body reuse it; the same b1_2 goes to g and to b.
                var triggerState = composer.K()
                val empty: w0_2 = c2.k_2.a
                if (triggerState == empty) {
                    triggerState = x_2.w(false)
                    composer.h0(triggerState)
                }
                val trigger = triggerState as b1_2
                // TriggerEffect is created once, with the trigger and 17, and started through
                // x_2.f keyed on j40.a0_2.a.
                var effect = composer.K()
                if (effect == empty) {
                    effect = TriggerEffect(trigger, null, 17)
                    composer.h0(effect)
                }
                val effectBlock = effect as Function2<*, *, *>
                x_2.f(composer, j40.a0_2.a, effectBlock)
                // Passes the bits of onSignIn and onDismiss unchanged and adds 0x180 for the
                // trigger. Because those bits are non-zero, g skips its own composer.f check for
                // the trigger. Of the two bits, only 0x80 falls under g's 0x93 mask, which matches
                // the 128 in 146.
                g(onSignIn, onDismiss, trigger, composer, (dirty and 0x70) or ((dirty and 0xe) or 0x180))
                // changed is 6, and 6 and 3 equals 2, so the second argument that b passes to N is
                // false.
                b(trigger, composer, 6)
                composer.p(true)
                // onShown runs once, the first time this body executes.
                var shown = composer.K()
                if (shown == empty) {
                    shown = true
                    composer.h0(shown)
                    onShown.invoke()
                }
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = PromptScreenRestart(onSignIn, onDismiss, onShown, changed, 25)
            }
        }

        @JvmStatic
        public fun e(changed: Int, composer: q_2) {
            composer.Y(1942406159)
            // Only the caller's changed value decides N's second argument; g calls this with 0, so
            // that argument is false there.
            if (composer.N(changed and 1, changed != 0)) {
                val welcome: String = e3.c_2.A(R.string.onboarding_sign_in_welcome_to, composer)
                val titleStyle: q0_2 = AppTypography.current.title
                // Font size 16 and line height 20, both from a50.a_2.m, replace the title style's
                // values; the colour becomes v2.p_2.b and the weight b4.t_2.A0.
                val fontSize = a50.a_2.m(16)
                val lineHeight = a50.a_2.m(20)
                val weight: b4.t_2 = b4.t_2.A0
                k6_2.b(
                    welcome, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    q0_2.a(titleStyle, v2.p_2.b, fontSize, weight, null, null, 0L, 3, lineHeight, null, 0, 16613368),
                    composer, 0, 0, 65534
                )
                val topPadding: r_2 = androidx.compose.foundation.layout.a_2.p(o2.o_2.b, 0.0f, 8f, 0.0f, 0.0f, 13)
                Illustration.show(
                    e0.c_2.z(2131231246, composer, 0), e3.c_2.A(R.string.onboarding_sign_in_title, composer),
                    topPadding, null, null, 0.0f, null, composer, 384, 120
                )
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = WelcomeTitleRestart(changed)
            }
        }

        @JvmStatic
        public fun f(changed: Int, composer: q_2) {
            composer.Y(-1978173785)
            if (composer.N(changed and 1, changed != 0)) {
                // The copy text sits inside a modifier built with 48 as the first padding value.
                // It uses the body style at size 16, line height 20 and weight b4.t_2.z0.
                val padded: r_2 = androidx.compose.foundation.layout.a_2.n(o2.o_2.b, 48f, 0.0f, 2)
                val copy: String = e3.c_2.A(R.string.onboarding_sign_in_copy, composer)
                val bodyStyle: q0_2 = AppTypography.current.body
                val fontSize = a50.a_2.m(16)
                val lineHeight = a50.a_2.m(20)
                k6_2.b(
                    copy, padded, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    q0_2.a(bodyStyle, 0L, fontSize, b4.t_2.z0, null, null, 0L, 3, lineHeight, null, 0, 16613369),
                    composer, 48, 0, 65532
                )
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = SignInCopyRestart(changed, 29)
            }
        }

        @JvmStatic
        public fun g(onSignIn: Function0<*>, onDismiss: Function0<*>, animationTrigger: b1_2, composer: q_2, changed: Int) {
            composer.Y(-2135369617)
            var dirty: Int
            // A parameter's bits are computed here only when the caller's changed holds none for
            // it, under mask 6, 0x30 or 0x180; otherwise the caller's bits are kept as given.
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(onSignIn)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(animationTrigger)) 256 else 128)
            }
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val visible = animationTrigger.getValue() as Boolean
                val weight = 1.0f
                // Opacity targets 1 when the trigger is true and 0 otherwise. Its current value is
                // applied to the content modifier through d5_2.b.
                val opacity: u2_2 = c1.e_2.b(
                    if (visible) 1.0f else 0.0f, c1.d_2.q(300, 0, c1.x_2.a, 2),
                    "promptMessagingOpacityAnimation", composer, 3072, 20
                )
                val content: r_2 = d5_2.b(
                    androidx.compose.foundation.layout.a_2.l(
                        h0.f_2.s(androidx.compose.foundation.layout.c_2.c, h0.f_2.r(composer)), 16f
                    ),
                    (opacity.getValue() as Number).toFloat()
                )
                val alignment: o2.h_2 = o2.c_2.H0
                val arrangement: j1.d_2 = j1.i_2.c
                // The inner layout reuses the outer one's arrangement, alignment, constructor and
                // setters, and carries a LayoutWeightElement of 1 with fill true.
                val columnPolicy: j1.x_2 = j1.v_2.a(arrangement, alignment, composer, 48)
                val hash = java.lang.Long.hashCode(composer.T)
                val locals: p1_2 = composer.l()
                val materialized: r_2 = o2.a_2.c(composer, content)
                val constructor: m3.i_2 = m3.j_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                val setPolicy: m3.h_2 = m3.j_2.f
                x_2.B(composer, columnPolicy, setPolicy)
                val setLocals: m3.h_2 = m3.j_2.e
                x_2.B(composer, locals, setLocals)
                val setHash: m3.h_2 = m3.j_2.g
                if (composer.S || composer.K() != hash) {
                    unnamed.j_2.z(hash, composer, hash, setHash)
                }
                val setModifier: m3.h_2 = m3.j_2.d
                x_2.B(composer, materialized, setModifier)
                val base = o2.o_2.b
                val fillWidth: r_2 = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
                // 1.0f passes this check, so k1.a_2.a is not reached; the clamp to Float.MAX_VALUE
                // also leaves the weight at 1.
                if (!(1.0f > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                val weighted: r_2 = fillWidth.e(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                // The semantics block is created once, with 26, and merged into the weighted
                // modifier by u3.m.a with true.
                var semantics = composer.K()
                if (semantics == c2.k_2.a) {
                    semantics = SemanticsBlock(26)
                    composer.h0(semantics)
                }
                val merged: r_2 = u3.m.a(weighted, true, semantics as Function1<*, *>)
                val innerPolicy: j1.x_2 = j1.v_2.a(arrangement, alignment, composer, 48)
                val innerHash = java.lang.Long.hashCode(composer.T)
                val innerLocals: p1_2 = composer.l()
                val innerMaterialized: r_2 = o2.a_2.c(composer, merged)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                x_2.B(composer, innerPolicy, setPolicy)
                x_2.B(composer, innerLocals, setLocals)
                if (composer.S || composer.K() != innerHash) {
                    unnamed.j_2.z(innerHash, composer, innerHash, setHash)
                }
                x_2.B(composer, innerMaterialized, setModifier)
                // The children come in this order: a 32-unit element, the title from e, a weight-1
                // element, the copy from f, and another 32-unit element. Each of the three
                // non-text elements is handed to j1.c_2.d.
                val spacerHeight = 32f
                j1.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(base, spacerHeight))
                e(0, composer)
                if (!(1.0f > 0.0)) {
                    k1.a_2.a("invalid weight; must be greater than zero")
                }
                j1.c_2.d(composer, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                f(0, composer)
                j1.c_2.d(composer, androidx.compose.foundation.layout.c_2.d(base, spacerHeight))
                composer.p(true)
                val cta: String = e3.c_2.A(R.string.onboarding_sign_in_cta, composer)
                // Shifting dirty left by 12 moves onSignIn's bits from mask 0xe to 0xe000 and
                // onDismiss's bits from 0x70 to 0x70000, the masks used for the two button calls.
                // Example: an onSignIn bit of 4 becomes 0x4000.
                val shifted = dirty shl 12
                AppButtons.filledButton(null, cta, false, null, onSignIn, composer, shifted and 0xe000, 13)
                AppButtons.textButton(
                    null, e3.c_2.A(R.string.onboarding_sign_in_dismiss, composer), v2.p_2.l, 0L, null, onDismiss,
                    composer, (0x70000 and shifted) or 0x180, 25
                )
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope: u1_2? = composer.r()
            if (scope != null) {
                scope.d = SignInPromptRestart(onSignIn, onDismiss, animationTrigger, changed)
            }
        }

        // Builds a rect from a packed offset and a packed size.
        @JvmStatic
        public fun h(offset: Long, size: Long): Rect {
            // The offset holds x's float bits in the high 32 bits and y's in the low 32, and the
            // size packs width and height the same way. Example: offset (10, 20) with size (30,
            // 40) gives Rect(10, 20, 40, 60).
            val xBits = (offset shr 32).toInt()
            val left = java.lang.Float.intBitsToFloat(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits)
            val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + java.lang.Float.intBitsToFloat(xBits)
            val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + java.lang.Float.intBitsToFloat(yBits)
            return Rect(left, top, right, bottom)
        }

        // Elliptical arc: an oval arc when circular and unrotated, otherwise cubic segments.
        @JvmStatic
        public fun i(rx: Float, ry: Float, rotation: Float, largeArc: Boolean, sweep: Boolean, x: Float, y: Float) {
            // The arc starts at the current point g/h. All centre arithmetic below is relative to
            // it until absCenterX and absCenterY.
            val startX = g
            val startY = h
            // A zero radius borrows a value: ry falls back to rx, or to y - startY when both are
            // zero, and rx falls back to x - startX. Both are then made positive. Example: rx = ry
            // = 0 from (0,0) to (10,4) gives radiusX 10 and radiusY 4.
            var radiusY = Math.abs(if (ry == 0.0f) (if (rx == 0.0f) y - startY else rx) else ry)
            var radiusX = Math.abs(if (rx == 0.0f) x - startX else rx)
            // If a zero radius is left, or the end point equals the current point, this branch is
            // skipped and the call ends with the straight line from w at the bottom.
            if (radiusX != 0.0f && radiusY != 0.0f && (x != startX || y != startY)) {
                val angle = Math.toRadians(rotation.toDouble()).toFloat()
                val angleD = angle.toDouble()
                val cos = Math.cos(angleD).toFloat()
                val sin = Math.sin(angleD).toFloat()
                val dx = x - startX
                val dy = y - startY
                // Half of the chord, rotated by -rotation into the ellipse's own axes, gives (tx,
                // ty).
                val tx = sin * dy / 2.0f + cos * dx / 2.0f
                val negSin = -sin
                val ty = cos * dy / 2.0f + negSin * dx / 2.0f
                val rxSquared = radiusX * radiusX
                val radiiProduct = rxSquared * radiusY * radiusY
                val ryTerm = radiusY * radiusY * tx * tx
                val rxTerm = rxSquared * ty * ty
                // A negative radicand means the radii are too small to reach the end point.
                // Scaling both by sqrt(1 - radicand / radiiProduct) makes them just fit and puts
                // the centre at the chord's midpoint. Example: rx = ry = 1 from (0,0) to (4,0)
                // gives a radicand of -3, a scale of 2, radii of 2 and a centre at (2, 0).
                val radicand = radiiProduct - rxTerm - ryTerm
                val centerX: Float
                val centerY: Float
                if (radicand < 0.0f) {
                    val scaleUp = Math.sqrt((1.0f - radicand / radiiProduct).toDouble()).toFloat()
                    radiusX *= scaleUp
                    radiusY *= scaleUp
                    centerX = dx / 2.0f
                    centerY = dy / 2.0f
                } else {
                    var coefficient = Math.sqrt((radicand / (rxTerm + ryTerm)).toDouble()).toFloat()
                    // Two centres fit the radii; when largeArc and sweep are equal, the negated
                    // coefficient selects the other one.
                    if (largeArc == sweep) {
                        coefficient = -coefficient
                    }
                    val centerXPrime = -coefficient * ty * radiusX / radiusY
                    val centerYPrime = coefficient * tx * radiusY / radiusX
                    // The centre found in the rotated frame is turned back by the rotation and
                    // moved to the chord midpoint; it stays relative to the start point.
                    centerY = dy / 2.0f + (centerYPrime * cos + centerXPrime * sin)
                    centerX = dx / 2.0f + (cos * centerXPrime - sin * centerYPrime)
                }
                // These vectors project a point onto the ellipse's axes, divided by the radii. The
                // atan2 results below are therefore angles on the unit circle the ellipse is
                // stretched from, not plain geometric angles.
                val ux = cos / radiusX
                val uy = sin / radiusX
                val vx = negSin / radiusY
                val vy = cos / radiusY
                val negCenterX = -centerX
                val negCenterY = -centerY
                // The start vector is the negated centre, because the start point is the local
                // origin; the end vector is the chord minus the centre.
                var startAngle = Math.atan2(
                    (vy * negCenterY + vx * negCenterX).toDouble(),
                    (uy * negCenterY + negCenterX * ux).toDouble()
                ).toFloat()
                val toEndX = dx - centerX
                val toEndY = dy - centerY
                val endAngle = Math.atan2(
                    (vy * toEndY + vx * toEndX).toDouble(),
                    (uy * toEndY + ux * toEndX).toDouble()
                ).toFloat()
                val absCenterX = centerX + startX
                val absCenterY = centerY + startY
                val endX = dx + startX
                val endY = dy + startY
                I()
                i = endX
                g = endX
                j = endY
                h = endY
                // A circle with no rotation goes through Path.arcTo in degrees. The oval uses
                // radiusX on both axes because the radii are equal.
                if (radiusX == radiusY && angle == 0.0f) {
                    val startDegrees = Math.toDegrees(startAngle.toDouble()).toFloat()
                    // The angle difference is folded into 0..360, then replaced by 360 minus
                    // itself when it disagrees with largeArc; sweep sets its sign. Example: start
                    // 0° and end 90° give 90 for a small arc and 270 for a large one, negated when
                    // sweep is false.
                    var sweepDegrees = Math.abs((startDegrees - Math.toDegrees(endAngle.toDouble()).toFloat()) % 360.0f)
                    if (if (largeArc) sweepDegrees < 180.0f else sweepDegrees > 180.0f) {
                        sweepDegrees = 360.0f - sweepDegrees
                    }
                    val signedSweep = if (!sweep) -sweepDegrees else sweepDegrees
                    val left = absCenterX - radiusX
                    val scale = a
                    val oval = RectF(
                        left * scale, (absCenterY - radiusX) * scale,
                        (absCenterX + radiusX) * scale, (absCenterY + radiusX) * scale
                    )
                    e!!.arcTo(oval, startDegrees, signedSweep)
                    // In this case f gets one curve record holding only the end point, whereas the
                    // general case records all three points of each segment.
                    f!!.add(o0_2(com.horcrux.svg.i_2.kCGPathElementAddCurveToPoint, arrayOf(r0_2(endX, endY))))
                    return
                }
                // For other ellipses, unit-circle points are mapped through the matrix [m00 m01;
                // m10 m11], which scales by the radii and rotates, and are then moved by the
                // absolute centre.
                val cosAgain = Math.cos(angleD).toFloat()
                val sinAgain = Math.sin(angleD).toFloat()
                val m00 = cosAgain * radiusX
                val m01 = -sinAgain * radiusY
                val m10 = sinAgain * radiusX
                val m11 = cosAgain * radiusY
                // The raw difference from atan2 lies between -2π and 2π. Adding or subtracting 2π
                // makes its sign agree with sweep: positive for true, negative for false.
                var sweepAngle = endAngle - startAngle
                if (sweepAngle < 0.0f && sweep) {
                    sweepAngle = (sweepAngle + 6.283185307179586).toFloat()
                } else if (sweepAngle > 0.0f && !sweep) {
                    sweepAngle = (sweepAngle - 6.283185307179586).toFloat()
                }
                // The arc is split into one segment per quarter turn, or part of one. The ratio is
                // rounded to four decimals first so float error does not add a segment. Example: a
                // 3-radian sweep gives 1.9099 and two segments, while a ratio of 1.00000004 rounds
                // to 1 and gives one.
                val quarterTurns = sweepAngle / 1.5707963267948966
                val precision = Math.pow(10.0, 4.0)
                val segments = Math.ceil(Math.abs(Math.round(quarterTurns * precision) / precision)).toInt()
                val segmentSweep = sweepAngle / segments
                // 4/3·tan(θ/4) is the handle length that makes a cubic follow a circular arc of
                // angle θ; for a quarter turn it is about 0.5523.
                val handle = (Math.tan((segmentSweep / 4.0f).toDouble()) * 1.3333333333333333).toFloat()
                var cosCurrent = Math.cos(startAngle.toDouble()).toFloat()
                var sinCurrent = Math.sin(startAngle.toDouble()).toFloat()
                for (segment in 0 until segments) {
                    // The first control point steps from the segment's start along its tangent
                    // (-sin, cos) by the handle. The second steps back from the segment's end
                    // along that end's tangent.
                    val c1x = cosCurrent - handle * sinCurrent
                    val c1y = cosCurrent * handle + sinCurrent
                    startAngle += segmentSweep
                    val nextAngle = startAngle.toDouble()
                    cosCurrent = Math.cos(nextAngle).toFloat()
                    sinCurrent = Math.sin(nextAngle).toFloat()
                    val c2x = handle * sinCurrent + cosCurrent
                    val c2y = sinCurrent - handle * cosCurrent
                    val x1 = m01 * c1y + (m00 * c1x + absCenterX)
                    val y1 = c1y * m11 + (c1x * m10 + absCenterY)
                    val x2 = m01 * c2y + (m00 * c2x + absCenterX)
                    val y2 = c2y * m11 + (c2x * m10 + absCenterY)
                    val x3 = m01 * sinCurrent + (m00 * cosCurrent + absCenterX)
                    val y3 = m11 * sinCurrent + (m10 * cosCurrent + absCenterY)
                    val scale = a
                    // Each segment goes to e scaled by a and to f unscaled, as in q. g/h were
                    // already set to the arc's end, so these segments do not move them.
                    e!!.cubicTo(x1 * scale, y1 * scale, x2 * scale, y2 * scale, x3 * scale, y3 * scale)
                    f!!.add(
                        o0_2(
                            com.horcrux.svg.i_2.kCGPathElementAddCurveToPoint,
                            arrayOf(r0_2(x1, y1), r0_2(x2, y2), r0_2(x3, y3))
                        )
                    )
                }
                return
            }
            w(x, y)
        }

        /**
         * Passes the result of v(), together with the message, to d8.u_2.m; this is the same
         * thread comparison G relies on.
         */
        @JvmStatic
        public fun j() {
            d8.u_2.m("Not in application's main thread", v())
        }

        @JvmStatic
        public fun k(value: Double, minimumValue: Double, maximumValue: Double): Double {
            // The range is checked before the value, so k(5.0, 3.0, 1.0) throws even though 5.0
            // would only need clamping. Example: k(12.0, 0.0, 10.0) returns 10.0. A NaN value
            // fails both comparisons and comes back as NaN.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        public fun l(value: Float, minimumValue: Float, maximumValue: Float): Float {
            // Float version with the same order of checks as k: NaN passes through unchanged, and
            // equal bounds return that bound.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        public fun m(value: Int, minimumValue: Int, maximumValue: Int): Int {
            // Int version: m(-4, 0, 10) returns 0 and m(7, 0, 10) returns 7.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        public fun n(value: Long, minimumValue: Long, maximumValue: Long): Long {
            // Long version of m with the same checks and message.
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        @JvmStatic
        public fun o(value: Long, range: e50.m): Long {
            // The bounds are read from range.u0 and range.v0 before the type check. When range is
            // also an e50.f_2, p handles it through that type's own methods instead.
            val last = range.v0
            val first = range.u0
            if ((range as Any) is e50.f_2<*>) {
                return p(value, (range as Any) as e50.f_2<Long>)
            }
            // After the emptiness check, the value is compared first with the bound read from u0,
            // then with the one read from v0.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (value < first) {
                return first
            }
            return if (value > last) last else value
        }

        @JvmStatic
        public fun <T : Comparable<T>> p(value: T, range: e50.f_2<T>): T {
            // Emptiness is checked first. The value is then replaced by range.f() when
            // range.a(value, f()) holds and range.a(f(), value) does not; otherwise by range.i()
            // under the mirrored test; otherwise it is kept as is.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (range.a(value, range.f()) && !range.a(range.f(), value)) {
                return range.f()
            }
            return if (range.a(range.i(), value) && !range.a(value, range.i())) range.i() else value
        }

        @JvmStatic
        public fun q(x1: Float, y1: Float, x2: Float, y2: Float, x: Float, y: Float) {
            // Same bookkeeping as w, except that the control point i/j is left untouched. After a
            // direct cubic it still holds what an earlier command set, and E depends on that.
            I()
            g = x
            h = y
            val scale = a
            // With a = 2, a control point (1, 1) is written to e as (2, 2) but recorded in f as
            // (1, 1).
            e!!.cubicTo(x1 * scale, y1 * scale, x2 * scale, y2 * scale, x * scale, scale * y)
            f!!.add(
                o0_2(
                    com.horcrux.svg.i_2.kCGPathElementAddCurveToPoint,
                    arrayOf(r0_2(x1, y1), r0_2(x2, y2), r0_2(x, y))
                )
            )
        }

        // Drops the leftover FTS content sync triggers.
        @JvmStatic
        public fun r(connection: n7.a_2) {
            val triggerNames: l40.c_2 = k40.q_2.b()
            // All trigger names are read, and the statement released, before any DROP runs.
            val statement: n7.c_2 = connection.B0("SELECT name FROM sqlite_master WHERE type = 'trigger'")
            try {
                while (statement.u0()) {
                    triggerNames.add(statement.b0(0))
                }
            } catch (e: Throwable) {
                // On failure ke.i_2.g receives the statement and the error before the error is
                // rethrown; on success it is called with null.
                try {
                    throw e
                } finally {
                    ke.i_2.g(statement, e)
                }
            }
            ke.i_2.g(statement, null)
            val iterator = k40.q_2.a(triggerNames).listIterator(0) as l40.a_2
            while (true) {
                if (!iterator.hasNext()) {
                    return
                }
                val triggerName = iterator.next() as String
                // Names are tested against the prefix room_fts_content_sync_ by h50.x_2.r, with
                // false as the third argument; other triggers are left alone.
                if (h50.x_2.r(triggerName, "room_fts_content_sync_", false)) {
                    // IF EXISTS keeps the statement from failing when the trigger is already gone.
                    // The name is appended to the SQL text exactly as it was read.
                    c_2.g(connection, "DROP TRIGGER IF EXISTS " + triggerName)
                }
            }
        }

        @JvmStatic
        @Throws(JsonException::class)
        public fun s(value: v30.h_2): i1_2 {
            // Each entry of days_of_week is passed through h(); entries for which it returns null
            // are skipped rather than rejected.
            val map: v30.b = value.u()
            try {
                val days: v30.a_2 = map.i("days_of_week").t()
                val daysOfWeek = ArrayList<Int>()
                val entries = days.u0
                val size = entries.size
                var index = 0
                while (index < size) {
                    val entry = entries.get(index)
                    index++
                    val day: Int? = (entry as v30.h_2).h()
                    if (day != null) {
                        daysOfWeek.add(day)
                    }
                }
                // time_range and time_zone are optional; a missing key leaves that part null in
                // the result.
                val timeRangeJson: v30.h_2? = map.d("time_range")
                val timeRange: u0? = if (timeRangeJson != null) c_2.j(timeRangeJson) else null
                val timeZoneJson: v30.h_2? = map.d("time_zone")
                val timeZone: f1_2? = if (timeZoneJson != null) d_2.m(timeZoneJson) else null
                return i1_2(daysOfWeek, timeRange, timeZone)
            } catch (e: IllegalArgumentException) {
                throw JsonException("Invalid parameter", e)
            }
        }

        // Builds a banner message from a push payload; null when the push has none.
        @JvmStatic
        @Throws(JsonException::class)
        public fun t(message: PushMessage): p30.a_2? {
            val extras: Map<*, *> = message.v0
            val id: String? = message.g()
            val payloadText: String? = message.b()
            val jsonValues: f00.k_2 = v30.h_2.v0
            val payload: v30.b? = jsonValues.j(payloadText).m()
            // Without a payload object or an id, the method returns null instead of throwing.
            if (payload != null && id != null) {
                // display is the one required field: its absence throws, and its value is cast to
                // v30.b.
                val displayJson: v30.h_2 = payload.d("display") ?: throw JsonException("Missing required field: 'display'")
                val display = displayJson.r() as v30.b
                val typeJson: v30.h_2? = display.d("type")
                val type: String? = if (typeJson == null) null else typeJson.s()
                // A missing type fails the same way as a wrong one, because null is not "banner".
                if ("banner" != type) {
                    throw JsonException("Only banner types are supported.")
                }
                val actionsJson: v30.h_2? = payload.d("actions")
                val actions: v30.b? = if (actionsJson == null) null else actionsJson.r() as v30.b
                var onClick: v30.b? = null
                if (actions != null) {
                    val onClickJson: v30.h_2? = actions.d("on_click")
                    onClick = if (onClickJson == null) null else onClickJson.r() as v30.b
                }
                // Click actions start as a copy of on_click's entries, or as an empty map. When
                // the push extras hold _uamid, its value is added under "^mc".
                val clickActions: LinkedHashMap<Any?, Any?> =
                    if (onClick != null) k0_2.n(k0_2.l(onClick.u0)) as LinkedHashMap<Any?, Any?> else LinkedHashMap()
                if ((extras.get("_uamid") as String?) != null) {
                    clickActions.put("^mc", jsonValues.m(extras.get("_uamid") as String?))
                }
                var buttonActions: LinkedHashMap<Any?, Any?>? = null
                if (actions != null) {
                    val buttonActionsJson: v30.h_2? = actions.d("button_actions")
                    val buttonMap: v30.b? = if (buttonActionsJson == null) null else buttonActionsJson.r() as v30.b
                    if (buttonMap != null) {
                        // Button actions keep each button's key and map its value through r().
                        // They keep insertion order in a LinkedHashMap whose capacity comes from
                        // j0_2.a on the source count.
                        val source: Map<*, *> = k0_2.l(buttonMap.u0)
                        val result = LinkedHashMap<Any?, Any?>(j0_2.a(source.size))
                        for (entry in source.entries) {
                            result.put(entry.key, (entry.value as v30.h_2).r())
                        }
                        buttonActions = result
                    }
                }
                val positionJson: v30.h_2? = display.d("position")
                // position defaults to m30.c_2.TOP when display has none.
                val position: m30.c_2 = if (positionJson != null) m30.b.a(positionJson) else m30.c_2.TOP
                val alertJson: v30.h_2? = display.d("alert")
                val alert: String? = if (alertJson == null) null else alertJson.s()
                val durationJson: v30.h_2? = display.d("duration")
                // duration is read in seconds, with 0 passed as the default to l, and then
                // converted to milliseconds: 5 becomes 5000.
                val durationSeconds: Long? = if (durationJson == null) null else durationJson.l(0L)
                val duration: Long? = if (durationSeconds != null) TimeUnit.SECONDS.toMillis(durationSeconds) else null
                val expiryJson: v30.h_2? = payload.d("expiry")
                val expiryText: String? = if (expiryJson == null) null else expiryJson.s()
                val expiry: Long? = if (expiryText != null) f40.m.b(expiryText) else null
                // An empty click-action map becomes null rather than an empty object.
                val clickActionsMap: v30.b? = if (!clickActions.isEmpty()) v30.b(clickActions) else null
                var buttonGroup: String? = null
                if (actions != null) {
                    val buttonGroupJson: v30.h_2? = actions.d("button_group")
                    if (buttonGroupJson != null) {
                        buttonGroup = buttonGroupJson.s()
                    }
                }
                val primaryJson: v30.h_2? = display.d("primary_color")
                val primaryText: String? = if (primaryJson == null) null else primaryJson.s()
                val primaryColor: Int? = if (primaryText != null) {
                    try {
                        // parseColor accepts #RRGGBB, #AARRGGBB and a set of colour names;
                        // "#FF0000" yields 0xFFFF0000. Anything it rejects becomes a JsonException
                        // that names the text.
                        Color.parseColor(primaryText)
                    } catch (e: Exception) {
                        throw JsonException("Invalid primary color " + primaryText, e)
                    }
                } else {
                    null
                }
                val secondaryJson: v30.h_2? = display.d("secondary_color")
                val secondaryText: String? = if (secondaryJson == null) null else secondaryJson.s()
                val secondaryColor: Int? = if (secondaryText != null) {
                    try {
                        Color.parseColor(secondaryText)
                    } catch (e: Exception) {
                        throw JsonException("Invalid secondary color " + secondaryText, e)
                    }
                } else {
                    null
                }
                val messageTypeJson: v30.h_2? = payload.d("message_type")
                val messageType: String? = if (messageTypeJson == null) null else messageTypeJson.s()
                // campaigns is kept as the raw JSON value, while extra is converted with r().
                val campaigns: v30.h_2? = payload.d("campaigns")
                val extraJson: v30.h_2? = payload.d("extra")
                val extra: v30.b? = if (extraJson == null) null else extraJson.r()
                return p30.a_2(
                    id, position, alert, duration, expiry, clickActionsMap, buttonGroup, buttonActions,
                    primaryColor, secondaryColor, messageType, campaigns, extra
                )
            }
            return null
        }

        @JvmStatic
        public suspend fun u(db: t_2, inTransaction: Boolean): CoroutineContext {
            // Room's getCoroutineContext: the context a database call runs in, the transaction's when there is one.
            return roomCoroutineContext(db, inTransaction)
        }

        @JvmStatic
        public fun v(): Boolean {
            // Compares threads rather than loopers, so it is true only on the thread that owns the
            // main looper.
            return Looper.getMainLooper().thread == Thread.currentThread()
        }

        @JvmStatic
        public fun w(x: Float, y: Float) {
            // The end point becomes both the current point and the control point, so a later
            // command that reads i/j sees the line's end.
            I()
            g = x
            i = x
            h = y
            j = y
            val scale = a
            e!!.lineTo(x * scale, scale * y)
            f!!.add(o0_2(com.horcrux.svg.i_2.kCGPathElementAddLineToPoint, arrayOf(r0_2(x, y))))
        }

        @JvmStatic
        public fun x(x: Float, y: Float) {
            g = x
            i = x
            k = x
            h = y
            j = y
            l = y
            val scale = a
            e!!.moveTo(x * scale, scale * y)
            f!!.add(o0_2(com.horcrux.svg.i_2.kCGPathElementMoveToPoint, arrayOf(r0_2(x, y))))
        }

        // Reads an arc flag ('0' or '1').
        @JvmStatic
        public fun y(): Boolean {
            K()
            // Reads one character at b_3 without checking it against c, so a string that ends
            // before the flag throws StringIndexOutOfBoundsException.
            val flag = d!![b_3]
            if (flag != '0' && flag != '1') {
                throw Error(String.format("Unexpected flag '%c' (i=%d, s=%s)", flag, b_3, d))
            }
            // Exactly one character is consumed, then at most one comma. Packed flags such as "10"
            // are therefore read by two calls: true, then false.
            val next = b_3 + 1
            b_3 = next
            if (next < c && d!![next] == ',') {
                b_3++
            }
            K()
            return flag == '1'
        }

        // Reads the next number from the path string.
        @JvmStatic
        public fun z(): Float {
            // The end is checked both before and after skipping whitespace, so trailing blanks
            // also count as an unexpected end.
            if (b_3 == c) {
                throw Error("Unexpected end (s=" + d + ")")
            }
            K()
            val start = b_3
            if (start == c) {
                throw Error("Unexpected end (s=" + d + ")")
            }
            var current = d!![start]
            // A leading sign stays inside start..b_3 so parseFloat sees it. A sign that is the
            // last character makes the next read go past c.
            if (current == '-' || current == '+') {
                b_3 = b_3 + 1
                current = d!![b_3]
            }
            if (current >= '0' && current <= '9') {
                J()
                if (b_3 < c) {
                    current = d!![b_3]
                }
            } else if (current != '.') {
                throw IllegalArgumentException(
                    String.format("Invalid number formating character '%c' (i=%d, s=%s)", current, b_3, d)
                )
            }
            // The fraction is optional and ends at the next non-digit. With "1.5.5", this call
            // stops at the second '.' and the next call reads ".5".
            if (current == '.') {
                b_3++
                J()
                if (b_3 < c) {
                    current = d!![b_3]
                }
            }
            if (current == 'e' || current == 'E') {
                val afterExponent = b_3 + 1
                if (afterExponent < c) {
                    val next = d!![afterExponent]
                    // An 'e' followed by 'm' or 'x' is left unread so it is not taken as an
                    // exponent. An 'e' that is the last character is also left outside the number.
                    if (next != 'm' && next != 'x') {
                        b_3 = b_3 + 1
                        val exponentChar = d!![b_3]
                        if (exponentChar != '+' && exponentChar != '-') {
                            if (exponentChar < '0' || exponentChar > '9') {
                                throw IllegalArgumentException(
                                    String.format("Invalid number formating character '%c' (i=%d, s=%s)", exponentChar, b_3, d)
                                )
                            }
                            J()
                        } else {
                            b_3++
                            J()
                        }
                    }
                }
            }
            // Example: "-1.5e2,3" yields the text "-1.5e2" and the value -150.0, and leaves b_3 on
            // '3' after the comma.
            val text = d!!.substring(start, b_3)
            val value = java.lang.Float.parseFloat(text)
            // Values beyond float range, such as "1e40", parse as infinity and are rejected here.
            if (value.isInfinite() || value.isNaN()) {
                throw IllegalArgumentException(
                    String.format("Invalid number '%s' (start=%d, i=%d, s=%s)", text, start, b_3, d)
                )
            }
            K()
            // At most one comma is skipped, so with ",," the second comma is left for the next
            // call, which rejects it.
            if (b_3 < c && d!![b_3] == ',') {
                b_3++
            }
            return value
        }
    }
}
