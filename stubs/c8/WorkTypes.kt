@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Bridges for obfuscated names (app/account/SwitchFunction.kt): WorkManager's types as a workspec row
// holds them. n0_2 a work state, l_2 its Data, a_2 the backoff policy, k0_2 the out-of-quota policy,
// d0_2 the network type, h_2 its constraints.
package c8

import androidx.work.impl.utils.NetworkRequestCompat

typealias n0_2 = androidx.work.WorkInfo.State
typealias l_2 = androidx.work.Data
typealias a_2 = androidx.work.BackoffPolicy
typealias k0_2 = androidx.work.OutOfQuotaPolicy
typealias d0_2 = androidx.work.NetworkType
/**
 * The constraints a workspec row holds, handed on as WorkManager's Constraints (app.work.WorkConstraints,
 * whose constructor takes WorkManager's internal network request type, so it is called from here).
 */
class h_2(
    networkRequest: Any?, networkType: d0_2, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, triggerContentUpdateDelay: Long,
    triggerMaxContentDelay: Long, contentUriTriggers: LinkedHashSet<*>,
) {
    @Suppress("UNCHECKED_CAST")
    val constraints: app.work.WorkConstraints = app.work.WorkConstraints(
        networkRequest as NetworkRequestCompat? ?: NetworkRequestCompat(), networkType, requiresCharging,
        requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
        triggerMaxContentDelay, contentUriTriggers as Set<androidx.work.Constraints.ContentUriTrigger>,
    )
}
