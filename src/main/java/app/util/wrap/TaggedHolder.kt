/*
 * Acts as one tagged holder: a kind code set by the constructor decides what the two untyped slots
 * hold and which methods apply. Depending on kind, it holds a locked file channel, a camera and a
 * released capture session, text and a word iterator, a list of Reed-Solomon generator
 * polynomials, an image loader's memory cache, a resource lookup, a card view, camera state, or
 * JSON-driven styling. Each method casts first and second to the types its kind expects. Calling a
 * method on the wrong kind ends in a ClassCastException, so callers must pair each method with the
 * constructor that fills the slots it reads.
 */
package app.util.wrap

import analytics.EventReceiver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.camera.core.impl.CameraStateRegistry
import androidx.cardview.widget.CardView
import androidx.lifecycle.MutableLiveData
import breadcrumbs.BreadcrumbReceiver
import cache.LruCache
import camera.CameraImpl
import camera.CaptureSession
import camerastate.CameraStateData
import camerastate.CameraStateType
import color.ColorParser
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.optionalField
import core.BitmapImage
import core.EventListener
import core.Image
import core.ImageLoaderImpl
import app.imaging.ImageUtils
import core.ResourceUri
import decoder.FormatDecoder
import di.InstanceSource
import diagnostics.LogUtil
import futures.ResultCallback
import handles.ContextHandle
import image.CloseableImage
import image.DrawableImage
import image.EncodedImage
import image.QualityInfo
import inject.ContextSource
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import jsonutil.JsonReading
import key.UriKeyer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import layout.SizeDimension
import listener.HeaderDecodedListener
import lists.ListUtils
import load.LoadOptions
import logging.Logger
import memory.CacheKey
import memory.CacheValue
import memory.StrongEntry
import memory.WeakEntry
import model.JsonModel
import options.ImageDecodeOptions
import parse.DimensionParser
import paths.PathParsing
import provide.HandleSource
import reedsolomon.GaloisField
import reedsolomon.GaloisPoly
import request.CachePolicy
import request.ExtraKeys
import request.ImageRequest
import request.Options
import request.RequestKeys
import resource.DrawableResource
import segment.SegmentFinder
import service.RequestService
import size.PixelDimension
import size.Precision
import size.Scale
import size.Size
import sync.StateSource
import syncstate.SyncState
import text.WordIterator
import uriutil.UriUtil
import util.LogLevel
import work.SharedHandle
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass

class TaggedHolder : ResultCallback<Void?>, FormatDecoder, SegmentFinder, InstanceSource {
    /**
     * Fixed at construction; selects which meaning first and second carry and which toString
     * branch runs.
     */
    val kind: Int

    /**
     * Untyped slot whose content depends on kind, for example the FileChannel, the generator list,
     * the ImageLoaderImpl or the Resources.
     */
    var first: Any? = null
    /**
     * Second untyped slot, for example the FileLock, the GaloisField, the Logger, the id cache or
     * the CameraImpl.
     */
    var second: Any? = null

