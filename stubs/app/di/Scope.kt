// Bridge for a renamed library name: Koin's Scope.
package app.di

typealias Scope = org.koin.core.scope.Scope
