// Bridge for an obfuscated name: c() is LDContext's fully qualified key (the real library's).
package com.launchdarkly.sdk

fun LDContext.c(): String = fullyQualifiedKey
