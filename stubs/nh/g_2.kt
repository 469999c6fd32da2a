// Bridge for a renamed library name: nh.g_2 is React Native's ReactApplication (it hands out the
// application's React host).
package nh

typealias g_2 = com.facebook.react.ReactApplication
