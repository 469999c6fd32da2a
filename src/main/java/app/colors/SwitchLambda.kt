/*
 * Runs one of thirty actions picked by caseIndex, from two values captured at construction and the
 * single argument passed to invoke. Each case casts those three values to the types it needs, so a
 * mismatched case and capture fails with ClassCastException. The actions cover lifecycle observer
 * setup, typeface resolution and caching, state and focus updates, a scheduler shutdown, button
 * tap reporting, Airship readiness, camera permission results, and inserts or updates through
 * SQLite connections. Only case 1 uses the private closestWeight helper, to narrow a font list by
 * weight. The class holds only its three immutable fields, so one instance can be invoked
 * repeatedly.
 */
package app.colors

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.graphics.Typeface
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import app.accountdeletion.ContactResult
import app.accountdeletion.ContactSource
import app.airshipdata.AirshipStoreDao
import app.airshipdata.AirshipStoreRecord
import app.airshipdata.TakeOffState
import app.android.MainHandlerDispatcher
import app.behavior.TapResult
import app.buttons.ButtonBehavior
import app.buttons.ButtonModel
import app.channels.StateSender
import app.channels.StateSenderImpl
import app.collection.ModifiedSet
import app.collection.ObjectMap
import app.color2.PermissionState
import app.colordetail.SheetStateAction
import app.colorupdate.FeatureFlagViewModel
import app.colorupdate.FlagUpdateAction
import app.constraints.ConstraintsState
import app.coroutines.LifecycleEventHandler
import app.coroutines3.CompositionScheduler
import app.coroutines3.MutableState
import app.coroutines3.TrackedComposition
import app.coroutines3.VersionState
import app.events.EventReporter
import app.focus.FocusController
import app.focus.FocusControllerImpl
import app.font.AsyncFontLoader
import app.font.CachedTypeface
import app.font.DefaultFontFamily
import app.font.FontCacheKey
import app.font.FontHolder
import app.font.FontListFamily
import app.font.FontRequest
import app.font.FontResultHolder
import app.font.FontSource
import app.font.GenericFontFamily
import app.font.PendingTypeface
import app.font.ReadyTypeface
import app.font.TextWeight
import app.forminput.InputModel
import app.forms2.WorkTypeConverters
import app.lambdas.AsyncLoadLambda
import app.localdata.LocalItem
import app.localdata.LocalItemDao
import app.messages.EventDao
import app.messages.EventRecord
import app.reporting.ButtonInfo
import app.reporting.ButtonTapEvent
import app.reporting.ReportableEvent
import app.room.EntityInserter
import app.room.EntityUpdater
import app.room.UpsertHelper
import app.serialization.ModelSerializers
import app.shared.BriroTec
import app.sheet.ModalSheetState
import app.sync.LockObject
import app.text.SynthesisUtils
import app.time.ElapsedTime
import app.typeface.TypefaceFactory
import app.unit.DpValue
import app.unit.PackedSize
import app.unit.ScreenDensity
import app.util2.AppHelper
import app.work.WorkInfoState
import app.work.query.SqliteConnection
import app.workdb.DependencyRow
import app.workdb.DependencyTable
import app.workdb.PreferenceRow
import app.workdb.PreferenceTable
import app.workdb.SystemIdRow
import app.workdb.SystemIdTable
import app.workdb.WorkNameRow
import app.workdb.WorkNameTable
import app.workdb.WorkProgressRow
import app.workdb.WorkProgressTable
import app.workdb.WorkTagRow
import app.workdb.WorkTagTable
import app.workschedule.DelayedRunnable
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.facebook.react.runtime.internal.bolts.Task
import com.urbanairship.Airship
import com.urbanairship.AirshipConfigOptions
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Lambda for a switch on case index; the captured values depend on the case.
 */
class SwitchLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function1<Any?, Any?> {

