package k40;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Bridge for an obfuscated name: kotlin's CollectionsKt; u(list, predicate) is list.removeAll(predicate). */
public final class w_2 {
    private w_2() {
    }

    public static <T> boolean u(List<T> list, Function1<? super T, ?> predicate) {
        boolean removed = false;
        for (Iterator<T> it = list.iterator(); it.hasNext(); ) {
            // Any predicate result other than Boolean.TRUE, null included, keeps the element here;
            // Kotlin's removeAll casts the result to Boolean, so a null there throws.
            if (Boolean.TRUE.equals(predicate.invoke(it.next()))) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }
}
