package j40;

/** Bridge for an obfuscated name: kotlin's Lazy (a value made on its first read). */
public interface p_2<T> extends kotlin.Lazy<T> {
}
