// Bridge for an obfuscated name: React Native's @ReactModule annotation, from the real library.
package ci

typealias a_2 = com.facebook.react.module.annotations.ReactModule
