package com.urbanairship

/** Bridge for an obfuscated Airship name: the config options' builder (AirshipConfigOptions.newBuilder()). */
typealias a_2 = unnamed.Y7
