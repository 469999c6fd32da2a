// Bridge for an obfuscated name (com/bumptech/glide/f_2.kt): kotlin's Reflection; a(class) is its KClass.
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public final class d0_2 {
    private d0_2() {
    }

    public static KClass<?> a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
