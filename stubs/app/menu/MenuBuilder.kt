// Bridge for a renamed library name: appcompat's MenuBuilder (the real library's).
package app.menu

typealias MenuBuilder = androidx.appcompat.view.menu.MenuBuilder
