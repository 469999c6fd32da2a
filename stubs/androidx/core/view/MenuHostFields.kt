// Bridge for an obfuscated AndroidX core member name (app/codec/PayloadHolder.kt): the menu providers a
// MenuHostHelper holds (b), kept in a private field, read here by its name.
package androidx.core.view

@Suppress("UNCHECKED_CAST")
val MenuHostHelper.b: List<MenuProvider>
    get() = MenuHostHelper::class.java.getDeclaredField("mMenuProviders").apply { isAccessible = true }.get(this) as List<MenuProvider>