    /**
     * Cases 0, 10 and 27 ignore the argument. Most cases return Unit. Cases 0, 1, 5, 6, 8, 9 and
     * 21 return a computed value or the result of the call they forward to.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 registers an observer on the owner's lifecycle and returns a
                // DisposeAction that holds the same owner and observer, so the caller keeps both
                // for later.
                val lifecycleOwner = capturedFirst as LifecycleOwner
                val currentCallback = capturedSecond as MutableState
                val observer = LifecycleEventHandler(1, currentCallback)
                lifecycleOwner.lifecycle.addObserver(observer)
                DisposeAction(0, lifecycleOwner, observer)
            }
            1 -> {
                // Case 1 resolves a typeface for the request. A FontListFamily goes through weight
                // and style matching and the font cache. Any other family drops to the platform
                // fallback further down.
                val fontLoaderHolder = capturedFirst as FontHolder
                val fontRequest = capturedSecond as FontRequest
                val onLoadedCallback = value as Function1<Any?, Any?>
                val listAdapter = fontLoaderHolder.listAdapter
                val fontLoader = fontLoaderHolder.fontLoader
                val createDefaultTypeface = fontLoaderHolder.createDefaultTypeface
                val fontFamily = fontRequest.fontFamily
                var resolved: Any?
                if (fontFamily !is FontListFamily) {
                    resolved = null
                } else {
                    var fonts: List<FontSource> = fontFamily.fonts
                    val requestedWeight = fontRequest.fontWeight
                    val fontStyle = fontRequest.fontStyle
                    // A font matches when both its weight and its style equal the requested ones.
                    var matching = fonts.filter { it.weight == requestedWeight && it.style == fontStyle }
                    // Weight fallback runs only when no font matches both the exact weight and the
                    // requested style.
                    if (matching.isEmpty()) {
                        // If no font has the requested style, the full list is kept, so the weight
                        // search still runs over every style.
                        val sameStyle = fonts.filter { it.style == fontStyle }
                        if (sameStyle.isNotEmpty()) {
                            fonts = sameStyle
                        }
                        // Requests lighter than Normal search for the nearest lighter weight
                        // first; requests heavier than Medium search for the nearest heavier
                        // weight first.
                        val requested = requestedWeight.value
                        if (requestedWeight.compareTo(TextWeight.Normal) < 0) {
                            val closest = closestWeight(fonts, requested, null, null, preferLighter = true)
                            matching = fonts.filter { it.weight == closest }
                        } else if (requestedWeight.compareTo(TextWeight.Medium) > 0) {
                            val closest = closestWeight(fonts, requested, null, null, preferLighter = false)
                            matching = fonts.filter { it.weight == closest }
                        } else {
                            // Between normal and medium: look up to medium first, then above it.
                            val closest = closestWeight(fonts, requested, null, TextWeight.Medium, preferLighter = false)
                            // With the upper bound at Medium, a null result matches no font, so
                            // the second search above Medium runs only when every font is heavier
                            // than Medium.
                            matching = fonts.filter { it.weight == closest }
                            if (matching.isEmpty()) {
                                val above = closestWeight(fonts, requested, TextWeight.Medium, null, preferLighter = false)
                                matching = fonts.filter { it.weight == above }
                            }
                        }
                    }
                    // The cache triple holds two maps and a lock. Lookups try the first map, then
                    // the second, and both are read under the lock in cache.third.
                    val cache = listAdapter.cache
                    val loaded: Pair<List<Any?>?, Any?>
                    if (matching.size > 0) {
                        val font = matching[0]
                        val cachedEntry = synchronized(cache.third as LockObject) {
                            val key = FontCacheKey(font)
                            (cache.first as androidx.core.app.a0_2).b(key) as CachedTypeface?
                                ?: (cache.second as ObjectMap).get(key) as CachedTypeface?
                        }
                        val typeface: Any?
                        if (cachedEntry != null) {
                            typeface = cachedEntry.result
                        } else {
                            // A failing blocking load is replaced by the default typeface for the
                            // request. Because that value is non-null, it is stored like a real
                            // load.
                            typeface = try {
                                fontLoader.loadBlocking(font)
                            } catch (e: Exception) {
                                createDefaultTypeface.invoke(fontRequest)
                            }
                            val key = FontCacheKey(font)
                            // The load runs outside the lock, so two calls for the same font can
                            // both load it; the later store replaces the earlier one. Null results
                            // go to the second map and non-null results go through e on the first.
                            synchronized(cache.third as LockObject) {
                                if (typeface == null) {
                                    (cache.second as ObjectMap).put(key, CachedTypeface(null))
                                } else {
                                    (cache.first as androidx.core.app.a0_2).e(key, CachedTypeface(typeface))
                                }
                            }
                        }
                        // If the load and its fallback both yield null, the default typeface is
                        // asked for again before synthesis.
                        val baseTypeface = typeface ?: createDefaultTypeface.invoke(fontRequest)
                        // Synthesis receives the chosen font together with the requested weight
                        // and style, which may differ from the font's own after weight fallback.
                        val synthesized = SynthesisUtils.synthesizeTypeface(
                            fontRequest.fontSynthesis, baseTypeface, font, fontRequest.fontWeight, fontRequest.fontStyle
                        )
                        loaded = Pair(null, synthesized)
                    } else {
                        // An empty matching list, for example a family with no fonts, yields the
                        // default typeface without touching the cache.
                        loaded = Pair(null, createDefaultTypeface.invoke(fontRequest))
                    }
                    val asyncFonts = loaded.first
                    val initialTypeface = loaded.second
                    if (asyncFonts == null) {
                        resolved = ReadyTypeface(initialTypeface, true)
                    } else {
                        val asyncLoader = AsyncFontLoader(
                            asyncFonts, initialTypeface, fontRequest, listAdapter.cache, onLoadedCallback, fontLoader
                        )
                        listAdapter.scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = AsyncLoadLambda(asyncLoader, null, 6)
                        )
                        resolved = PendingTypeface(asyncLoader)
                    }
                }
                // This platform branch accepts only a null family, DefaultFontFamily or
                // GenericFontFamily. Any other family that reaches it throws.
                if (resolved == null) {
                    val family = fontRequest.fontFamily
                    val style = fontRequest.fontStyle
                    val weight = fontRequest.fontWeight
                    val platformResult: ReadyTypeface?
                    if (family != null && family !is DefaultFontFamily && family !is GenericFontFamily) {
                        platformResult = null
                    } else {
                        // Every GenericFontFamily is created under the single name "sans-serif",
                        // while null and default families pass a null name.
                        val typeface: Typeface = if (family is GenericFontFamily) {
                            TypefaceFactory.create("sans-serif", weight, style)
                        } else {
                            TypefaceFactory.create(null, weight, style)
                        }
                        platformResult = ReadyTypeface(typeface, true)
                    }
                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    resolved = platformResult
                }
                resolved
            }
            2 -> {
                // Case 2 updates the result cache for a request under holder.first's lock.
                // Cacheable results are passed with the key to e, and others cause g with only the
                // key.
                val holder = capturedFirst as AppHelper
                val key = capturedSecond as FontRequest
                val typefaceRequestLoad = value as FontResultHolder
                synchronized(holder.first as LockObject) {
                    if (typefaceRequestLoad.isCacheable()) {
                        (holder.second as androidx.core.app.a0_2).e(key, typefaceRequestLoad)
                    } else {
                        (holder.second as androidx.core.app.a0_2).g(key)
                    }
                }
                Unit
            }
            3 -> {
                // Case 3 records the written value in the composition and, when a set was
                // captured, adds the value to it.
                val ui = capturedFirst as TrackedComposition
                val callback = capturedSecond as ModifiedSet?
                val changedValue = value

                ui.recordWrite(changedValue)
                callback?.add(changedValue)
                Unit
            }
            4 -> {
                // Case 4 settles the final close cause under stateLock. A null captured cause
                // always gives null. A non-cancellation exception is passed to h together with the
                // cause, and the cause is kept. For example, cause IOException with exception
                // IllegalStateException keeps IOException. A cancellation exception is dropped.
                val scopedWorker = capturedFirst as CompositionScheduler
                val completionCause = capturedSecond as Throwable?
                val completionException = value as Throwable?
                synchronized(scopedWorker.stateLock) {
                    val finalCause = when {
                        completionCause == null -> null
                        completionException == null -> completionCause
                        completionException !is CancellationException -> {
                            // The later failure is kept as suppressed on the original cause.
                            android.support.v4.media.session.a_2.h(completionCause, completionException)
                            completionCause
                        }
                        else -> completionCause // Ignore cancellation
                    }
                    // Both writes happen under the same lock with closeCause first, so a reader
                    // that takes stateLock and sees ShutDown also sees the cause.
                    scopedWorker.closeCause = finalCause
                    scopedWorker.stateFlow.value = VersionState.ShutDown
                }
                Unit
            }
            5 -> {
                // Cases 5 and 6 forward the captured host, the captured value and the argument to
                // ReactHostImpl, and return whatever those calls return.
                ReactHostImpl.k(capturedFirst as ReactHostImpl, capturedSecond as String, value as Task<*>)
            }
            6 -> {
                ReactHostImpl.x(capturedFirst as ReactHostImpl, capturedSecond as JSBundleLoader, value as ReactInstance)
            }
            7 -> {
                // Case 7 stores the converted width in the captured state. Example: packedValue
                // (120L shl 32) or 40 gives 120 before density conversion; the lower 32 bits are
                // ignored.
                val density = capturedFirst as ScreenDensity
                val widthState = capturedSecond as MutableState
                val size = value as PackedSize
                // The width is stored in the upper 32 bits of the packed size.
                val width = density.toDp((size.packedValue shr 32).toInt())
                widthState.value = DpValue(width)
                Unit
            }
            8 -> {
                // Case 8 reports a tap event built from the button's identifier, its label
                // description and the elapsed time. It returns CANCEL only for
                // ButtonBehavior.CANCEL; every other behavior gives FINISHED.
                val reporterHolder = capturedFirst as BriroTec
                val button = capturedSecond as ButtonModel
                val elapsed = value as ElapsedTime

                val reporter = reporterHolder.first as EventReporter
                val identifier = button.identifier
                val description = button.label.description
                val elapsedValue = elapsed.value
                val info = ButtonInfo(identifier, description)
                val tapEvent = ButtonTapEvent(info, elapsedValue, null)
                reporter.report(ReportableEvent(tapEvent), null)

                if (button.clickBehavior == ButtonBehavior.CANCEL) TapResult.CANCEL else TapResult.FINISHED
            }
            9 -> {
                // Case 9 wraps the uri text, the name argument and the captured display string in
                // a ContactResult tagged with ContactSource.CONTACT.
                val uri = capturedFirst as Uri?
                val display = capturedSecond as String
                val name = value as String
                ContactResult(
                    uri.toString(), name, ContactSource.CONTACT, display
                )
            }
            10 -> {
                // Case 10 ignores its argument. It asks the input model for a direction and moves
                // focus that way through the concrete FocusControllerImpl.
                val field = capturedFirst as FocusController
                val input = capturedSecond as InputModel
                val direction = input.focusDirection()
                (field as FocusControllerImpl).moveFocus(direction)

                Unit
            }
            11 -> {
                // Case 11 starts the flag update in viewModelScope and returns at once. The update
                // runs as a coroutine tied to the view model.
                val featureFlagViewModel = capturedFirst as FeatureFlagViewModel
                val flagEntry = capturedSecond as Map.Entry<String, Boolean>
                val flagValue = value as Boolean

                val flag = flagEntry.key
                featureFlagViewModel.viewModelScope.launch(
                    block = FlagUpdateAction(featureFlagViewModel, flag, flagValue, null)
                )
                Unit
            }
            12 -> {
                // Case 12 cancels the captured timeout job before offering the state, so the job
                // is asked to stop before the new state is sent on the channel.
                val timeoutJob = capturedFirst as Job
                val channel = capturedSecond as StateSender
                val state = value as ConstraintsState
                timeoutJob.cancel(null)
                (channel as StateSenderImpl).offer(state)
                Unit
            }
            13 -> {
                // Case 13 runs once the Airship config is available. It sets the takeoff state to
                // IS_FLYING, runs the optional ready callback while holding lock e, broadcasts a
                // package-scoped ready intent, and finally sets b to true.
                val application = capturedFirst as Application
                val onAirshipReady = capturedSecond as Function1<Airship, Unit>?

                val config = value as AirshipConfigOptions

                val airship = Airship.a
                Airship.c.update { TakeOffState.IS_FLYING }
                val lock = Airship.e
                // f is set to true before the callback and back to false after it, both while
                // holding the lock.
                lock.lock()
                try {
                    Airship.f = true
                    onAirshipReady?.invoke(airship)
                    Airship.f = false
                } finally {
                    lock.unlock()
                }
                val extendedBroadcasts = config.w
                // The broadcast is limited to this application's package by both setPackage and
                // addCategory.
                val intent = Intent("com.urbanairship.AIRSHIP_READY")
                    .setPackage(application.packageName)
                    .addCategory(application.packageName)
                // Extras are added only when config.w is true. They end up on the sent intent
                // because putExtra returns the same Intent, so withChannel is intent itself.
                if (extendedBroadcasts) {
                    val withChannel = intent.putExtra("channel_id", Airship.d().h.o())
                    withChannel.putExtra("app_key", Airship.m().r().a().a).putExtra("payload_version", 1)
                }
                application.sendBroadcast(intent)
                Airship.b.update { true }
                Unit
            }

            14 -> {
                // Cases 14, 16 to 20, 23 and the else branch each insert one captured row through
                // its table's insertAdapter on the connection passed in.
                val holder = capturedFirst as AirshipStoreDao
                val record = capturedSecond as AirshipStoreRecord
                val connection = value as SqliteConnection
                holder.insertAdapter.insert(connection, record)
                Unit
            }

            15 -> {
                val coroutineScope = capturedFirst as CoroutineScope
                // Case 15 launches the sheet action only when the argument is true; false does
                // nothing.
                val state = capturedSecond as ModalSheetState
                val available = value as Boolean

                if (available) {
                    coroutineScope.launch(block = SheetStateAction(state, null, 6))
                }

                Unit
            }

            16 -> {
                val dependencyTable = capturedFirst as DependencyTable
                val dependency = capturedSecond as DependencyRow
                val connection = value as SqliteConnection
                dependencyTable.insertAdapter.insert(connection, dependency)
                Unit
            }
            17 -> {
                val preferenceTable = capturedFirst as PreferenceTable
                val preference = capturedSecond as PreferenceRow
                val connection = value as SqliteConnection
                preferenceTable.insertAdapter.insert(connection, preference)
                Unit
            }
            18 -> {
                val systemIdTable = capturedFirst as SystemIdTable
                val systemId = capturedSecond as SystemIdRow
                val connection = value as SqliteConnection
                systemIdTable.insertAdapter.insert(connection, systemId)
                Unit
            }

            19 -> {
                val workNameTable = capturedFirst as WorkNameTable
                val workName = capturedSecond as WorkNameRow
                val connection = value as SqliteConnection
                workNameTable.insertAdapter.insert(connection, workName)

                Unit
            }
            20 -> {
                val workProgressTable = capturedFirst as WorkProgressTable
                val workProgress = capturedSecond as WorkProgressRow
                val connection = value as SqliteConnection
                workProgressTable.insertAdapter.insert(connection, workProgress)
                Unit
            }

            21 -> {
                val state = capturedFirst as WorkInfoState
                val workId = capturedSecond as String      // workSpec ID
                val connection = value as SqliteConnection
                // Case 21 writes the converted state for one workspec id. Placeholders are bound
                // from index 1, and the statement is closed in finally even if binding or stepping
                // throws.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                try {
                    statement.bindInt(1, WorkTypeConverters.stateToInt(state))
                    statement.bindText(2, workId)
                    statement.step()
                    com.google.android.gms.internal.measurement.z3_2.p(connection) // Returns number of rows updated
                } finally {
                    statement.close()
                }
            }
            22 -> {
                val outputData = capturedFirst as Data
                val workId = capturedSecond as String // workSpec id
                val connection = value as SqliteConnection

                // Case 22 stores the serialized output bytes for one workspec id. The statement is
                // closed in finally as in case 21.
                val preparedStatement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    val emptyData = Data.EMPTY
                    preparedStatement.bindBlob(1, ModelSerializers.toByteArray(outputData))
                    preparedStatement.bindText(2, workId)
                    preparedStatement.step()
                } finally {
                    preparedStatement.close()
                }

                Unit
            }
            23 -> {
                val workTagTable = capturedFirst as WorkTagTable
                val workTag = capturedSecond as WorkTagRow
                val connection = value as SqliteConnection
                workTagTable.insertAdapter.insert(connection, workTag)
                Unit
            }

            24 -> {
                val eventDao = capturedFirst as EventDao
                // Case 24 upserts record by record, and a null list does nothing. A failure other
                // than a unique constraint is rethrown, which stops the loop before any later
                // records.
                val records = capturedSecond as List<*>?
                val connection = value as SqliteConnection
                val upsertAdapter = eventDao.upsertAdapter
                if (records != null) {
                    for (record in records) {
                        try {
                            (upsertAdapter.insertAdapter as EntityInserter).insert(connection, record)
                        } catch (e: SQLException) {
                            // Rethrows unless the insert failed on a unique constraint; then the row is updated.
                            UpsertHelper.checkUniqueConstraint(e)
                            (upsertAdapter.updateAdapter as EntityUpdater).handle(connection, record)
                        }
                    }
                }
                Unit
            }
            25 -> {
                val eventDao = capturedFirst as EventDao
                val eventRecord = capturedSecond as EventRecord
                val connection = value as SqliteConnection
                // Case 25 updates the one captured event record on the connection.
                eventDao.updateAdapter.handle(connection, eventRecord)
                Unit
            }
            26 -> {
                val eventDao = capturedFirst as EventDao
                val events = capturedSecond as ArrayList<*>
                val connection = value as SqliteConnection

                // Case 26 inserts the whole captured list in one insertAll call.
                eventDao.insertAdapter.insertAll(connection, events)
                Unit
            }

            27 -> {
                // Case 27 ignores its argument. Handler.removeCallbacks drops every pending post
                // of this runnable from the main handler's queue.
                val mainThreadRunner = capturedFirst as MainHandlerDispatcher
                val job = capturedSecond as DelayedRunnable

                mainThreadRunner.handler.removeCallbacks(job)
                Unit
            }

            28 -> {
                // Case 28 maps the permission result to a state. Granted always wins. Otherwise
                // the camera rationale check picks NeedsRationale, and false picks Denied; Android
                // also returns false after the user chose not to be asked again. The context must
                // be an Activity.
                val context = capturedFirst as Context
                val onResult = capturedSecond as Function1<PermissionState, Unit>
                val granted = value as Boolean
                val permissionStatus = when {
                    granted -> PermissionState.Granted
                    (context as Activity).shouldShowRequestPermissionRationale(
                        Manifest.permission.CAMERA
                    ) -> PermissionState.NeedsRationale
                    else -> PermissionState.Denied
                }
                onResult(permissionStatus)
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 28, including negative values, lands here and inserts
                // a LocalItem.
                val holder = capturedFirst as LocalItemDao
                val params = capturedSecond as LocalItem
                val connection = value as SqliteConnection

                holder.insertAdapter.insert(connection, params)
                Unit
            }
        }
    }

    /**
     * Finds the font weight closest to [requested] among [fonts], limited to the optional bounds.
     * An exact match wins; otherwise the nearest lighter or heavier weight is chosen as preferred.
     */
    private fun closestWeight(
        fonts: List<FontSource>,
        requested: Int,
        minWeight: TextWeight?,
        maxWeight: TextWeight?,
        preferLighter: Boolean,
    ): TextWeight? {
        // lighter tracks the heaviest weight below the request, and heavier tracks the lightest
        // weight above it. Fonts outside the optional bounds are skipped, and a null bound means
        // no limit on that side.
        var lighter: TextWeight? = null
        var heavier: TextWeight? = null
        for (font in fonts) {
            val weight = font.weight
            if (maxWeight != null && weight.value > maxWeight.value) continue
            if (minWeight != null && weight.value < minWeight.value) continue
            val candidate = weight.value
            // Only a strictly closer weight replaces the current best, so among duplicate weights
            // the first font seen is kept.
            if (candidate < requested) {
                if (lighter == null || candidate > lighter.value) {
                    lighter = weight
                }
            } else if (candidate > requested) {
                if (heavier == null || candidate < heavier.value) {
                    heavier = weight
                }
            } else {
                // An exact match sets both sides and stops the loop, so either preference returns
                // it.
                lighter = weight
                heavier = weight
                break
            }
        }
        // Example: requested 450 and fonts at 300, 400, 600 and 700 give lighter 400 and heavier
        // 600; preferLighter true returns 400 and false returns 600. An empty list, or one with
        // every font filtered out, returns null.
        return if (preferLighter) lighter ?: heavier else heavier ?: lighter
    }
}
