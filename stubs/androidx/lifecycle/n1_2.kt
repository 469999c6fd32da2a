// Bridge for an obfuscated name: androidx.lifecycle's ViewModelStoreOwner.
package androidx.lifecycle

typealias n1_2 = ViewModelStoreOwner
