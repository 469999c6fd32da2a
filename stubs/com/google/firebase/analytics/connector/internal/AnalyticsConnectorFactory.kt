// Bridge for an obfuscated name: zza is the analytics connector's component factory of Firebase's
// AnalyticsConnectorRegistrar: the connector for the container's app, context and event subscriber,
// from the real library.
package com.google.firebase.analytics.connector.internal

import android.content.Context
import camera2.CameraCaptureRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.events.Subscriber

object AnalyticsConnectorFactory {
    @JvmStatic
    fun zza(registry: CameraCaptureRegistry): Any {
        val container = checkNotNull(registry.container) { "no component container" }
        return AnalyticsConnectorImpl.getInstance(
            container.get(FirebaseApp::class.java),
            container.get(Context::class.java),
            container.get(Subscriber::class.java),
        )
    }
}
