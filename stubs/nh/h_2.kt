// Bridge for a renamed library name: nh.h_2 is React Native's ReactHost.
package nh

typealias h_2 = com.facebook.react.ReactHost
