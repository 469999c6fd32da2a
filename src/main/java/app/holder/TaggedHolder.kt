/*
 * Holds a kind code and one untyped `value`, and implements many listener, adapter and callback
 * interfaces, each of which casts `value` to the type it needs. The secondary constructors set
 * both, so a holder only works with the methods that match how it was built; any other call fails
 * its cast. The methods fall into a few groups: JSON output of an LDContext with private
 * attributes redacted (writeContext, then writeRedactedAttribute, findAttribute and
 * attributeMatches); in-place arithmetic on an array of 256-entry ChannelRegistry coefficient
 * tables; date scheduling built on a Calendar held in `value` through addDays; and callbacks that
 * pass results from tasks, Retrofit calls, binder calls and the install referrer service on to
 * continuations, tasks or stored preferences. Only onSuccess and toString branch on `kind` itself.
 */
package app.holder

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.MenuItem
import android.view.View
import androidx.core.view.WindowInsetsCompat
import app.adapters.MultiTypeAdapter
import app.animation.AnimationListener
import app.core3.BaseClient as BinderHolder
import com.google.android.gms.internal.measurement.BaseProxy as BinderProxy
import app.binder.BinderRef
import kl.ResultCallback as BinderStub
import kl.ParcelUtils as BinderCodec
import app.calendar.MathUtils
import app.callbacks.Callbacks
import app.card.CardData
import app.card.EncryptedCard
import app.channels.ChannelRegistry
import app.checkout.CheckoutSession
import app.codec.PayloadHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import app.config.ReferrerConfig
import app.core.AppEvent
import app.core2.ServiceHelper
import app.belvera.BelveRa
import app.firebase.FirebaseAccess
import com.google.firebase.FirebaseApp
import com.google.common.util.concurrent.FutureCallback
import app.handlers.MainHandlerCallback
import retrofit2.Call
import retrofit2.CallAdapter
import app.http.CallFuture
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.DateStyle
import com.facebook.hermes.intl.IPlatformDateTimeFormatter.TimeStyle
import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import app.menu.ApiListener
import androidx.appcompat.view.menu.MenuBuilder
import app.modes.TimeRange
import app.modes.TimeSlot
import app.provider.AppHolder
import app.referral.ReferralController
import app.referrer.ReferrerRequest
import app.registrar.ChannelRegistrar
import com.google.android.gms.common.api.internal.RemoteCall
import com.facebook.FacebookSdk
import app.serial2.ModelAdapter
import app.serial2.MultiHolder
import android.os.Parcelable as BinderSettings
import app.state.ControllerHolder
import sql.ModelStringUtils
import app.support.ImageCaptureUseCase
import app.tables.TableSpec
import app.tables.Tables
import com.google.android.gms.tasks.SuccessContinuation
import app.tasks.ResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import app.text.StringMatcher
import app.time.SystemTimeSource
import app.time.TimeSource
import app.transition.TransitionCallbacks
import app.ui.util.computeDayRange
import app.util4.MiscUtils
import app.util5.AppUtils
import com.google.android.material.internal.ViewUtils
import app.viewstate.ViewStateListener
import com.adyen.checkout.cse.EncryptionException
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.hermes.intl.JSRangeErrorException
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomappbar.A1
import com.google.android.material.bottomappbar.B1
import com.google.android.material.bottomappbar.C1
import com.google.android.material.bottomappbar.H
import com.google.android.material.bottomappbar.H1
import com.google.android.material.bottomappbar.I
import com.google.android.material.bottomappbar.I1
import com.google.android.material.bottomappbar.J1
import com.google.android.material.bottomappbar.q1
import com.google.android.material.bottomappbar.r1
import com.google.android.gms.tasks.TaskCompletionSource
import com.android.installreferrer.api.InstallReferrerClient
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.LDValueType
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.Objects
import java.util.TimeZone
import kotlin.time.Duration.Companion.seconds