    companion object {
        /**
         * Kind of the no-argument constructor; toString falls back to the default for it.
         */
        const val KIND_OTHER: Int = 9

        const val KIND_FILE_LOCK: Int = 1
        const val KIND_SESSION_RELEASE: Int = 2
        const val KIND_CAMERA: Int = 3
        const val KIND_CAMERA_STATE: Int = 4
        const val KIND_HIGHLIGHT: Int = 6
        const val KIND_ANCHOR_HIGHLIGHT: Int = 7
        const val KIND_PAIR: Int = 8
        const val KIND_REED_SOLOMON: Int = 10
        const val KIND_CARDVIEW: Int = 11
        const val KIND_RESOURCES: Int = 12
        const val KIND_UPDATE_STATE_FLOWS: Int = 13
        const val KIND_MEMORY_CACHE: Int = 15

        /**
         * Blocks in channel.lock() until the lock is held. On success the open channel goes into
         * first and the lock into second, and the caller must later call releaseLock. On an
         * IOException, Error or OverlappingFileLockException, whatever was opened is released and
         * closed, with further IOExceptions ignored, and null is returned.
         */
        @JvmStatic
        fun acquireFileLock(context: Context): TaggedHolder? {
            // Declared outside the try so the cleanup after the catches can see how far
            // acquisition got.
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                // The lock file sits in the app's private files directory, so only processes of
                // this app contend for it.
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return TaggedHolder(KIND_FILE_LOCK, channel, lock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        /**
         * Decodes through ImageDecoder and checks that the result is animated. A still image makes
         * it throw an IOException instead of returning a non-animated drawable.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: LoadOptions): DrawableResource {
            // The header listener receives the target width, height and load options before pixels
            // are decoded.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(2, drawable)
        }
    }

    /**
     * Leaves both slots null.
     */
    constructor() {
        this.kind = KIND_OTHER
    }

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Parses both strings eagerly, so a malformed dimension fails here and not in toString.
     */
    constructor(width: String, height: String) {
        this.kind = KIND_PAIR
        this.first = DimensionParser.parse(width)
        this.second = DimensionParser.parse(height)
    }

    /**
     * The empty concurrent map becomes the name-to-id cache read and filled by getXmlResourceId.
     */
    constructor(resources: Resources) {
        this.kind = KIND_RESOURCES
        this.first = resources
        // A concurrent map lets decode run on several threads without outside locking.
        this.second = ConcurrentHashMap<String, Int>()
    }

    /**
     * Stores the loader in first and the optional logger in second, which getCacheValue and
     * newCacheKey read.
     */
    constructor(imageLoader: ImageLoaderImpl, requestService: RequestService, logger: Logger?) {
        this.kind = KIND_MEMORY_CACHE
        this.first = imageLoader
        this.second = logger
    }

    /**
     * The generator list starts with the constant polynomial 1, which has degree 0. Growth in
     * encode then keeps the rule that generators[k] has degree k.
     */
    constructor(field: GaloisField) {
        this.kind = KIND_REED_SOLOMON
        this.second = field
        val generators = ArrayList<GaloisPoly>()
        this.first = generators
        // Index 0 must exist before encode runs, because encode takes the last element to build
        // the next one.
        generators.add(GaloisPoly(field, intArrayOf(1)))
    }

    /**
     * Pairs the registry with a LiveData of camera states.
     */
    constructor(registry: CameraStateRegistry) {
        this.kind = KIND_CAMERA_STATE
        this.first = registry
        val states = MutableLiveData<CameraStateData>()
        this.second = states
        // postValue delivers on the main thread later, so an observer attached right away may not
        // see CLOSED yet.
        states.postValue(CameraStateData(CameraStateType.CLOSED, null))
    }

    /**
     * For KIND_ANCHOR_HIGHLIGHT both slots come from nested maps. Any other kind reads a color and
     * a corner radius straight from the map. A missing key leaves its slot null.
     */
    @Throws(JsonException::class)
    constructor(kind: Int, json: JsonMap) {
        this.kind = kind
        when (kind) {
            KIND_ANCHOR_HIGHLIGHT -> {
                val anchor = JsonReading.optionalMap(json, "anchor")
                // The anchor map is wrapped in a JsonModel only if present.
                this.first = if (anchor != null) JsonModel(9, anchor) else null

                val highlight = JsonReading.optionalMap(json, "highlight")
                // The nested holder is built with KIND_HIGHLIGHT, so it takes the else branch and
                // reads color and corner_radius from the highlight map.
                this.second = if (highlight != null) TaggedHolder(KIND_HIGHLIGHT, highlight) else null
            }
            else -> {
                val color = json["color"]
                // The color is parsed only when the key exists; otherwise first stays null.
                this.first = if (color == null) null else ColorParser.parse(color)
                this.second = json.optionalField<Float>("corner_radius")
            }
        }
    }

    /**
     * Keeps the optional source in first and a fresh sync-state flow in second. When the source
     * exposes a current state value, start() is called on it here.
     */
    constructor(source: StateSource?, dispatcher: CoroutineDispatcher) {
        this.kind = KIND_UPDATE_STATE_FLOWS
        this.first = source
        source?.state?.value
        source?.state?.value?.start()
        this.second = MutableStateFlow(SyncState())
        CoroutineScope(dispatcher).launch { }
    }

    /**
     * Only second is used; setShadowPadding reads the card view from it.
     */
    constructor(cardView: CardView) {
        this.kind = KIND_CARDVIEW
        this.second = cardView
    }

    /**
     * The session goes into first and the camera into second, the order onSuccess depends on when
     * it removes the session from the camera.
     */
    constructor(camera: CameraImpl, session: CaptureSession) {
        this.kind = KIND_SESSION_RELEASE
        this.second = camera
        this.first = session
    }

    /**
     * A camera-only holder; first is null.
     */
    constructor(camera: CameraImpl) {
        this.kind = KIND_CAMERA
        this.second = camera
        this.first = null
    }

    /**
     * Walks forward over the iterator's boundaries until one sits on a non-whitespace character,
     * which is where the next word starts. It returns -1 when the iterator runs out or reaches the
     * end of the text. For example, with text "ab  cd" and boundaries at 2 and 4, a start of 0
     * gets 2, where there is a space, so it goes on and returns 4.
     */
    override fun nextStartBoundary(offset: Int): Int {
        val text = first as CharSequence
        var boundary = offset
        do {
            boundary = (second as WordIterator).nextBoundary(boundary)
            // Checking text.length here keeps text[boundary] below from indexing past the end.
            if (boundary == -1 || boundary == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[boundary]))
        return boundary
    }

    /**
     * Walks backward until the character just before the boundary is not whitespace, which marks
     * the end of the previous word. It returns -1 at offset 0, since no character precedes it.
     */
    override fun previousEndBoundary(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as WordIterator).prevBoundary(boundary)
            if (boundary == -1 || boundary == 0) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary - 1]))
        return boundary
    }

    /**
     * Walks backward until the character at the boundary is not whitespace, giving the start of a
     * word. Only -1 stops it, so a boundary of 0 is returned if text[0] is not whitespace.
     */
    override fun previousStartBoundary(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as WordIterator).prevBoundary(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary]))
        return boundary
    }

    /**
     * Walks forward until the character just before the boundary is not whitespace, giving the end
     * of a word. Only -1 ends the search here, unlike nextStartBoundary.
     */
    override fun nextEndBoundary(offset: Int): Int {
        var boundary = offset
        do {
            boundary = (second as WordIterator).nextBoundary(boundary)
            if (boundary == -1) {
                return -1
            }
        } while (Character.isWhitespace((first as CharSequence)[boundary - 1]))
        return boundary
    }

    /**
     * Sets the shared flag before cancelling the future, so code that checks the flag sees the
     * cancel even if the task is already running. Cancelling with true may interrupt that task.
     * Clearing first turns a second call into a no-op.
     */
    fun cancelPending() {
        val handle = first as SharedHandle?
        if (handle != null) {
            (handle.first as AtomicBoolean).set(true)
            (handle.second as ScheduledFuture<*>).cancel(true)
        }
        this.first = null
    }

    /**
     * Computes Reed-Solomon check symbols in place. The first size minus ecBytes entries are data.
     * The last ecBytes entries are overwritten with the remainder of data times x^ecBytes divided
     * by the generator of degree ecBytes. For example, with a 5-element array and ecBytes 2,
     * entries 0 to 2 are data and entries 3 and 4 receive the check symbols. Coefficient arrays
     * are ordered highest degree first.
     */
    fun encode(ecBytes: Int, toEncode: IntArray) {
        val field = second as GaloisField
        // Zero check symbols or no data symbols are rejected before any work is done.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        @Suppress("UNCHECKED_CAST")
        val generators = first as ArrayList<GaloisPoly>
        // Builds generators[k] for every missing k up to ecBytes, each one the previous generator
        // times (x + alpha^(k-1+generatorBase)). The cache lives in the holder, so later calls
        // with the same or smaller ecBytes skip this block.
        val cachedCount = generators.size
        // Extend the cached generator polynomials up to degree ecBytes
        if (ecBytes >= cachedCount) {
            // Starts from the largest cached generator, whose degree equals the list size minus
            // one.
            var lastGenerator = ListUtils.fromEnd(1, generators) as GaloisPoly
            var degree = generators.size
            while (degree <= ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // The factor is x + alpha^(degree-1+generatorBase). In a characteristic-2 field
                // minus equals plus, so x - a is written with a plus.
                factor[1] = field.expTable[degree - 1 + field.generatorBase]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                val generatorField = lastGenerator.field
                if (generatorField != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                // Schoolbook polynomial product. Like terms are summed with xor, which is addition
                // in this field.
                if (!lastGenerator.isZero() && factor[0] != 0) {
                    val lastCoefficients = lastGenerator.coefficients
                    val product = IntArray(lastCoefficients.size + factor.size - 1)
                    for (i in lastCoefficients.indices) {
                        val coefficient = lastCoefficients[i]
                        for (j in factor.indices) {
                            product[i + j] = product[i + j] xor generatorField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = GaloisPoly(generatorField, product)
                } else {
                    lastGenerator = generatorField.zero
                }
                // Appending at index degree keeps the rule that list index equals polynomial
                // degree.
                generators.add(lastGenerator)
                degree++
            }
        }
        // After the block above, index ecBytes is present.
        val generator = generators[ecBytes]
        // Copies only the data part, so the caller's check slots do not take part in the division.
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zeros are stripped so that index 0 holds the true leading term, as the
        // degree-based indexing below expects. All zeros collapse to the single-element zero
        // polynomial.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // The ecBytes extra trailing zeros multiply the data polynomial by x^ecBytes, which makes
        // room for the remainder.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            // Multiplying by 1 leaves each coefficient unchanged, so this is a plain copy.
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = GaloisPoly(field, shifted)
        val generatorField = generator.field
        val generatorCoefficients = generator.coefficients
        val sameField = field == generatorField
        val zero = field.zero
        if (!sameField) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // Multiplicative inverse of the generator's leading coefficient, read from the log and exp
        // tables, so each step can scale by it instead of dividing.
        val inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1]
        // The quotient is kept but not used; only the remainder is written back.
        var quotient = zero
        // Polynomial long division; the remainder holds the error correction bytes
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            // Each pass removes the remainder's leading term by xoring in the generator scaled by
            // that term and shifted by degreeDifference. The remainder's degree then falls, and
            // the loop ends once it is below the generator's degree.
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val remainderCoefficients = remainder.coefficients
            // Leading remainder coefficient divided by the generator's leading coefficient.
            val scale = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeadingTerm)
            val termField = generator.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val term: GaloisPoly
            if (scale == 0) {
                term = termField.zero
            } else {
                val length = generatorCoefficients.size
                // The extra degreeDifference trailing zeros shift the scaled generator up by that
                // many degrees, lining it up with the remainder's leading term.
                val product = IntArray(length + degreeDifference)
                for (k in 0 until length) {
                    product[k] = termField.multiply(generatorCoefficients[k], scale)
                }
                term = GaloisPoly(termField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val iterationQuotient: GaloisPoly
            if (scale == 0) {
                iterationQuotient = zero
            } else {
                degreeDifference++
                val monomial = IntArray(degreeDifference)
                // Builds scale times x^degreeDifference, a monomial with one more slot than the
                // shift.
                monomial[0] = scale
                iterationQuotient = GaloisPoly(field, monomial)
            }
            quotient = quotient.addOrSubtract(iterationQuotient)
            remainder = remainder.addOrSubtract(term)
        }
        // Index 1 picks the remainder out of the quotient and remainder pair.
        val ecCoefficients = arrayOf(quotient, remainder)[1].coefficients
        // The remainder can have fewer than ecBytes coefficients when its top terms are zero. For
        // example, a one-coefficient remainder with ecBytes 2 gives one leading zero, so it is
        // written right-aligned.
        val numZeroCoefficients = ecBytes - ecCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(ecCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, ecCoefficients.size)
    }

    /**
     * Returns a cached value only when reading is allowed by the request's memory cache policy, an
     * entry exists and the entry suits this request. Lookup tries the strong LRU map, then the
     * weak references. A value whose image is not shareable is removed from both caches as it is
     * handed out. Validation may reject a value because of the hardware bitmap config, an exact
     * size key or size and precision. A rejection is logged at debug level when a logger is set,
     * and the method returns null.
     */
    fun getCacheValue(request: ImageRequest, cacheKey: CacheKey, size: Size, scale: Scale): CacheValue? {
        val memoryCachePolicy = request.memoryCachePolicy
        val precision = request.precision
        val data = request.data
        if (memoryCachePolicy.readEnabled) {
            // A loader without a memory cache yields null without taking a lock.
            val memoryCache = (first as ImageLoaderImpl).memoryCache()
            val cacheValue: CacheValue? = if (memoryCache != null) {
                // Strong lookup, weak fallback and removal all run under the cache's lock, so no
                // other thread can change the entry between finding it and removing it.
                synchronized(memoryCache.lock) {
                    // Reads the LRU backing map directly, so this lookup leaves the map unchanged.
                    val strongEntry = (memoryCache.strongCache.cache as LruCache).map[cacheKey] as StrongEntry?
                    var value: CacheValue? = if (strongEntry != null) CacheValue(strongEntry.image, strongEntry.extras) else null
                    if (value == null) {
                        // Weak entries are checked only when there is no strong entry for the key.
                        val weakCache = memoryCache.weakCache
                        val references = weakCache.entries[cacheKey] as ArrayList<*>?
                        if (references != null) {
                            val count = references.size
                            var i = 0
                            // Takes the first weak reference whose image has not yet been
                            // collected. Collected entries produce null and the loop moves on.
                            while (i < count) {
                                val entry = references[i] as WeakEntry
                                val referenced = entry.imageRef.get() as Image?
                                value = if (referenced != null) CacheValue(referenced, entry.extras) else null
                                if (value != null) {
                                    break
                                }
                                i++
                            }
                            // Runs after every weak lookup for a key that has a list, found or
                            // not, so cleared references get pruned.
                            weakCache.cleanUpIfNecessary()
                        }
                    }
                    // Values that cannot be shared are handed out once and dropped from the cache
                    if (value != null && !value.image.shareable) {
                        // Re-entering the same monitor is allowed on the JVM, so this nested lock
                        // does not deadlock.
                        synchronized(memoryCache.lock) {
                            val lruCache = memoryCache.strongCache.cache as LruCache
                            val removed = lruCache.map.remove(cacheKey)
                            if (removed != null) {
                                // Keeps the LRU's size total in step with the entry removed from
                                // its map.
                                lruCache.currentSize = lruCache.size() - lruCache.safeSizeOf(cacheKey, removed)
                                // Passing null as the new value reports a plain removal, not a
                                // replacement.
                                lruCache.entryRemoved(cacheKey, removed, null)
                            }
                            // Drops weak references too, so the handed-out image cannot be found
                            // again through the weak cache.
                            memoryCache.weakCache.entries.remove(cacheKey)
                        }
                    }
                    value
                }
            } else {
                null
            }
            if (cacheValue != null) {
                val image = cacheValue.image
                val logger = second as Logger?
                val bitmapImage = if (image is BitmapImage) image else null
                // Returns from this block only, with false at the first failed check and true when
                // every check passes.
                val isValid = run validity@{
                    if (bitmapImage != null) {
                        val config = bitmapImage.bitmap.config
                        // A null config counts as ARGB_8888, so only a bitmap that really is
                        // HARDWARE is checked against the request's allowHardware extra.
                        if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE &&
                            !(ImageUtils.requestExtra(request, RequestKeys.allowHardware) as Boolean)
                        ) {
                            if (logger != null) {
                                val level = LogLevel.Debug
                                if ((logger.minLevel as LogLevel) <= level) {
                                    Logger.log(
                                        "MemoryCacheService", level,
                                        "$data: Cached bitmap is hardware-backed, which is incompatible with the request.",
                                        null
                                    )
                                }
                            }
                            return@validity false
                        }
                    }
                    // This extra is present only when newCacheKey added it for requests with
                    // transformations. In that case the stored size string must equal the target
                    // size exactly.
                    val sizeKey = cacheKey.extras["coil#size"] as String?
                    if (sizeKey != null) {
                        if (sizeKey != size.toString()) {
                            if (logger != null) {
                                val level = LogLevel.Debug
                                if ((logger.minLevel as LogLevel) <= level) {
                                    Logger.log(
                                        "MemoryCacheService", level,
                                        "$data: Memory cached image's size ($sizeKey) does not exactly match the target size ($size).",
                                        null
                                    )
                                }
                            }
                            return@validity false
                        }
                    } else {
                        val sampledValue = cacheValue.extras["coil#is_sampled"]
                        val isSampled = if (sampledValue is Boolean) sampledValue else null
                        // The size check runs when the value was sampled, or when the target is
                        // not ORIGINAL and precision is not INEXACT. The && binds tighter than the
                        // ||.
                        if ((isSampled ?: false) || size != Size.ORIGINAL && precision != Precision.INEXACT) {
                            val srcWidth = image.width
                            val srcHeight = image.height
                            // The maxBitmapSize limit applies only to bitmap images; other images
                            // are capped only by the requested size.
                            val maxSize = if (image is BitmapImage) {
                                ImageUtils.requestExtra(request, ExtraKeys.maxBitmapSize) as Size
                            } else {
                                Size.ORIGINAL
                            }
                            val requestedWidth = size.width
                            // A dimension that is not in pixels counts as unbounded,
                            // Int.MAX_VALUE.
                            val widthLimit = if (requestedWidth is PixelDimension) requestedWidth.px else Int.MAX_VALUE
                            val maxWidth = maxSize.width
                            // Target width is the smaller of the requested width and the max
                            // bitmap width.
                            val dstWidth = min(widthLimit, if (maxWidth is PixelDimension) maxWidth.px else Int.MAX_VALUE)
                            val requestedHeight = size.height
                            val heightLimit = if (requestedHeight is PixelDimension) requestedHeight.px else Int.MAX_VALUE
                            val maxHeight = maxSize.height
                            val dstHeight = min(heightLimit, if (maxHeight is PixelDimension) maxHeight.px else Int.MAX_VALUE)
                            // These are the scale factors that would map the cached image onto the
                            // target in each axis.
                            val widthPercent = dstWidth.toDouble() / srcWidth
                            var multiplier = dstHeight.toDouble() / srcHeight
                            // If either target dimension is unbounded, FIT is used. The unbounded
                            // axis then has a huge ratio, so FIT picks the other one.
                            val effectiveScale = if (dstWidth != Int.MAX_VALUE && dstHeight != Int.MAX_VALUE) scale else Scale.FIT
                            // FILL keeps the larger ratio and FIT the smaller, and the pixel gap
                            // is taken on that axis. For example, with a 100 by 200 source and a
                            // 50 by 50 target under FIT, the ratios are 0.5 and 0.25. Since 0.5 is
                            // not smaller, the height axis is used, giving a gap of 150 and a
                            // multiplier of 0.25.
                            val difference = when (effectiveScale) {
                                Scale.FILL -> if (widthPercent > multiplier) {
                                    val widthDifference = abs(dstWidth - srcWidth)
                                    multiplier = widthPercent
                                    widthDifference
                                } else {
                                    abs(dstHeight - srcHeight)
                                }
                                Scale.FIT -> if (widthPercent < multiplier) {
                                    val widthDifference = abs(dstWidth - srcWidth)
                                    multiplier = widthPercent
                                    widthDifference
                                } else {
                                    abs(dstHeight - srcHeight)
                                }
                            }
                            // A gap of one pixel or less is taken as a match, which absorbs
                            // rounding.
                            if (difference > 1) {
                                when (precision) {
                                    // EXACT rejects any scaling. In the example above, 0.25 is not
                                    // 1.0, so the value is rejected.
                                    Precision.EXACT -> if (multiplier != 1.0) {
                                        if (logger != null) {
                                            val level = LogLevel.Debug
                                            if ((logger.minLevel as LogLevel) <= level) {
                                                Logger.log(
                                                    "MemoryCacheService", level,
                                                    "$data: Memory cached image's size ($srcWidth, $srcHeight) does not exactly match the target size ($dstWidth, $dstHeight).",
                                                    null
                                                )
                                            }
                                        }
                                        return@validity false
                                    }
                                    // INEXACT rejects only when the cached image would need
                                    // upscaling, meaning it is smaller than the target; 0.25
                                    // passes.
                                    Precision.INEXACT -> if (multiplier > 1.0) {
                                        if (logger != null) {
                                            val level = LogLevel.Debug
                                            if ((logger.minLevel as LogLevel) <= level) {
                                                Logger.log(
                                                    "MemoryCacheService", level,
                                                    "$data: Memory cached image's size ($srcWidth, $srcHeight) is smaller than the target size ($dstWidth, $dstHeight).",
                                                    null
                                                )
                                            }
                                        }
                                        return@validity false
                                    }
                                }
                            }
                        }
                    }
                    true
                }
                // A rejected value is not put back, so a non-shareable image removed above is gone
                // even when it is then rejected.
                if (isValid) {
                    return cacheValue
                }
            }
        }
        return null
    }

    /**
     * Builds a ContextHandle from the context in first and a fresh handle taken from the
     * HandleSource in second.
     */
    override fun get(): Any {
        val context = (first as ContextSource).context
        val handle = (second as HandleSource).get()
        return ContextHandle(context, handle as SharedHandle)
    }

    /**
     * Treats the encoded image's source string as a resource URI and loads its drawable from the
     * Resources in first. Every Throwable, including a missing source or an unsupported URI, is
     * logged and becomes null, so callers never see an exception from here.
     */
    override fun decode(
        encodedImage: EncodedImage,
        length: Int,
        qualityInfo: QualityInfo?,
        options: ImageDecodeOptions
    ): CloseableImage? {
        try {
            val source = encodedImage.source ?: throw IllegalStateException("No source in encoded image")
            // The id is memoized per source string by getXmlResourceId.
            val resourceId = getXmlResourceId(source)
            val resources = first as Resources
            val drawable = resources.getDrawable(resourceId, null)
            // Only a non-null drawable is wrapped. A null drawable yields null without logging.
            if (drawable != null) {
                val image = DrawableImage()
                image.drawable = drawable
                return image
            }
            return null
        } catch (e: Throwable) {
            LogUtil.error("XmlFormatDecoder", "Cannot decode xml", e)
            return null
        }
    }

    fun getXmlResourceId(xmlResourceName: String): Int {
        @Suppress("UNCHECKED_CAST")
        val cache = second as ConcurrentHashMap<String, Int>
        // Two threads that miss at the same time both parse and store, and both store the same id
        // for the same string.
        var resourceId: Any? = cache[xmlResourceName]
        if (resourceId == null) {
            val uri = Uri.parse(xmlResourceName)
            // The scheme is checked against both accepted values; anything else, null included,
            // throws.
            if ("res" != UriUtil.getSchemeOrNull(uri) && "android.resource" != UriUtil.getSchemeOrNull(uri)) {
                throw IllegalStateException("Unsupported uri $uri")
            }
            val lastSegment = uri.pathSegments.lastOrNull()
            val parsedId = lastSegment?.toIntOrNull()
                ?: throw IllegalStateException("Unable to read resource ID from ${uri.path}")
            // Only successful parses are cached, so a failing string is parsed and throws again on
            // every call.
            cache[xmlResourceName] = parsedId
            resourceId = parsedId
        }
        return (resourceId as Number).toInt()
    }

    /**
     * Returns null when the memory cache policy is DISABLED or no keyer yields a key. An explicit
     * memoryCacheKey on the request wins outright. Otherwise the first keyer whose registered
     * class matches the data and that returns a non-null string supplies the key. With
     * transformations, the target size is added to the extras, and getCacheValue later requires an
     * exact match on it.
     */
    fun newCacheKey(request: ImageRequest, mappedData: Any, options: Options, eventListener: EventListener): CacheKey? {
        val memoryCachePolicy = request.memoryCachePolicy
        val extras = request.memoryCacheKeyExtras
        if (memoryCachePolicy != CachePolicy.DISABLED) {
            val memoryCacheKey = request.memoryCacheKey
            // An explicit key skips the keyers and the transformation size extra, and uses the
            // request extras as given.
            if (memoryCacheKey != null) {
                return CacheKey(memoryCacheKey, extras)
            }
            val components = (first as ImageLoaderImpl).components
            val logger = second as Logger?
            val keyers = components.keyers
            var hasMatchingKeyer = false
            var key: String? = null
            // Keyers are tried in registry order, and the first non-null candidate stops the
            // search.
            for (i in 0 until keyers.size) {
                val entry = keyers[i] as Pair<*, *>
                val keyer = entry.first as UriKeyer
                // A keyer is used only if its registered class accepts the mapped data's runtime
                // type.
                if ((entry.second as KClass<*>).isInstance(mappedData)) {
                    val candidate: String? = when (keyer.kind) {
                        // Kind 0 keys only android.resource URIs, and adds the UI mode bits.
                        0 -> {
                            val uri = mappedData as ResourceUri
                            if (uri.scheme == "android.resource") {
                                val text = uri.toString()
                                val configuration = options.context.resources.configuration
                                // Resources differ between day and night mode
                                text + ":" + (configuration.uiMode and 0x30)
                            } else {
                                null
                            }
                        }
                        // Kind 1 keys only file paths, either with the file scheme or with no
                        // scheme, and not asset paths. The option to add the last-modified time
                        // must be on. The key is then the URI plus that time.
                        1 -> {
                            val uri = mappedData as ResourceUri
                            val scheme = uri.scheme
                            // A URI with another scheme or without a path gets no key from this
                            // keyer.
                            if (scheme != null && scheme != "file" || uri.path == null) {
                                null
                            } else if (uri.scheme == "file" && ImageUtils.pathSegments(uri).firstOrNull() == "android_asset" ||
                                !(ImageUtils.optionsExtra(options, ExtraKeys.addLastModifiedToFileCacheKey) as Boolean)
                            ) {
                                null
                            } else {
                                // A URI from which no file path can be formed also gets no key.
                                val filePath = ImageUtils.filePath(uri)
                                if (filePath != null) {
                                    val lastModified = options.fileSystem.metadata(PathParsing.toPath(filePath)).lastModifiedAtMillis as Long?
                                    "$uri-$lastModified"
                                } else {
                                    null
                                }
                            }
                        }
                        else -> (mappedData as ResourceUri).uriString
                    }
                    // A null candidate marks that a keyer matched the type, and the search moves
                    // on to later keyers.
                    if (candidate != null) {
                        key = candidate
                        break
                    }
                    hasMatchingKeyer = true
                }
            }
            if (key == null) {
                // The warning appears only when no keyer's type matched at all. A matching keyer
                // that returned null ends here silently.
                if (!hasMatchingKeyer && logger != null) {
                    val level = LogLevel.Warn
                    if ((logger.minLevel as LogLevel) <= level) {
                        Logger.log(
                            "MemoryCacheService", level,
                            "No keyer is registered for data with type '" + mappedData::class.simpleName +
                                "'. Register Keyer<" + mappedData::class.simpleName +
                                "> in the component registry to cache the output image in the memory cache.",
                            null
                        )
                    }
                }
                return null
            }
            // Transformed output depends on the target size, so the size is stored in the key's
            // extras. getCacheValue compares it exactly.
            if ((ImageUtils.requestExtra(request, ExtraKeys.transformations) as List<*>).isNotEmpty()) {
                val keyExtras = extras.toMutableMap()
                // A copy is changed, so the request's own extras map is left as it is.
                keyExtras["coil#size"] = options.size.toString()
                return CacheKey(key, keyExtras)
            }
            return CacheKey(key, extras)
        }
        return null
    }

    /**
     * Needs a "name" entry, and does nothing without one. Missing params become an empty bundle.
     * The event goes to the receiver in first when the params' "_o" value equals the literal
     * compared below, and to the breadcrumb receiver in second otherwise. A null receiver drops
     * the event.
     */
    fun onAnalyticsMessage(extras: Bundle) {
        Objects.toString(extras)
        Log.isLoggable("FirebaseCrashlytics", 2)
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                first as SharedHandle?
            } else {
                second as BreadcrumbReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    /**
     * For KIND_FILE_LOCK holders. Releases the lock before closing its channel. An IOException
     * from the release skips the close, and exceptions are not reported.
     */
    fun releaseLock() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    /**
     * Records the shadow insets, then sets the card's underlying padding to shadow plus content
     * padding on each side. For example, a left shadow of 4 with left content padding of 8 gives a
     * left padding of 12.
     */
    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = second as CardView
        cardView.mShadowBounds.set(left, top, right, bottom)
        val contentPadding = cardView.mContentPadding
        CardView.setSuperPadding(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    override fun onFailure(t: Throwable) {}

    /**
     * Runs when a released capture session finishes closing, and removes it from the camera's set.
     * Ordinals 1 and 4 go straight to the close check. Ordinal 5, and ordinal 6 with a nonzero
     * cameraDeviceError, log a reopen message first. Every other ordinal returns. The device is
     * closed and cleared only after the last released session is gone and a device is still open.
     */
    override fun onSuccess(result: Void?) {
        (second as CameraImpl).releasedCaptureSessions.remove(first as CaptureSession)
        val ordinal = (second as CameraImpl).state.ordinal
        if (ordinal != 1 && ordinal != 4) {
            if (ordinal != 5 && (ordinal != 6 || (second as CameraImpl).cameraDeviceError == 0)) {
                return
            }
            (second as CameraImpl).debugLog("Camera reopen required. Checking if the current camera can be closed safely.")
        }
        // Closing waits until no released session remains, so a session still closing keeps the
        // device open.
        if ((second as CameraImpl).releasedCaptureSessions.isEmpty()) {
            val camera = second as CameraImpl
            if (camera.cameraDevice != null) {
                camera.debugLog("closing camera")
                (second as CameraImpl).cameraDevice.close()
                (second as CameraImpl).cameraDevice = null
            }
        }
    }

    /**
     * Only KIND_PAIR has a custom form, showing the two parsed dimensions. Every other kind uses
     * Object's default.
     */
    override fun toString(): String = when (kind) {
        KIND_PAIR -> {
            val width = first as SizeDimension?
            val height = second as SizeDimension?
            "Size { width=$width, height=$height }"
        }

        else ->
            super.toString()
    }
}
