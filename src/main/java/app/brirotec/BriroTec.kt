/*
 * Adapts one wrapped value to many callback and helper interfaces: each constructor stores a
 * differently typed target, and every instance method casts target to the type it needs and
 * delegates to it. A method therefore works only on an instance built around a matching target; a
 * mismatched target fails with ClassCastException when its cast is reached. Sizes and pivots
 * travel as two floats packed in one Long, with width or x in the high 32 bits.
 */
package app.brirotec

import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Region
import android.os.Parcel
import android.os.Process
import app.accountdeletion.SourceType
import app.cache.CacheKeyWriter
import app.common.ByteWriter
import app.common.ColorRecommendationsStep
import app.common.CompletionSource
import app.config.SerializerConfig
import app.context.ContextHolder
import app.core2.ResultHolder
import app.core3.MarkerOptions
import app.core3.TaskDispatcher
import app.coroutines.TaskContinuation
import app.drawable.SampleType
import app.events.EventBus
import app.form.SuccessHandler
import app.imaging.CheckoutSession
import app.imaging.EncodeOptions
import app.install.UpdateListenerRegistry
import app.listeners.SuccessListener
import app.network.ResponseCallback
import app.network.ResponseProcessor
import app.parcel.ParcelHelper
import app.payments.googlepay.KeyValueStore
import app.pool.ObjectPool
import app.provider.InstanceProvider
import app.remote.RemoteServiceClient
import app.remote.RemoteServiceProxy
import app.resource.ImageResource
import app.storage.ExpiringValue
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.tasks.Task
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import v2.Checks
import v2.GraphicsState

public class BriroTec : ByteWriter, InstanceProvider, CheckoutSession, ResponseCallback, CacheKeyWriter, ColorRecommendationsStep, SuccessListener {

    /**
     * Its runtime type, fixed by the constructor used, decides which methods can be called.
     */
    @JvmField
    public val target: Any

    public constructor(target: Any) {
        this.target = target
    }

    /**
     * Shrinks the size by the insets and moves the origin to the top-left inset: a 100x50 size
     * with left 10, top 5, right 20, bottom 5 becomes 70x40, translated by (10, 5).
     */
    public fun setRectangle(left: Float, top: Float, right: Float, bottom: Float) {
        val taskDispatcher = target as TaskDispatcher
        val matrix = taskDispatcher.getTransform()
        val f15 = Float.fromBits((taskDispatcher.getSize() shr 32).toInt()) - (right + left)
        val f16 = Float.fromBits((taskDispatcher.getSize() and 4294967295L).toInt()) - (bottom + top)
        // width in the high 32 bits, height in the low 32 bits
        val size = (f16.toRawBits().toLong() and 4294967295L) or (f15.toRawBits().toLong() shl 32)
        // NaN also fails these comparisons, so a NaN dimension takes the same failure path as a
        // negative one.
        if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f && Float.fromBits((size and 4294967295L).toInt()) >= 0.0f)) {
            Checks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        taskDispatcher.setSize(size)
        matrix.translate(left, top)
    }

    /**
     * Sends the interface token and the marker options in a pooled parcel with code 1, flags 1 and
     * no reply, then completes the source with null.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val g11 = p1 as CompletionSource

        val x: x_2 = (p0 as RemoteServiceClient).getService() as RemoteServiceProxy

        val markerOptions = target as MarkerOptions

        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(x.i)
        val flag = ParcelHelper.flag
        obtain.writeInt(1)
        markerOptions.writeToParcel(obtain, 0)
        // The parcel is recycled even if transact throws; the source is then left incomplete.
        try {
            x.h.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        g11.setResult(null)
    }

    /**
     * A null integer returns before hashing anything; otherwise the bytes go in first, then the
     * integer's four bytes.
     */
    public override fun update(p0: ByteArray, p1: Any?, p2: MessageDigest) {
        val integer = p1 as Int? ?: return

        p2.update(p0)

        val buffer = target as ByteBuffer
        // The four-byte buffer is shared by every call on this instance; the lock keeps rewind,
        // write and read together, and without the rewind a second putInt would overflow.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            p2.update(buffer.putInt(integer).array())
        }
    }

    public override fun onResponse(
        tag: kotlin.String?,
        tagid: kotlin.Int,
        error: kotlin.Throwable?,
        message: kotlin.ByteArray?,
        extra: MutableMap<Any?, Any?>?
    ) {
        (target as ResponseProcessor).processResponse(tag, tagid, error, message, extra)
    }

    /**
     * A null resource gives null; the encode options are ignored.
     */
    public override fun transcode(p0: ImageResource?, p1: EncodeOptions?): ImageResource? {
        val resources = target as Resources
        if (p0 == null) {
            return null
        }
        return SampleType(resources, p0)
    }

    public override fun get(): Any? {
        val context = ((target as ResultHolder).value as SerializerConfig).context
        "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + "AppUpdateListenerRegistry"
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val registry = UpdateListenerRegistry()
        HashSet<Any?>()
        context.applicationContext
        return registry
    }

    /**
     * p2 holds the value and p1 the expiry, with -1 meaning absent, so an expiry stored as exactly
     * -1 also blocks the move.
     */
    public fun migrateEntry(p0: kotlin.String?, p1: kotlin.String?, p2: kotlin.String?): ExpiringValue? {
        val store = target as KeyValueStore
        val value = store.read(p2).asString()
        val expiry = store.getLong(p1, -1L)
        // moves the stored value and its expiry under the new key
        if (value != null && expiry != -1L) {
            val entry = ExpiringValue(expiry, null, value)
            // Writing before removing means a failing put leaves the original keys in place.
            store.put(p0, entry)
            store.remove(p1)
            store.remove(p2)
            return entry
        }
        return null
    }

    public companion object {
        @JvmStatic
        public fun formatSourceInfo(sourceType: SourceType, contactId: String?): String {
            when (sourceType) {
                SourceType.CONTACT -> {
                    val id = contactId ?: ""
                    return "AutomationSourceInfo." + sourceType + "." + id
                }
                else -> return "AutomationSourceInfo." + sourceType
            }
        }
    }

    public fun setPosition(x: Float, y: Float) {
        (target as TaskDispatcher).getTransform().translate(x, y)
    }

    /**
     * Translating to the pivot, scaling and translating back scales about the pivot instead of the
     * origin.
     */
    public fun postTransform(scaleX: Float, scaleY: Float, pivot: Long) {
        val applyTo = (target as TaskDispatcher).getTransform()
        applyTo.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 4294967295L).toInt()))
        applyTo.scale(scaleX, scaleY)
        applyTo.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 4294967295L).toInt()))
    }

    public constructor(context: Context) {
        target = ContextHolder(context, 0)
    }

    /**
     * Any other kind falls back to ObjectPool; kind 9 gives the buffer that update needs.
     */
    public constructor(kind: Int) {
        target = when (kind) {
            5 -> EventBus(500L)
            8 -> Region()
            9 -> ByteBuffer.allocate(4)
            10 -> GraphicsState()
            else -> ObjectPool(18)
        }
    }

    public constructor(dataStore: KeyValueStore) {
        this.target = dataStore
    }

    public constructor(userId: String) {
        this.target = userId
        if (userId.length <= 0) {
            throw IllegalArgumentException("userId should not be empty")
        }
    }

    /**
     * The task is wrapped in Result.success whatever its own outcome, so resumed code must check
     * it for failure.
     */
    public override fun onComplete(task: Task<*>) {
        (target as TaskContinuation).resumeWith(Result.success(task))
    }

    override fun onSuccess(result: Any?) { (target as SuccessHandler).invoke(result) }
}
