// Bridge for a renamed library name: Material's relative padding handed to its insets listener.
package app.view

typealias InsetsState = com.google.android.material.internal.ViewUtils.RelativePadding
