// Bridge for enums.EnumEntriesKt: kotlin.enums' enumEntries, which Kotlin enums use for their entries.
package enums;

import kotlin.enums.EnumEntries;

public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }
}
