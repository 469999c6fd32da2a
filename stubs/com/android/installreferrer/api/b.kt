// Bridge for an obfuscated name: b is the Play install referrer client (the real library's).
package com.android.installreferrer.api

typealias b = InstallReferrerClient
