package c2

/** Bridge for an obfuscated name: Compose runtime's top-level functions; w(value) is mutableStateOf(value). */
object x_2 {
    @JvmStatic
    fun <T> w(value: T): j1_2<T> = j1_2(value)
}
