// Bridge for an obfuscated name: m is LaunchDarkly's LDValueType (the real library's).
package com.launchdarkly.sdk

typealias m = LDValueType
