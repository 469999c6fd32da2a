// Bridge for an obfuscated AndroidX core name (app/codec/PayloadHolder.kt implements it): a callback
// type with no member that any first-commit file calls.
package androidx.core.view

interface e_2
