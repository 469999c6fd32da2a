// Stand-in for the Airship SDK (com.urbanairship, not served here): the push manager under its
// obfuscated name, with the pieces the notification prompt reads. It shows no system prompt.
package com.urbanairship.push

import kotlin.coroutines.Continuation
import permission.PermissionFallback
import permission.PermissionResult
import permission.PermissionType
import privacy.PrivacyFeature

class a_2(
    /** The privacy manager: which features are on. */
    @JvmField val e: PrivacyFeatures,
    /** The permissions manager. */
    @JvmField val i: Permissions,
    /** The preference store. */
    @JvmField val c: Preferences,
    /** The runtime config (g: prompt for notifications on start). */
    @JvmField val l: PromptConfig,
    /** Whether the app is taking off in the foreground. */
    @JvmField val y: Boolean,
    /** The push provider's state (a().F: whether it is available). */
    @JvmField val d: ProviderSource,
) {
    class PrivacyFeatures(private val enabled: Set<PrivacyFeature>) {
        fun d(feature: PrivacyFeature): Boolean = feature in enabled
    }

    /** The permissions this device holds; a request grants nothing here (no device prompt). */
    class Permissions(private val statuses: MutableMap<PermissionType, PermissionResult> = mutableMapOf()) {
        @Suppress("UNUSED_PARAMETER")
        fun checkStatus(type: PermissionType, continuation: Continuation<*>): Any =
            statuses[type] ?: PermissionResult.PERMISSION_DENIED

        @Suppress("UNUSED_PARAMETER")
        fun request(type: PermissionType, enableAirshipUsage: Boolean, fallback: PermissionFallback, continuation: Continuation<*>): Any =
            statuses[type] ?: PermissionResult.PERMISSION_DENIED
    }

    class Preferences(private val values: MutableMap<String, Boolean> = mutableMapOf()) {
        fun o(key: String, value: Boolean) {
            values[key] = value
        }

        fun b(key: String, fallback: Boolean): Boolean = values[key] ?: fallback
    }

    class PromptConfig(@JvmField val g: Boolean)

    class ProviderState(@JvmField val F: Boolean)

    class ProviderSource(private val state: ProviderState) {
        fun a(): ProviderState = state
    }
}