class TaggedHolder(
    val kind: Int,
    var value: Any?
) : SuccessContinuation<Any?, Void?>,
    InstallReferrerStateListener,
    OnSuccessListener<Any?>,
    ViewStateListener,
    TransitionCallbacks,
    FutureCallback<Any?>,
    CallAdapter<Any?, Any?>,
    RemoteCall<Any, Any>,
    MenuBuilder.Callback,
    CheckoutSession,
    ApiListener,
    ViewUtils.OnApplyWindowInsetsListener,
    Callbacks {
    companion object {
        @Volatile
        @JvmField
        var sInstance: TaggedHolder? = null

        @JvmField
        var sFallback: TaggedHolder? = null

        /**
         * Checks that `currentAttr` has at least `count` components, that its first `count - 1`
         * components equal those of `foundAttr`, and that component `count - 1` equals `kind`.
         */
        @JvmStatic
        fun attributeMatches(
            currentAttr: AttributeRef,
            count: Int,
            kind: String,
            foundAttr: AttributeRef?): Boolean {
            // A ref shorter than `count` can never reach the component being checked. Example:
            // with count 2 and kind "b", a ref of depth 1 fails here, while /a/b/c passes this
            // check and then needs `a` to equal foundAttr's first component and `b` to equal kind.
            if (currentAttr.depth < count) {
                return false
            }
            for (i in 0 until count - 1) {
                // foundAttr is only dereferenced when count is above 1, so callers working at
                // depth 1 may pass null; writeContext and the top level of writeRedactedAttribute
                // do exactly that.
                if (!(currentAttr.getComponent(i) == foundAttr!!.getComponent(i))) {
                    return false
                }
            }
            // The last component compared is count - 1, so a deeper ref still matches and
            // findAttribute decides whether it is exact by comparing depths.
            return currentAttr.getComponent(count - 1) == kind
        }

        @JvmStatic
        @Throws(JSRangeErrorException::class)
        fun dateStyleCode(g: DateStyle): Int {
            // FULL, LONG, MEDIUM and SHORT map to 0 through 3 in that order; any other value
            // throws JSRangeErrorException.
            return when (g) {
                DateStyle.FULL -> 0
                DateStyle.LONG -> 1
                DateStyle.MEDIUM -> 2
                DateStyle.SHORT -> 3
                else -> throw JSRangeErrorException("Invalid DateStyle: $g")
            }
        }

        @JvmStatic
        @Throws(JSRangeErrorException::class)
        fun timeStyleCode(p: TimeStyle): Int {
            // Uses the same 0 to 3 order as dateStyleCode, so both styles share one numbering.
            return when (p) {
                TimeStyle.FULL -> 0
                TimeStyle.LONG -> 1
                TimeStyle.MEDIUM -> 2
                TimeStyle.SHORT -> 3
                else -> throw JSRangeErrorException("Invalid DateStyle: $p")
            }
        }

        /** Replaces every occurrence of any of `tChars` in `tSrc` with `tNewChar`. */
        @JvmStatic
        fun replaceChars(tSrc: StringBuilder, tChars: CharArray, tNewChar: Char) {
            // The builder keeps its length because characters are only overwritten, so the bound
            // stays valid. Example: "a-b_c" with ['-', '_'] and '.' becomes "a.b.c".
            var tIndex = 0
            while (tIndex < tSrc.length) {
                for (i in tChars) {
                    if (tSrc[tIndex] == i) {
                        // The break stops checking tChars after the first hit, so listing a
                        // character twice costs nothing extra.
                        tSrc.setCharAt(tIndex, tNewChar)
                        break
                    }
                }
                tIndex++
            }
        }
    }

    /**
     * The flag is not stored; the holder starts with a null value.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Kind 11 holds one ChannelRegistry per tableSpec.count, each built from the same spec. The
     * table methods, splitTable and toString all read this array.
     */
    constructor(tableSpec: TableSpec) : this(11, Array(tableSpec.count) { ChannelRegistry(tableSpec) })

    /**
     * Kind 23 keeps only the Parcelable; accept later writes it into the outgoing parcel.
     */
    constructor(binderRef: BinderRef, settings: BinderSettings) : this(23, settings)

    /**
     * Kind 5 keeps the referrer client for onInstallReferrerSetupFinished; the config is not
     * stored.
     */
    constructor(
        referrerClient: InstallReferrerClient,
        petsConfig: ReferrerConfig) : this(5, referrerClient)

    /**
     * Kind 2 stores the ServiceHelper that onSuccess reads in its kind 2 branch. pAgeCmd is only
     * checked for null, which throws NullPointerException, and is not kept.
     */
    constructor(
        pAgeCmd: PayloadHolder,
        pLength: ServiceHelper): this(2, pLength) {
        Objects.requireNonNull(pAgeCmd)
    }

    constructor(uuid: ChannelRegistrar) : this(28, uuid.channel)

    /**
     * Kind 17 holds a Calendar in the given zone, which nextWeekday, nextMonthDay, weekRange and
     * addDays all cast `value` to.
     */
    constructor(id: TimeZone) : this(17, Calendar.getInstance(id))

    /**
     * Kind 25 holds the cache directory that downloadToCache writes into.
     */
    constructor(context: Context) : this(25, context.cacheDir)

    /**
     * Kind 27 turns a null array into an empty one, so findAttribute's first loop simply finds
     * nothing instead of failing.
     */
    constructor(pLength: Array<AttributeRef>?) : this(27, pLength ?: arrayOf<AttributeRef>())

    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // The third argument makes the map access-ordered: reading an entry moves it to the
            // end of the iteration order.
            1 -> value = LinkedHashMap<Any?, Any?>(0, 0.75f, true)

            4 -> value = AppUtils(2)
            29 -> {
                value = Any()
                Handler(Looper.getMainLooper(), MainHandlerCallback(0, this))
            }

            else -> value = HashSet<Any>()
        }
    }

    /**
     * value must be an ImageCaptureUseCase.
     */
    fun releaseAndRecheck() {
        (value as ImageCaptureUseCase).run {
            synchronized(pending) {
                // Taking and clearing the pending value under the lock means a pending value is
                // handled once, even when two threads call this at once.
                val value = pending.getAndSet(null)
                if (value != null) {
                    // refresh runs only when something was pending and it differs from
                    // currentRotation(); a null or unchanged value does nothing.
                    if (value != currentRotation()) {
                        refresh()
                    }
                }
            }
        }
    }

    /**
     * Recursive helper for writing a JSON object to represent an attribute, with all of its
     * nested properties. This is done recursively so that if a particular property is marked as
     * private but an attribute name refers to a nested property, we only redact the requested
     * property and not the entire top-level attribute.
     */
    @Throws(IOException::class)
    fun writeRedactedAttribute(
        jw: JsonWriter,
        context: LDContext,
        depth: Int,
        name: String,
        value: LDValue?,
        matchedRef: AttributeRef?,
        redactedProperties: MutableList<String>?): MutableList<String>? {
        var redactedProperties = redactedProperties
        // Looks one level below `depth` for a ref that ends in `name` and follows the path of
        // matchedRef.
        val ref: AttributeRef? = findAttribute(context, depth + 1, name, matchedRef)
        // A ref that ends exactly at this level makes the whole property private: nothing is
        // written for it, and its ref string is recorded instead.
        if (ref != null && ref.depth == depth + 1) {
            // The list is only created when something is redacted, so a caller with nothing to
            // redact gets null back.
            if (redactedProperties == null) {
                redactedProperties = ArrayList()
            }
            redactedProperties.add(ref.toString())
        } else if (ref != null && value!!.type === LDValueType.OBJECT) {
            // A deeper ref points inside this object, so the object is written key by key and only
            // the targeted nested property is dropped. Example: with ref /address/street,
            // "address" is written as an object, and the recursive call at depth 1 finds the exact
            // ref for "street" and records it.
            jw.name(name)
            jw.beginObject()
            for (subName in value.keys()) {
                // The list is passed through each call and reassigned, because a callee may be the
                // one that creates it.
                redactedProperties =
                    writeRedactedAttribute(jw, context, depth + 1, subName, value.get(subName), ref,
                        redactedProperties)
            }
            jw.endObject()
        } else {
            jw.name(name)
            // No ref touches this property, or its value is not an object, so the whole value is
            // written through Gson as an LDValue into the same writer.
            Gson().toJson(value, LDValue::class.java, jw)
        }
        return redactedProperties
    }

    @Throws(IOException::class)
    fun writeContext(
        context: LDContext,
        jw: JsonWriter,
        inMultiKindContext: Boolean,
        omitAnonymousContexts: Boolean) {
        // Each call writes exactly one complete JSON object; the matching endObject is at the end
        // of this method.
        jw.beginObject()

        // "kind"
        if (inMultiKindContext) {
            // "kind" is written only inside a multi-kind context, where each nested object needs
            // its own kind.
            jw.name("kind")
            jw.value(context.kind.toString())
        }

        // "key"
        jw.name("key")
        // "key" is always written, even for anonymous contexts whose other attributes are omitted.
        jw.value(context.key)

        // "anonymous"
        if (context.isAnonymous) {
            jw.name("anonymous")
            jw.value(true)
        }

        // "name"
        var privateAttrs: MutableList<String>? = null
        if (context.name != null) {
            var addedName = false
            // When anonymous contexts are to be omitted and this one is anonymous, the name is
            // never written; it falls through to the redacted list instead.
            if (!omitAnonymousContexts || !context.isAnonymous) {
                val nameRef = findAttribute(context, 1, "name", null)
                // Only an exact depth-1 ref redacts the name. A deeper ref such as /name/x still
                // lets the plain string be written.
                if (nameRef == null || nameRef.depth != 1) {
                    jw.name("name")
                    jw.value(context.name)
                    addedName = true
                }
            }
            // A name that exists but was not written is reported as "name" under
            // redactedAttributes.
            if (!addedName) {
                if (privateAttrs == null) {
                    privateAttrs = mutableListOf()
                }
                privateAttrs.add("name")
            }
        }

        // attributes
        for (key: String in context.customAttributeNames) {
            val value: LDValue = context.getValue(key)
            // Under the omit flag, every custom attribute of an anonymous context is listed by its
            // plain key and its value is not written.
            if (omitAnonymousContexts && context.isAnonymous) {
                if (privateAttrs == null) {
                    privateAttrs = mutableListOf()
                }
                privateAttrs.add(key)
            } else {
                // Starting at depth 0 makes the lookups match refs from their first component.
                privateAttrs =
                    writeRedactedAttribute(jw, context, 0, key, value, null, privateAttrs)
            }
        }

        // "_meta" (including "redactedAttributes")
        if (privateAttrs != null && privateAttrs.isNotEmpty()) {
            // "_meta" appears only when at least one attribute was redacted, and it comes after
            // all attribute values.
            jw.name("_meta")
            jw.beginObject()
            jw.name("redactedAttributes")
            jw.beginArray()
            // Entries keep the order in which they were added: the name first, then attributes in
            // customAttributeNames order, with nested refs inside them.
            for (attr: String in privateAttrs) {
                jw.value(attr)
            }
            jw.endArray()
            jw.endObject()
        }
        jw.endObject()
    }

    /**
     * value must be a SystemTimeSource; any other value fails the cast when this is read.
     */
    override val timeSource: TimeSource
        get() = value as SystemTimeSource

    override fun accept(t: Any, u: Any) {
        // t is the connected client and u is the task that the remote reply completes.
        val holder = t as BinderHolder
        val callback = u as TaskCompletionSource<Any?>
        // The stub wraps the TaskCompletionSource, so the reply that comes back through the binder
        // can complete the task.
        val stub = BinderStub(callback, 2)
        val proxy = holder.getService() as BinderProxy
        val params = value as BinderSettings
        val payload = proxy.obtainParcel()
        // A Parcel is read back in the order it was written, so the binder goes in before the
        // settings.
        payload.writeStrongBinder(stub)
        BinderCodec.writeParcelable(payload, params)
        // Sent with transaction code 3.
        proxy.transact(payload, 3)
    }

    override fun adapt(source: Call<Any?>): Any? {
        val call = source
        // The future is returned at once, while the call runs asynchronously through enqueue with
        // MultiTypeAdapter around the same future.
        val future = CallFuture(call)
        call.enqueue(MultiTypeAdapter(future))
        return future
    }

    override fun onBegin(listener: AnimationListener) {}

    override fun onEnd(listener: AnimationListener) {}

    override fun setEnabledFlag(flag: Boolean) {
        // The BooleanRef is only ever set to true here; passing false leaves it as it was.
        if (flag) {
            (value as kotlin.jvm.internal.Ref.BooleanRef).element = true
        }
    }

    /** Adds 0x7fe001 to every negative coefficient of each table. */
    fun mixColumns() {
        // Only the first 256 entries of each table are touched.
        for (t in value as Array<ChannelRegistry>) {
            val coefficients = t.coefficients as IntArray
            for (k in 0..255) {
                // shr 31 gives -1 (all bits set) for a negative value and 0 otherwise, so the
                // `and` keeps 0x7fe001 (8380417, the modulus used in reduceTable) only for
                // negatives. Example: -5 becomes 8380412, while 7 stays 7.
                coefficients[k] += coefficients[k] shr 31 and 0x7fe001
            }
        }
    }

    /** Returns the day of `date` at `hour`:`minute`, with seconds and milliseconds cleared. */
    fun dateAtTime(
        date: Date,
        hour: Int,
        minute: Int): Calendar {
        // addDays with 0 days just gives a Calendar set to date. Example: 14:37:12.500 with hour 9
        // and minute 30 becomes 09:30:00.000 on the same day.
        val cal: Calendar = addDays(0, date)
        cal[Calendar.HOUR_OF_DAY] = hour
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal
    }

    /**
     * Returns the occurrence of `timeRange` for `date`: the previous day's if it contains `date`,
     * else today's if it contains `date` or has not started yet, else tomorrow's.
     * When start and end are the same time, a one-second slot at that time is returned,
     * today if it is exactly `date`, otherwise tomorrow.
     */
    fun nextTimeInRange(
        date: Date, timeRange: TimeRange): TimeSlot {
        val startMin = timeRange.startMinute
        val startHour = timeRange.startHour

        // Start and end are the same time → one-second slot.
        if (startHour * 3600 + startMin * 60 == timeRange.endHour * 3600 + timeRange.endMinute * 60) {
            val today = dateAtTime(date, startHour, startMin)
            // The two are equal only when date falls exactly on the start, to the millisecond; any
            // later moment moves the slot to tomorrow.
            return if (today.time == date) {
                TimeSlot(today, 1.seconds)
            } else {
                val tomorrowStartCal: Calendar =
                    dateAtTime(addDays(1, date).time, startHour, startMin)
                TimeSlot(tomorrowStartCal, 1.seconds)
            }
        }

        // Offset -1 catches an occurrence that began the previous day and is still running, as
        // with a 22:00–06:00 range checked at 03:00.
        val currentDay = computeDayRange(this, date, timeRange, -1)
        if (currentDay.contains(date)) {
            return currentDay
        }
        val todayDay = computeDayRange(this, date, timeRange, 0)
        // The second condition picks today's occurrence when it has not started yet. Example:
        // 09:00–17:00 checked at 07:00 returns today's, while at 18:00 the code falls through to
        // tomorrow's.
        if (todayDay.contains(date) || todayDay.start >= date) {
            return todayDay
        }
        return computeDayRange(this, date, timeRange, 1)
    }

    override fun get(): FirebaseAccess {
        // value must be an AppHolder whose app is a FirebaseApp.
        return FirebaseAccess.get((value as AppHolder).app as FirebaseApp)
    }

    override fun onStarted(pParams: Any?) {
        pParams as AppEvent?
        value as ModelAdapter
    }

    override fun onStopped(pParams: Any?) {
        pParams as AppEvent?
        value as ModelAdapter
    }

    /**
     * Downloads `imageUri` into the cache directory and returns the Uri of the local file,
     * or null when the Uri has no last path segment.
     */
    fun downloadToCache(imageUri: Uri): Uri? {
        val filename = imageUri.lastPathSegment
        if (filename != null) {
            // The generated prefix goes in front of the original file name, so downloads that
            // share a last segment get separate names.
            val prefix = ModelStringUtils.generateId("toString(...)")
            val target = File(value as File, "$prefix-$filename")
            MiscUtils.downloadFile(URL(imageUri.toString()), target)
            // The result is a file Uri for the local copy inside the directory held in value (kind
            // 25).
            return Uri.fromFile(target)
        }
        return null
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // Returning false reports the item as not handled here.
        return false
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        val cb = value as androidx.appcompat.app.b
        val cbW = cb.b
        // With the overflow menu showing, panel 108 is reported closed. Otherwise the window
        // callback is asked to prepare panel 0, and panel 108 is reported opened only if it
        // agrees.
        if (cb.a.isOverflowMenuShowing) {
            cbW.onPanelClosed(108, menu)
        } else if (cbW.onPreparePanel(0, null, menu)) {
            cbW.onMenuOpened(108, menu)
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat, state: ViewUtils.RelativePadding): WindowInsetsCompat {
        val this_ = value as BottomAppBar
        if (this_.A1) {
            this_.H1 = insets.systemWindowInsetBottom
        }
        val leftDiff: Boolean
        val rightDiff: Boolean
        if (this_.B1) {
            val oldInset: Int = this_.J1
            val newInset: Int = insets.systemWindowInsetLeft
            // The change is measured against the inset stored by the previous call before J1 is
            // overwritten. Example: an old value of 0 and a new one of 24 set leftDiff.
            leftDiff = oldInset != newInset
            this_.J1 = insets.systemWindowInsetLeft
        } else {
            leftDiff = false
        }
        if (this_.C1) {
            val oldInset: Int = this_.I1
            val newInset: Int = insets.systemWindowInsetRight
            rightDiff = oldInset != newInset
            this_.I1 = insets.systemWindowInsetRight
        } else {
            rightDiff = false
        }
        if (leftDiff || rightDiff) {
            this_.r1?.cancel()
            this_.q1?.cancel()
            this_.I()
            this_.H()
        }
        // The insets are returned unchanged, so they keep passing to other listeners.
        return insets
    }

    /**
     * Encrypts the card fields that are set with `cipherKey`.
     * Expiry month and expiry year must be set together.
     */
    fun encryptCard(paymentMethod: CardData, cipherKey: String): EncryptedCard {
        val cse = value as MultiHolder
        val expiryYear: String?
        val expiryMonth: String?
        return try {
            // A null number stays null in the result rather than causing an error.
            val encryptedNumber = paymentMethod.number?.let { cse.encryptField(it, "number", cipherKey) }
            // Expiry must be all or nothing: both null gives two nulls, both set encrypts each
            // under its own field name, and exactly one set throws EncryptionException.
            val encryptedExpiry = if (paymentMethod.expiryMonth == null && paymentMethod.expiryYear == null) {
                expiryMonth = null
                expiryYear = null
                expiryMonth to expiryYear
            } else if (paymentMethod.expiryMonth != null && paymentMethod.expiryYear != null) {
                expiryMonth = cse.encryptField(paymentMethod.expiryMonth, "expiryMonth", cipherKey)
                expiryYear = cse.encryptField(paymentMethod.expiryYear, "expiryYear", cipherKey)
                expiryMonth to expiryYear
            } else {
                // either expiryMonth or expiryYear is null
                throw EncryptionException(
                    "Both expiryMonth and expiryYear need to be set for encryption.",
                    null)
            }
            // cvc follows the same rule as number: null stays null.
            val encryptedSecurityCode = paymentMethod.cvc?.let { cse.encryptField(it, "cvc", cipherKey) }

            EncryptedCard(
                encryptedNumber, encryptedExpiry.first, encryptedExpiry.second, encryptedSecurityCode)
        } catch (e: IllegalStateException) {
            // An IllegalStateException from encryptField is rethrown as EncryptionException, with
            // "No message." when it has no message.
            throw EncryptionException(e.message ?: "No message.", e)
        }
    }

    override fun then(referrerDetail: Any?): Task<Void?> {
        val request = referrerDetail as ReferrerRequest?
        val holder = value as ControllerHolder
        // A null request completes without touching the controller. Both paths return
        // Tasks.forResult(null).
        if (request == null) {
            return Tasks.forResult(null)
        }
        // finish runs first, then the store records the config key, then the callbacks are
        // notified, all before the already-completed task is returned.
        val delegate = holder.controller as ReferralController
        ReferralController.finish(delegate)
        delegate.store.record(
            null,
            delegate.config.key)
        delegate.callbacks.notify(null)
        return Tasks.forResult(null)
    }

    /**
     * Resumes the stored continuation with t, so the suspended caller sees t thrown.
     */
    override fun onFailure(t: Throwable) {
        (value as Continuation<Any?>).resumeWithException(t)
    }

    /**
     * This method is invoked when the connection to the PlayInstallReferrer is established.
     * @param result Constant from InstallReferrerResponse.
     */
    override fun onInstallReferrerSetupFinished(result: Int) {
        val referrerClient = value as InstallReferrerClient
        // When isTracked is true the method returns at once, before the response is read and
        // without ending the connection.
        if (BelveRa.isTracked(this)) {
            return
        }
        try {
            // 0 is InstallReferrerResponse.OK and reads the referrer; 2 is FEATURE_NOT_SUPPORTED
            // and only marks it as updated; any other code skips straight to closing the
            // connection.
            when (result) {
                0 -> try {
                    val response = referrerClient.getInstallReferrer()
                    val referrerUrl = response.getInstallReferrer()
                    if (referrerUrl != null) {
                        // The referrer string is saved only when it begins with "fb" or
                        // "facebook".
                        if (StringMatcher.matchesPrefix(referrerUrl, "fb", false) ||
                            StringMatcher.matchesPrefix(referrerUrl, "facebook", false)) {
                            val executor = FacebookSdk.getExecutor()
                            val SHARED_PREFERENCES_NAME = "com.facebook.sdk.appEventPreferences"
                            val INSTALL_REFERRER = "install_referrer"
                            FacebookSdk.getApplicationContext().getSharedPreferences(
                                SHARED_PREFERENCES_NAME,
                                Context.MODE_PRIVATE).edit().putString(
                                INSTALL_REFERRER, referrerUrl).apply()
                        }
                    }
                    // is_referrer_updated is set even when the referrer is null or was not saved;
                    // only a RemoteException skips it.
                    val SHARED_PREFERENCES_NAME_1 = "com.facebook.sdk.appEventPreferences"
                    FacebookSdk.getApplicationContext().getSharedPreferences(
                        SHARED_PREFERENCES_NAME_1,
                        Context.MODE_PRIVATE).edit().putBoolean(
                        "is_referrer_updated", true).apply()
                } catch (e: RemoteException) {
                    // Leaves is_referrer_updated unset
                }

                2 -> {
                    val SHARED_PREFERENCES_NAME_2 = "com.facebook.sdk.appEventPreferences"
                    FacebookSdk.getApplicationContext().getSharedPreferences(
                        SHARED_PREFERENCES_NAME_2,
                        Context.MODE_PRIVATE).edit().putBoolean(
                        "is_referrer_updated", true).apply()
                }

                else -> {}
            }
            // Failures while closing the connection are ignored, so they never reach
            // BelveRa.report below.
            try {
                // endConnection runs after every result code that gets past the isTracked check.
                referrerClient.endConnection()
            } catch (e: Exception) {
                /* swallow */
            }
        } catch (e: Throwable) {
            // Any other Throwable from the branches above is passed to BelveRa.report together
            // with this holder.
            BelveRa.report(e, this)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onSuccess(serviceResponse: Any?) {
        when (kind) {
            // Kind 2 holds a ServiceHelper whose payload's target is completed; the response
            // itself is ignored.
            2 -> {
                serviceResponse as Void?
                val helper = value as ServiceHelper
                val callback = helper.payload as ResultCallback
                callback.target.complete()
            }

            else -> {
                // Every other kind is expected to hold a Continuation, which gets the response as
                // its result.
                val completer = value as Continuation<Any?>
                try {
                    completer.resume(serviceResponse)
                } catch (e: Throwable) {
                    completer.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Looks for a ref matching `kind` at depth `count`, first among the configured refs, then
     * among the context's own. An exact-depth match is returned at once; otherwise the last
     * partial match, if any.
     */
    fun findAttribute(
        context: LDContext, count: Int, kind: String, foundAttr: AttributeRef?): AttributeRef? {
        var returnValue: AttributeRef? = null
        // value must be the AttributeRef array of kind 27. These configured refs are searched
        // before the context's own private refs.
        for (attr: AttributeRef in (value as Array<AttributeRef>)) {
            if (attributeMatches(attr, count, kind, foundAttr)) {
                // An exact-depth match returns at once, so a configured ref beats any match found
                // in the context.
                if (attr.depth == count) {
                    return attr
                } else {
                    // Each later partial match replaces the earlier one, so the last partial match
                    // wins. Example: refs /a/b then /a, with count 1 and kind "a": /a/b is kept as
                    // partial, then /a is returned as exact.
                    returnValue = attr
                }
            }
        }
        for (i in 0 until context.privateAttributeCount) {
            val attr: AttributeRef = context.getPrivateAttribute(i)
            if (attributeMatches(attr, count, kind, foundAttr)) {
                if (attr.depth == count) {
                    return attr
                } else {
                    returnValue = attr
                }
            }
        }
        return returnValue
    }

    /**
     * Runs butterfly passes over a copy of each table's coefficients with negated constants taken
     * from the end of [Tables.zetas] downwards, then scales every entry by 41978.
     */
    fun normalizeTable() {
        for (t in value as Array<ChannelRegistry>) {
            val coefficients = t.coefficients as IntArray
            // The copy has the same size as the coefficients, and the loops below need at least
            // 256 entries.
            val x = IntArray(0.coerceAtLeast(coefficients.size))
            coefficients.copyInto(x, 0, 0, x.size.coerceAtMost(coefficients.size))
            run {
                // k falls by one for each block. The passes use 128, 64, 32, 16, 8, 4, 2 and 1
                // blocks, 255 in all, so the constants run from zetas[255] down to zetas[1].
                var k = 256
                var len = 1
                var start = 0
                while (len < 256) {
                    while (start < 256) {
                        k--
                        val zeta = -Tables.zetas[k]
                        for (j in start until start + len) {
                            // The sum is kept unreduced, while the difference is multiplied by the
                            // negated constant and reduced. Example: with len 1 and start 0, x0
                            // and x1 become x0 + x1 and reduce(-zetas[255] * (x0 - x1)).
                            val tmp = x[j]
                            x[j] = x[j] + x[j + len]
                            x[j + len] = tmp - x[j + len]
                            x[j + len] = Tables.reduce(zeta.toLong() * x[j + len])
                        }
                        start += 2 * len
                    }
                    // start resets for each pass, and len doubles through 1, 2, 4 and on to 128,
                    // which makes eight passes.
                    start = 0
                    len = len shl 1
                }
            }
            for (i in 0..255) {
                // Every entry is scaled by the same constant and reduced again once all passes are
                // done.
                x[i] = Tables.reduce((x[i]).toLong() * 41978)
            }
            // The table gets the new array rather than the old one being changed, so anything
            // still holding the old array keeps the old values.
            t.coefficients = x
        }
    }

    /**
     * Retrofit reads this to learn the response type, so value must be a Type.
     */
    override fun responseType(): Type {
        return value as Type
    }

    override fun onFailed(pParams: Any?) {
        pParams as AppEvent?
        value as ModelAdapter
    }

    /**
     * Moves `date` forward to the next listed weekday (Calendar.DAY_OF_WEEK values),
     * or returns it unchanged when no days need to be added.
     */
    fun nextWeekday(
        date: Date, weekdays: ArrayList<Int>): Date {
        val calendar: Calendar = value as Calendar

        // value must be a Calendar, such as the one from the TimeZone constructor (kind 17).
        val referenceDate = MathUtils.calendarDate(calendar, date)
        val todayWeekday = referenceDate[Calendar.DAY_OF_WEEK] // 1=Sunday ... 7=Saturday

        // Sorting makes firstOrNull pick the nearest listed day.
        val sortedDays = weekdays.sorted()

        // First scheduled day on or after today, else wrap around
        val nextScheduled = sortedDays.firstOrNull { it >= todayWeekday } ?: sortedDays.firstOrNull() ?: todayWeekday

        // Compute days to add:
        val daysUntilNext = if (nextScheduled >= todayWeekday) {
            // Example: today is Wednesday (4) and the list is [2, 6], so 6 is picked and the date
            // moves 2 days ahead.
            nextScheduled - todayWeekday
        } else {
            // Example: today is Saturday (7) and the list is [2, 4], so no day is at or after
            // today, 2 is picked, and 7 - 7 + 2 gives 2 days ahead, to Monday.
            7 - todayWeekday + nextScheduled
        }
        // With an empty list, or when today is listed, daysUntilNext is 0 and the same date object
        // is returned.
        return if (daysUntilNext > 0) addDays(daysUntilNext, date).time else date
    }

    override fun toString(): String {
        when (kind) {
            // Kind 11 prints each table after its index, with entries separated by a comma and a
            // newline, as "[0 ...,\n1 ...]". An empty array prints "[]".
            11 -> {
                val tables = value as Array<ChannelRegistry>
                var k = "["
                for (t in tables.indices) {
                    k = k + t + " " + tables[t].toString()
                    if (t != tables.size - 1) k += ",\n"
                }
                k += "]"
                return k
            }

            else -> return super.toString()
        }
    }

    /**
     * Moves `date` forward to the next listed month (0-based) and day of month.
     * Returns `date` unchanged when both lists are null or empty.
     */
    fun nextMonthDay(
        date: Date,
        months: ArrayList<Int>?,
        monthDays: List<Int>?): Date {
        // With nothing requested the original date comes back untouched.
        if (months.isNullOrEmpty() && monthDays.isNullOrEmpty()) {
            return date
        }

        var cal: Calendar = MathUtils.calendarDate(value as Calendar, date)

        val currentDayOfMonth: Int = cal[Calendar.DAY_OF_MONTH]
        val currentMonth0based: Int = cal[Calendar.MONTH] // 0-based

        // Null lists become empty ones, so the searches below need no null checks.
        val requestedMonths0based: List<Int> = months?.sorted() ?: emptyList()
        val requestedMonthDays: List<Int> = monthDays?.sorted() ?: emptyList()

        // First listed month on or after the current one, else wrap around
        val targetMonth0based: Int =
            requestedMonths0based.firstOrNull { it >= currentMonth0based }
                ?: requestedMonths0based.lastOrNull() ?: currentMonth0based

        // First listed day on or after the current one
        val nextDay: Int? = requestedMonthDays.firstOrNull { it >= currentDayOfMonth }

        // A change inside the current month is possible only when the target month is this month.
        // Example: on the 10th with days [5, 15, 20], the first day at or after today is 15, so 5
        // days are added.
        if (targetMonth0based == currentMonth0based) {
            if (requestedMonthDays.isEmpty() && nextDay == null) {
                return date
            }
            if (nextDay != null) {
                // A listed day equal to today keeps the date as it is.
                if (nextDay == currentDayOfMonth) {
                    return date
                }
                return addDays(nextDay - currentDayOfMonth, date).time
            }
        }

        // When the date has to move to another month, or no listed day is left this month, the
        // earliest listed day is used, or the 1st when no days are listed. Example: on the 25th
        // with days [5, 15], day 5 is the target.
        val targetDay: Int = requestedMonthDays.firstOrNull() ?: 1

        // Without a month list the next month is left to MathUtils.nextDayOfMonth with a null
        // month; a null answer moves cal, still at date, one year ahead.
        if (requestedMonths0based.isEmpty()) {
            val checkCal: Calendar? = MathUtils.nextDayOfMonth(targetDay, null, cal, date)
            if (checkCal == null) {
                cal.add(Calendar.YEAR, 1)
            } else {
                cal = checkCal
            }
            return cal.time
        }

        val candidates = ArrayList<Calendar>()
        // Each listed month gives at most one candidate; months for which nextDayOfMonth returns
        // null are skipped.
        for (month in requestedMonths0based) {
            val checkCal: Calendar? = MathUtils.nextDayOfMonth(targetDay, month, cal, date)
            if (checkCal != null) {
                candidates.add(checkCal)
            }
        }

        // Earliest candidate, or one year on when there is none
        val earliest: Date? = candidates.minOfOrNull { it.time }
        // When no month gave a candidate, the result is date moved one year ahead.
        if (earliest == null) {
            cal.add(Calendar.YEAR, 1)
            return cal.time
        }
        return earliest
    }

    /**
     * Splits every coefficient into a high part, kept here, and the remainder below 2^13,
     * stored at the same place in `tk`.
     */
    fun splitTable(tk: TaggedHolder) {
        val tables = value as Array<ChannelRegistry>
        for (i in tables.indices) {
            val j = tables[i]
            // tk must hold a table array at least as long as this one; table i here pairs with
            // table i there.
            val pt: ChannelRegistry = (tk.value as Array<ChannelRegistry>)[i]
            for (k in 0..255) {
                val parts = IntArray(2)
                val coefficients = j.coefficients as IntArray
                val tmp = coefficients[k]
                // Adding 4095 before the shift rounds to the nearest multiple of 8192, so the
                // remainder is between -4095 and 4096. Example: 12289 gives high 2 and low -4095,
                // while 4096 gives high 0 and low 4096.
                val high = (tmp + 4095) shr 13
                parts[0] = high
                parts[1] = tmp - (high shl 13)
                // The high part replaces the original and the low part goes to tk, so original =
                // high * 8192 + low.
                coefficients[k] = parts[0]
                (pt.coefficients as IntArray)[k] = parts[1]
            }
        }
    }

    /** Reduces every coefficient modulo 8380417 by subtracting its rounded multiple. */
    fun reduceTable() {
        for (t in value as Array<ChannelRegistry>) {
            val coefficients = t.coefficients as IntArray
            for (k in 0..255) {
                val tmp: Int = coefficients[k]
                // Additive operators bind tighter than the infix shr, so this is (2^22 + tmp) shr
                // 23, tmp divided by 2^23 and rounded. Example: 8380427 gives 1 and ends as 10,
                // while -100 gives 0 and stays -100; negatives remain for mixColumns to lift.
                coefficients[k] = tmp -
                        ((1 shl 22) + tmp shr 23) * 8380417
            }
        }
    }

    fun weekRange(date: Date): TimeSlot {
        // value must be a Calendar. The start comes from MathUtils.calendarDate and the end is one
        // day after date through addDays.
        val start: Calendar = MathUtils.calendarDate(value as Calendar, date)
        val end: Calendar = addDays(1, date)
        return TimeSlot(start.time, end.time)
    }

    fun addDays(days: Int, date: Date): Calendar {
        // Every date helper in this class goes through here, so they all depend on value being a
        // Calendar.
        val cal = MathUtils.toCalendarOf(value as Calendar, date)
        cal.apply {
            // Adding to DAY_OF_YEAR carries into the year, so December 31 plus 1 gives January 1
            // of the next year. Negative days go back, and 0 leaves the date as it is, which
            // dateAtTime relies on.
            add(Calendar.DAY_OF_YEAR, days)
        }
        return cal
    }
}
