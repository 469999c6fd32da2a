// Bridge: reads the private attribute references of the served EventsConfiguration, which keeps
// them in a package-private field (app/serial2/MultiHolder.kt builds its context writer from them).
package com.launchdarkly.sdk.internal.events

import com.launchdarkly.sdk.AttributeRef

val EventsConfiguration.privateAttributes: List<AttributeRef>
    get() = this.privateAttributes
