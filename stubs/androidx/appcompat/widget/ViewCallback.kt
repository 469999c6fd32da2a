// Bridge for a renamed library name (app/adapters/MultiTypeAdapter.kt implements it): a callback
// type with no member that any first-commit file calls.
package androidx.appcompat.widget

interface ViewCallback
