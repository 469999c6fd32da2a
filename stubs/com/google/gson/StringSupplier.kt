// Bridge for a renamed library name (app/adapters/MultiTypeAdapter.kt implements it): supplies a string.
package com.google.gson

interface StringSupplier {
    fun get(): String
}
