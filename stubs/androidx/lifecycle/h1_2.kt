// Bridge for an obfuscated name: androidx.lifecycle's ViewModel (the base of the Java view models).
package androidx.lifecycle

abstract class h1_2 : ViewModel()
