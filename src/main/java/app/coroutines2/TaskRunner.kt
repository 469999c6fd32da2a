/*
 * Runs one of several timed jobs, chosen by kind, on target, which is cast to the type each kind
 * expects; a target of the wrong type throws ClassCastException. Kinds 2 and 3 use the value
 * passed to run as a timestamp. Kind 1 and the fallback branch throttle their work by comparing a
 * stored last-run time against an interval from remote config. onComplete does nothing.
 */
package app.coroutines2

import android.content.ClipData
import android.content.ClipboardManager
import app.accountdeletion.AccountDeletionChecker
import app.payments.googlepay.ClipboardCapture
import app.payments.googlepay.GooglePayAnalytics
import app.payments.googlepay.PrivacyFeature
import app.tasks2.TaskQueue
import callbacks.TimedCallback
import com.urbanairship.UALog
import contacts.ContactOperation
import contacts.ContactResolver
import features.Features
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.launch
import timeutil.Durations

class TaskRunner(val kind: Int, val target: Any?) : TimedCallback {

    override fun run(value: Long) {
        when (kind) {
            0 -> com.urbanairship.push.a_2.f(target as com.urbanairship.push.a_2)
            1 -> {
                val checker = target as AccountDeletionChecker
                val currentTimeMillis = System.currentTimeMillis()
                val lastCheckTime = checker.lastCheckTime
                // refreshInterval may be null. For example, a last check at 50,000 ms with no
                // interval runs again once the clock reaches 60,000 ms, and lastCheckTime moves
                // only when the refresh actually runs.
                val refreshInterval = checker.runtimeConfig.remoteConfigSource.currentConfig().refreshInterval
                // Without a configured interval, refresh at most every ten seconds.
                if (currentTimeMillis >= lastCheckTime + (refreshInterval ?: 10000L)) {
                    checker.refreshStatus()
                    checker.dispatchPending()
                    checker.lastCheckTime = currentTimeMillis
                }
            }
            2 -> {
                val analytics = target as GooglePayAnalytics
                val features = arrayOf(PrivacyFeature.OPEN_TRACKING, PrivacyFeature.USAGE_TRACKING)
                val enabledFeatures = analytics.privacyManager.enabledFeatures()
                // value is stored as the last open time if either tracking feature is enabled, and
                // break prevents a second write.
                for (feature in features) {
                    if (enabledFeatures.contains(feature)) {
                        analytics.dataStore.put("com.urbanairship.application.metrics.LAST_OPEN", value)
                        break
                    }
                }
            }
            3 -> {
                val capture = target as ClipboardCapture
                if (capture.enabled) {
                    // timestamps is a six-slot ring; the index wraps to 0 before writing, so the
                    // newest value overwrites the oldest.
                    if (capture.timestampIndex >= 6) {
                        capture.timestampIndex = 0
                    }
                    val timestamps = capture.timestamps
                    val index = capture.timestampIndex
                    timestamps[index] = value
                    capture.timestampIndex = index + 1
                    val timeInMillis = Calendar.getInstance().timeInMillis
                    // Only continue when every recorded time lies inside the capture window.
                    for (timestamp in capture.timestamps) {
                        if (Durations.toMillis(ClipboardCapture.CAPTURE_WINDOW) + timestamp < timeInMillis) {
                            return
                        }
                    }
                    // The clipboard manager is looked up once and then cached; a failed lookup is
                    // logged and retried on the next run.
                    if (capture.clipboardManager == null) {
                        try {
                            val systemService = capture.context.getSystemService("clipboard")
                            capture.clipboardManager = systemService as ClipboardManager
                        } catch (e: Exception) {
                            UALog.e(e, "Unable to initialize clipboard manager: ")
                        }
                    }
                    if (capture.clipboardManager == null) {
                        UALog.d("Unable to attempt channel capture, clipboard manager uninitialized")
                        return
                    }
                    // Clearing the ring to zeros means the next capture needs six fresh values
                    // inside the window, because a zero slot fails the window check.
                    capture.timestamps = LongArray(6)
                    capture.timestampIndex = 0
                    val channelId = capture.runtime.channel.channelId()
                    // For example, channel id abc gives the text ua:abc, while a null or empty id
                    // gives ua: alone.
                    val text = if (channelId != null && channelId.length != 0) "ua:$channelId" else "ua:"
                    // The clip is set inside a coroutine launched on capture.scope rather than
                    // directly in run.
                    capture.scope.launch {
                        capture.clipboardManager?.setPrimaryClip(ClipData.newPlainText("", text))
                    }
                }
            }
            4 -> (target as TaskQueue).tryDispatch()
            else -> {
                val resolver = target as ContactResolver
                val currentTimeMillis = System.currentTimeMillis()
                val dataStore = resolver.dataStore
                // A missing stored date reads as -1, so a run with no stored date passes the
                // interval check.
                val lastResolved = dataStore.getLong("com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY", -1L)
                val resolveInterval =
                    resolver.runtimeConfig.remoteConfigSource.currentConfig().contactConfig?.resolveInterval
                        ?: ContactResolver.DEFAULT_RESOLVE_INTERVAL
                if (currentTimeMillis >= lastResolved + resolveInterval) {
                    if (Features.isEnabled(resolver.contactsFeature)) {
                        resolver.operationQueue.enqueue(ContactOperation.RESOLVE)
                    }
                    // The date is stored even when the contacts feature is disabled, so the next
                    // check still waits a full interval.
                    dataStore.put("com.urbanairship.contacts.LAST_RESOLVED_DATE_KEY", System.currentTimeMillis())
                }
                // A new random UUID is published on every run, whether or not a resolve was
                // queued.
                resolver.refreshState.refreshToken.update(UUID.randomUUID())
            }
        }
    }

    override fun onComplete(value: Long) {}
}
