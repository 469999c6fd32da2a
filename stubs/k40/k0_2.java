// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): kotlin's MapsKt; l(map) is toMap(),
// n(map) toMutableMap() (a LinkedHashMap in the map's order).
package k40;

import java.util.Map;

public final class k0_2 {
    private k0_2() {
    }

    public static <K, V> Map<K, V> l(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMap(map);
    }

    public static <K, V> Map<K, V> n(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
