/*
 * Runs one of seven suspend bodies, chosen by the integer each constructor stores in kind, with up
 * to five constructor arguments kept in untyped slots and cast back inside invoke. The bodies are:
 * building a fetch result from a disk-cache snapshot or an in-memory buffer; draining a channel
 * into launched consumers; loading an image from a memory cache or over HTTP; running a
 * tap-gesture loop; fetching a sticky remote request with optional caching; driving a recomposer
 * loop tied to the animation scale and a lifecycle; and chaining preferences migrations. Each
 * public constructor fixes both the kind and which slot holds which argument, so invoke's casts
 * only line up through those constructors; the continuation parameter is never stored.
 */
package lambdas

import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MergedLifecycleLambda
import animation.ScaleCollectLambda
import callbacks.ImageCallback
import cleanup.MigrationCleanUpLambda
import consumers.ValueConsumer
import db.DeliverBitmapLambda
import decode.BufferImageSource
import decode.DataSource
import diskcache.DiskCacheSnapshot
import fetch.SourceFetchResult
import gestures.PressGestureScope
import gestures.TapGestureLambda
import gestures.awaitEachGesture
import handlers.PressHandler
import images.ImageLoader
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import migrations.PreferencesMigration
import migrations.PreferencesView
import network.readBuffer
import okhttp3.Request
import platform.MotionDurationScale
import platform.RecomposerLifecycleObserver
import platform.animationScaleFlowFor
import pointer.PointerInputScope
import remotedata.DeviceIdentity
import remotedata.StickyRequest
import requests.RequestClient
import results.ResultLambda
import runtime.ApplyChangesLambda
import app.coroutines3.MutableState
import runtime.RecomposeLoopLambda
import runtime.Recomposer
import runtime.monotonicFrameClock

/**
 * Several suspend lambdas sharing one class; [kind] selects the body that runs.
 */
class MergedSuspendLambda private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 4 uses only the first three slots.
     */
    constructor(
        identity: DeviceIdentity,
        client: RequestClient,
        request: StickyRequest,
        continuation: Continuation<*>?,
    ) : this(4, identity, client, request, null, null)

    /**
     * Kind 3 is the only kind that fills all five slots.
     */
    constructor(
        pointerScope: PointerInputScope,
        onPress: PressHandler,
        onDoubleTap: Function1<*, *>,
        onLongPress: Function1<*, *>,
        onTap: Function1<*, *>,
        continuation: Continuation<*>?,
    ) : this(3, pointerScope, onPress, onDoubleTap, onLongPress, onTap)

    /**
     * No branch in invoke matches 6, so this kind runs the else branch.
     */
    constructor(
        migrations: List<PreferencesMigration>,
        cleanUps: ArrayList<Any?>,
        continuation: Continuation<*>?,
    ) : this(6, migrations, cleanUps, null, null, null)

    /**
     * Kind 0: the two Ref holders are shared with the caller, so values invoke writes into them
     * stay visible after it returns.
     */
    constructor(
        snapshotRef: Ref.ObjectRef<DiskCacheSnapshot?>,
        fetcher: NetworkFetcher,
        cacheResponseRef: Ref.ObjectRef<NetworkResponse?>,
        request: NetworkRequest,
        continuation: Continuation<*>?,
    ) : this(0, snapshotRef, fetcher, cacheResponseRef, request, null)

    /**
     * Kind 5 keeps the Ref so the caller and invoke see the same duration scale.
     */
    constructor(
        durationScaleRef: Ref.ObjectRef<MotionDurationScale?>,
        recomposer: Recomposer,
        lifecycleOwner: LifecycleOwner,
        observer: RecomposerLifecycleObserver,
        view: View,
        continuation: Continuation<*>?,
    ) : this(5, durationScaleRef, recomposer, lifecycleOwner, observer, view)

    constructor(
        channel: Channel<Any?>,
        consumer: ValueConsumer,
        firstState: MutableState,
        secondState: MutableState,
        continuation: Continuation<*>?,
    ) : this(1, channel, consumer, firstState, secondState, null)

    /**
     * Kind 2 needs onFailure to be the exact MergedLifecycleLambda class, because invoke casts it
     * back to that type.
     */
    constructor(
        imageLoader: ImageLoader,
        url: String,
        callback: ImageCallback,
        onFailure: MergedLifecycleLambda,
        continuation: Continuation<*>?,
    ) : this(2, imageLoader, url, callback, onFailure, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // The receiver means something different per kind: a network response, a coroutine scope,
        // or the current preferences data.
        when (kind) {
            0 -> {
                val response = receiver as NetworkResponse
                val snapshotRef = firstArg as Ref.ObjectRef<DiskCacheSnapshot?>
                val fetcher = secondArg as NetworkFetcher
                val cacheResponseRef = thirdArg as Ref.ObjectRef<NetworkResponse?>
                val url = fetcher.url
                // The old snapshot, the old cached response and the new response go in; the
                // returned snapshot replaces the Ref's content for later reads here and by the
                // caller.
                snapshotRef.element = fetcher.writeToDiskCache(snapshotRef.element, cacheResponseRef.element, response)
                val snapshot = snapshotRef.element
                if (snapshot != null) {
                    // The response went to the disk cache; serve it from there
                    cacheResponseRef.element = fetcher.toNetworkResponseOrNull(snapshot)
                    val source = fetcher.toImageSource(snapshotRef.element!!)
                    val contentType = cacheResponseRef.element?.headers?.contentType()
                    // The MIME type comes from the URL together with the content type of the
                    // cached response, which may be null.
                    return SourceFetchResult(source, NetworkFetcher.getMimeType(url, contentType), DataSource.NETWORK)
                }
                // No disk cache entry: read the body into memory instead
                val body = response.body ?: throw IllegalStateException("body == null")
                val buffer = readBuffer(body)
                if (buffer.size > 0L) {
                    val source = BufferImageSource(buffer, fetcher.fileSystem(), null)
                    return SourceFetchResult(
                        source,
                        NetworkFetcher.getMimeType(url, response.headers.contentType()),
                        DataSource.NETWORK,
                    )
                }
                // An empty body produces no result at all, so callers must handle null.
                return null
            }
            1 -> {
                val scope = receiver as CoroutineScope
                val channel = firstArg as Channel<Any?>
                val consumer = secondArg as ValueConsumer
                val firstState = thirdArg as MutableState
                val secondState = fourthArg as MutableState
                // Iteration suspends between elements and ends only when the channel is closed, so
                // this body returns only after the close.
                for (element in channel) {
                    // Skip ahead to the most recent value when several are queued
                    val latest = channel.tryReceive().getOrNull() ?: element
                    // Each launch is a separate child of the receiver scope and is not awaited, so
                    // consumers run alongside further receiving.
                    scope.launch(block = MergedLifecycleLambda(latest, consumer, firstState, secondState, null, 1))
                }
                return Unit
            }
            2 -> {
                val imageLoader = firstArg as ImageLoader
                val url = secondArg as String
                val callback = thirdArg as ImageCallback
                val onFailure = fourthArg as MergedLifecycleLambda
                val memoryCache = imageLoader.memoryCache
                // The LRU cache is keyed by the URL string exactly as given.
                val cached = memoryCache.lruCache.get(url)?.bitmap
                if (cached != null) {
                    // Delivery switches to the main dispatcher; a cache hit skips the network
                    // entirely.
                    withContext(Dispatchers.Main, DeliverBitmapLambda(callback, cached, null, 0))
                    return Unit
                }
                val request = Request.Builder().url(url).method("GET", null).build()
                val call = imageLoader.client.newCall(request)
                try {
                    // execute blocks the current thread until the response headers arrive.
                    val response = call.execute()
                    try {
                        if (response.isSuccessful) {
                            // A missing body becomes an empty array. An empty or undecodable array
                            // makes decodeByteArray return null, which is reported through the
                            // IOException catch below.
                            val bytes = response.body?.bytes() ?: ByteArray(0)
                            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                ?: throw IOException("Unable to decode image")
                            // The bitmap is cached before delivery, so the next request for this
                            // URL is served from memory.
                            memoryCache.put(url, bitmap)
                            withContext(Dispatchers.Main, DeliverBitmapLambda(callback, bitmap, null, 1))
                        } else {
                            // A non-success status is passed to onFailure along with the response,
                            // on the main thread.
                            withContext(Dispatchers.Main, ResultLambda(onFailure, response, null, 28))
                        }
                    } finally {
                        // The body is closed whether or not an exception was thrown above.
                        response.body?.close()
                    }
                } catch (e: CancellationException) {
                    // kotlinx coroutine cancellation uses this exception type, so cancelling
                    // aborts the HTTP call and the body then returns Unit normally.
                    call.cancel()
                } catch (e: IOException) {
                    // Network errors and the decode failure thrown above both reach onFailure
                    // here.
                    withContext(Dispatchers.Main, ResultLambda(onFailure, e, null, 29))
                }
                return Unit
            }
            3 -> {
                val pointerScope = firstArg as PointerInputScope
                val scope = receiver as CoroutineScope
                // One press scope wraps the pointer scope and is handed to the gesture lambda
                // along with the callbacks.
                val pressScope = PressGestureScope(pointerScope)
                val onPress = secondArg as PressHandler
                val onDoubleTap = thirdArg as Function1<*, *>
                val onLongPress = fourthArg as Function1<*, *>
                val onTap = fifthArg as Function1<*, *>
                awaitEachGesture(
                    pointerScope,
                    TapGestureLambda(scope, onPress, onDoubleTap, onLongPress, onTap, pressScope, null),
                )
                return Unit
            }
            4 -> {
                val identity = firstArg as DeviceIdentity
                val client = secondArg as RequestClient
                val request = thirdArg as StickyRequest
                // The contact id and channel id feed both the fetch and the cache key.
                val contactId = identity.contactInfo().id
                val channelId = identity.channelId()
                val result = client.fetch(request, contactId, channelId)
                val stickyKey = request.stickyKey
                if (stickyKey != null) {
                    // For example, contact c1, channel ch2 and sticky id s give the key
                    // StickyHash:c1:ch2:s.
                    val cacheKey = listOf("StickyHash", contactId, channelId, stickyKey.id).joinToString(":")
                    // The entry expires after the sticky key's ttl; without a sticky key nothing
                    // is cached, and the result is returned either way.
                    client.cache.store(result, cacheKey, stickyKey.ttl)
                }
                return result
            }
            5 -> {
                val scope = receiver as CoroutineScope
                val durationScaleRef = firstArg as Ref.ObjectRef<MotionDurationScale?>
                val recomposer = secondArg as Recomposer
                val lifecycleOwner = thirdArg as LifecycleOwner
                val observer = fourthArg as RecomposerLifecycleObserver
                val view = fifthArg as View
                // Declared outside the try so the finally block can cancel it.
                var scaleJob: Job? = null
                try {
                    val durationScale = durationScaleRef.element
                    scaleJob = if (durationScale != null) {
                        // Keep the duration scale in step with the system animation scale
                        val scaleFlow = animationScaleFlowFor(view.context.applicationContext)
                        // Seeds the scale with the current value before the collector starts.
                        durationScale.scaleFactor.floatValue = scaleFlow.value
                        scope.launch(block = ScaleCollectLambda(scaleFlow, durationScale, null, 13))
                    } else {
                        null
                    }
                    val applyChanges = ApplyChangesLambda(recomposer, null)
                    // The parent frame clock is read from this coroutine's context before the
                    // switch to the recomposer's frame clock.
                    val parentFrameClock = monotonicFrameClock(coroutineContext)
                    // Suspends for as long as the recompose loop runs.
                    withContext(
                        recomposer.frameClock,
                        RecomposeLoopLambda(recomposer, applyChanges, parentFrameClock, null),
                    )
                } finally {
                    // Runs on normal end, failure or cancellation, stopping the scale collector
                    // and detaching the lifecycle observer.
                    scaleJob?.cancel(null)
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
                return Unit
            }
            else -> {
                val migrations = firstArg as List<PreferencesMigration>
                val cleanUps = secondArg as ArrayList<Any?>
                // Data passes through the migrations in list order, each one seeing the previous
                // output.
                var currentData = receiver
                for (migration in migrations) {
                    if (migration.shouldMigrate(currentData)) {
                        // The cleanup is recorded before migrate runs, so it is already in the
                        // list if migrate throws.
                        cleanUps.add(MigrationCleanUpLambda(migration, null, 5))
                        currentData = migration.migrateFunction.migrate(
                            PreferencesView(migration.sharedPrefs.value, migration.keySet),
                            currentData,
                        )
                    }
                }
                // When no migration applies, this is the receiver unchanged.
                return currentData
            }
        }
    }
}
